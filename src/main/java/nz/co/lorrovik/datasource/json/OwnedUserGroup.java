package nz.co.lorrovik.datasource.json;

/**
 * A group the signed-in user owns, as the server lists it: its name, the code others join it with
 * and how many members it has.
 */
public class OwnedUserGroup {
    private String teamName;
    private String teamCode;
    /**
     * Integer, so a missing member count is null rather than 0. Field names are the JSON keys.
     */
    private Integer numberOfMembers;

    public String getTeamName() {
        return teamName;
    }

    public String getTeamCode() {
        return teamCode;
    }

    public Integer getNumberOfMembers() {
        return numberOfMembers;
    }
}
