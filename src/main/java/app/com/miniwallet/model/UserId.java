/*
 * Holds a single user_id, which Gson writes as the body's only field.
 */
package app.com.miniwallet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the calls that only name the user.
 */
public class UserId {

    @SerializedName("user_id")
    @Expose
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
