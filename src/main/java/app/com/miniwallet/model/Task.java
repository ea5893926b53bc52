/*
 * Has setters only. Each report builds a fresh Task with taskNo 1 or 2 as a string, the stored
 * user id, and a type of impression, click or none.
 */
package app.com.miniwallet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of listimp, addimp and addvideo: the task number, the user and, for addimp, whether an
 * impression or a click is reported.
 */
public class Task {

    @SerializedName("task_no")
    @Expose
    private String taskNo;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("type")
    @Expose
    private String type;

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
