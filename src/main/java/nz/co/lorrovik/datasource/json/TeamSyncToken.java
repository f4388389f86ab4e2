package nz.co.lorrovik.datasource.json;

/**
 * The server's latest change number for one team and record type ("TEAM_PLAYER" or "ASSESSMENT").
 */
public class TeamSyncToken {
    /**
     * All fields are boxed, so missing keys read as null rather than 0.
     */
    private Integer teamId;
    private String recordType;
    private Integer token;

    public Integer getTeamId() {
        return teamId;
    }

    public String getRecordType() {
        return recordType;
    }

    public Integer getToken() {
        return token;
    }
}
