/*
 * team_data keeps its JSON name for both the field and the getter, and Gson leaves it null when
 * the field is absent.
 */
package app.com.miniwallet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of teams: the members tied to a phone number.
 */
public class Team {

    @SerializedName("result")
    @Expose
    private String result;

    @SerializedName("team_data")
    @Expose
    private List<TeamData> team_data;

    public String getResult() {
        return result;
    }

    public List<TeamData> getTeam_data() {
        return team_data;
    }
}
