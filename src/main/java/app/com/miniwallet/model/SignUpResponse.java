/*
 * Gson fills it from the login answer. LoginActivity stores userId only when result equals
 * Constants.SUCCESS and shows message otherwise.
 */
package app.com.miniwallet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of login: the result, the server's message and the user's id.
 */
public class SignUpResponse {

    @SerializedName("result")
    @Expose
    private String result;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getUserId() {
        return userId;
    }
}
