/*
 * Holds one impression and click record that Gson builds from the JSON keys impression, clicks,
 * rem_imp and rem_click, and lets it pass between Android components as a Parcelable. Gson fills
 * the fields after the no-argument constructor runs. The CREATOR rebuilds a copy from a Parcel
 * through the protected constructor, which must read values in the same order that writeToParcel
 * writes them.
 */
package app.com.miniwallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImpressionData implements Parcelable
{

    @SerializedName("impression")
    @Expose
    private String impression;
    @SerializedName("clicks")
    @Expose
    private String clicks;
    @SerializedName("rem_imp")
    @Expose
    private int remImp;
    @SerializedName("rem_click")
    @Expose
    private int remClick;
    /**
     * Android finds this field by name when it unparcels the class. createFromParcel rebuilds one
     * object, and newArray gives an empty array of the requested size.
     */
    public final static Parcelable.Creator<ImpressionData> CREATOR = new Creator<ImpressionData>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ImpressionData createFromParcel(Parcel in) {
            return new ImpressionData(in);
        }

        public ImpressionData[] newArray(int size) {
            return (new ImpressionData[size]);
        }

    }
    ;

    /**
     * Reads the fields in the exact order writeToParcel wrote them: impression, clicks, remImp,
     * remClick. If either side is reordered, a value of the wrong type is cast into a field and a
     * ClassCastException is thrown.
     */
    protected ImpressionData(Parcel in) {
        this.impression = ((String) in.readValue((String.class.getClassLoader())));
        this.clicks = ((String) in.readValue((String.class.getClassLoader())));
        // readValue returns a boxed Integer here, and the cast unboxes it into the int field.
        this.remImp = ((int) in.readValue((int.class.getClassLoader())));
        this.remClick = ((int) in.readValue((int.class.getClassLoader())));
    }

    public ImpressionData() {
    }

    public String getImpression() {
        return impression;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public String getClicks() {
        return clicks;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }

    public int getRemImp() {
        return remImp;
    }

    public void setRemImp(int remImp) {
        this.remImp = remImp;
    }

    public int getRemClick() {
        return remClick;
    }

    public void setRemClick(int remClick) {
        this.remClick = remClick;
    }

    /**
     * writeValue stores a type tag before each value so that readValue can restore it without
     * knowing the type. The flags argument is ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(impression);
        dest.writeValue(clicks);
        dest.writeValue(remImp);
        dest.writeValue(remClick);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

}
