/*
 * Gson maps result, message and request_history from the JSON. The list is null when the field is
 * absent, so a reader must check it before use.
 */
package app.com.miniwallet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of request_history: the user's payout requests.
 */
public class PaymentHistory {

    @SerializedName("result")
    @Expose
    private String result;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("request_history")
    @Expose
    private List<RequestHistory> requestHistory;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<RequestHistory> getRequestHistory() {
        return requestHistory;
    }
}
