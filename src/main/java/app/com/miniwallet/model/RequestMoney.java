/*
 * Write-only: it has setters but no getters, and Gson reads its three fields directly when the
 * body is sent. The amount is a string, so the body carries whatever text it was set to.
 */
package app.com.miniwallet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of request_money: a payout of the amount to the phone number, for the user.
 */
public class RequestMoney {

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    @SerializedName("request_amount")
    @Expose
    private String requestAmount;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRequestAmount(String requestAmount) {
        this.requestAmount = requestAmount;
    }
}
