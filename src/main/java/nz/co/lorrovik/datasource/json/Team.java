/*
 * Describes one team as read from JSON: id, name, protocol type and logo.
 */
package nz.co.lorrovik.datasource.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Team {

    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("teamName")
    public String teamName;

    @Expose
    @SerializedName("protocolId")
    public ProtocolType protocolType;

    @Expose
    @SerializedName("teamLogo")
    public String teamLogo;
}
