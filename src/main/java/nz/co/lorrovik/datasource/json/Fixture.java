/*
 * Data holder for a fixture: who created it, its protocol, date, title and notes, the two team
 * ids, and competition, round, venue, kick-off and out-of-competition details. Fields are boxed
 * types or String, so absent values stay null, and the class only stores and returns them.
 */
package nz.co.lorrovik.datasource.json;

public class Fixture {

    private Integer id;

    private Integer createdByPersonId;
    /**
     * Unlike Event, which reads the protocolId key into a ProtocolType, this class keeps
     * protocolId as a plain Integer.
     */
    private Integer protocolId;

    /**
     * Holds a Protocol object and is set independently of protocolId above; nothing here keeps the
     * two in step.
     */
    private Protocol fixtureProtocolId;
    /**
     * Date, title and notes are free text, stored exactly as given.
     */
    private String fixtureDate;
    private String fixtureTitle;
    private String fixtureNotes;

    /**
     * Teams are referenced by numeric id only.
     */
    private Integer homeTeamId;

    private Integer oppositionTeamId;

    private String competition;

    private String round;

    private String venue;

    /**
     * Kick-off time is a string, not parsed here.
     */
    private String kickOffTime;


    /**
     * Boxed, so null means unset rather than false.
     */
    private Boolean outOfCompetition;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCreatedByPersonId(Integer createdByPersonId) {
        this.createdByPersonId = createdByPersonId;
    }

    public Integer getCreatedByPersonId() {
        return createdByPersonId;
    }

    public Integer getProtocolId() {
        return protocolId;
    }

    public void setProtocolId(Integer protocolId) {
        this.protocolId = protocolId;
    }

    /**
     * Returns the Protocol object, not the Integer from getProtocolId.
     */
    public Protocol getFixtureProtocolId() {
        return fixtureProtocolId;
    }

    public void setFixtureProtocolId(Protocol fixtureProtocolId) {
        this.fixtureProtocolId = fixtureProtocolId;
    }

    public String getFixtureDate() {
        return fixtureDate;
    }

    public void setFixtureDate(String fixtureDate) {
        this.fixtureDate = fixtureDate;
    }

    public String getFixtureTitle() {
        return fixtureTitle;
    }

    public void setFixtureTitle(String fixtureTitle) {
        this.fixtureTitle = fixtureTitle;
    }

    public String getFixtureNotes() {
        return fixtureNotes;
    }

    public void setFixtureNotes(String fixtureNotes) {
        this.fixtureNotes = fixtureNotes;
    }

    public Integer getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(Integer homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public Integer getOppositionTeamId() {
        return oppositionTeamId;
    }

    public void setOppositionTeamId(Integer oppositionTeamId) {
        this.oppositionTeamId = oppositionTeamId;
    }

    public String getCompetition() {
        return competition;
    }

    public void setCompetition(String competition) {
        this.competition = competition;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getKickOffTime() {
        return kickOffTime;
    }

    public void setKickOffTime(String kickOffTime) {
        this.kickOffTime = kickOffTime;
    }

    public Boolean getOutOfCompetition() {
        return outOfCompetition;
    }

    public void setOutOfCompetition(Boolean outOfCompetition) {
        this.outOfCompetition = outOfCompetition;
    }
}
