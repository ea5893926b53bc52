/*
 * Holds the reply to the balance request, as Gson parses it from the keys status, balance_data,
 * message and result, with a nested BalanceData object. Like the other models, it travels between
 * components as a Parcelable. The protected constructor reads the four values back in the order
 * writeToParcel wrote them, and the CREATOR calls that constructor.
 */
package app.com.miniwallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListBalance implements Parcelable
{

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("balance_data")
    @Expose
    private BalanceData balanceData;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("result")
    @Expose
    private String result;
    public final static Parcelable.Creator<ListBalance> CREATOR = new Creator<ListBalance>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ListBalance createFromParcel(Parcel in) {
            return new ListBalance(in);
        }

        public ListBalance[] newArray(int size) {
            return (new ListBalance[size]);
        }

    }
    ;

    /**
     * The read order has to match writeToParcel: status, balanceData, message, result. Changing
     * only one side puts a value into the wrong field or fails on the cast.
     */
    protected ListBalance(Parcel in) {
        this.status = ((int) in.readValue((int.class.getClassLoader())));
        // readValue uses BalanceData's class loader to find the class of the nested object. The
        // read succeeds only if writeValue could write that type, and it yields null if
        // balanceData was null when written.
        this.balanceData = ((BalanceData) in.readValue((BalanceData.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        this.result = ((String) in.readValue((String.class.getClassLoader())));
    }

    public ListBalance() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BalanceData getBalanceData() {
        return balanceData;
    }

    public void setBalanceData(BalanceData balanceData) {
        this.balanceData = balanceData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * A null balanceData is written as a null tag, so a reply that had no balance data survives
     * the round trip as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(balanceData);
        dest.writeValue(message);
        dest.writeValue(result);
    }

    public int describeContents() {
        return 0;
    }

}
