/*
 * Gson fills message from the JSON field of the same name; it is the only field read, and the
 * screens show it as a toast.
 */
package app.com.miniwallet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of addimp and addvideo; the message tells whether the report was counted.
 */
public class AddImpression {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
