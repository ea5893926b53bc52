/*
 * All four fields, including the amount and the time, are kept as strings exactly as the JSON
 * gives them, with no parsing or formatting. Absent fields stay null.
 */
package app.com.miniwallet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payout request as the server stored it.
 */
public class RequestHistory {

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("request_amount")
    @Expose
    private String requestAmount;

    @SerializedName("status")
    @Expose
    private String status;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTime() {
        return time;
    }

    public String getRequestAmount() {
        return requestAmount;
    }

    public String getStatus() {
        return status;
    }
}
