/*
 * Has no fields, so writeToParcel writes nothing and createFromParcel reads nothing and returns a
 * fresh instance. The two must be changed together if fields are ever added.
 */
package app.com.miniwallet.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The balance nested in ListBalance. ListBalance writes it with writeValue, so it is Parcelable.
 */
public class BalanceData implements Parcelable
{

    public final static Parcelable.Creator<BalanceData> CREATOR = new Creator<BalanceData>() {

        public BalanceData createFromParcel(Parcel in) {
            return new BalanceData();
        }

        public BalanceData[] newArray(int size) {
            return (new BalanceData[size]);
        }

    }
    ;

    public void writeToParcel(Parcel dest, int flags) {
    }

    public int describeContents() {
        return 0;
    }

}
