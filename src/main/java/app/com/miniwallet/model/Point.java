/*
 * Gson leaves any absent field null, so impressionData is null in an answer that has no
 * impression_data. result and message arrive as plain strings, and callers compare result
 * themselves.
 */
package app.com.miniwallet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of listimp and request_money: the result, the server's message and, for listimp, the
 * counts.
 */
public class Point {

    @SerializedName("result")
    @Expose
    private String result;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("impression_data")
    @Expose
    private ImpressionData impressionData;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ImpressionData getImpressionData() {
        return impressionData;
    }
}
