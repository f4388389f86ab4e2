/*
 * Describes a tournament with its id, name, start and end dates as Strings, its teams and its
 * venue names.
 */
package nz.co.lorrovik.datasource.json;

import com.google.gson.annotations.SerializedName;

@Deprecated
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class Tournament {

    public String id;
    public String name;
    public String startDate;
    public String endDate;

    public TeamInfo[] teamInfo;

    public String[] venues;

    // Within Tournament, this inner class, not the top-level TeamInfo, is the type of teamInfo;
    // the JSON key name fills teamName.
    public class TeamInfo {
        @SerializedName("name")
        public String teamName;
        public Integer id;
    }
}
