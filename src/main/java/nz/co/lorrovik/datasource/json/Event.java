/*
 * Data holder for an event record read from JSON, combining match details (teams, competition,
 * round, venue, kick-off, each team's last result) with person and event details (ids, dates,
 * title, notes). Gson's SerializedName annotation renames one field; the rest take their JSON keys
 * from their field names, and every field is a boxed type or String, so keys missing from the
 * input stay null. No parsing happens here: dates and times are kept as the text received.
 */
package nz.co.lorrovik.datasource.json;

import com.google.gson.annotations.SerializedName;

public class Event {
    //uuid
    private String guid;

    /**
     * The JSON key protocolId is read into a ProtocolType value rather than a number, and
     * getProtocolType and setProtocolType access it under that name.
     */
    @SerializedName("protocolId")
    private ProtocolType protocolType;

    /**
     * Team references are numeric ids only; the team records themselves are not held here.
     */
    private Integer homeTeamId;

    private Integer oppositionTeamId;

    private String competition;

    private String round;

    private String venue;

    /**
     * Stored as raw text; callers must parse it themselves and handle null when the key was
     * absent.
     */
    private String kickOffTime;

    private String homeTeamLastPlayed;

    /**
     * Boolean rather than boolean, so a missing value reads as null instead of false; callers
     * unboxing it must check for null first.
     */
    private Boolean homeTeamWonLastGame;

    private String oppositionTeamLastPlayed;

    private Boolean oppositionTeamWonLastGame;

    /**
     * Also boxed; null means the input did not say either way.
     */
    private Boolean outOfCompetition;

    private Integer jerseyNumber;

    /**
     * Numeric id, kept alongside the string guid; nothing here ties the two together.
     */
    private Integer id;


    /**
     * Person ids are numbers only; the people are not loaded here.
     */
    private Integer playerPersonId;
    private Integer createdByPersonId;
    /**
     * Event dates are kept as unparsed strings, as with kickOffTime.
     */
    private String eventDate;
    private String eventClosedDate;
    private String eventTitle;
    private String eventNotes;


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

    public String getHomeTeamLastPlayed() {
        return homeTeamLastPlayed;
    }

    public void setHomeTeamLastPlayed(String homeTeamLastPlayed) {
        this.homeTeamLastPlayed = homeTeamLastPlayed;
    }

    public Boolean getHomeTeamWonLastGame() {
        return homeTeamWonLastGame;
    }

    public void setHomeTeamWonLastGame(Boolean homeTeamWonLastGame) {
        this.homeTeamWonLastGame = homeTeamWonLastGame;
    }

    public String getOppositionTeamLastPlayed() {
        return oppositionTeamLastPlayed;
    }

    public void setOppositionTeamLastPlayed(String oppositionTeamLastPlayed) {
        this.oppositionTeamLastPlayed = oppositionTeamLastPlayed;
    }

    public Boolean getOppositionTeamWonLastGame() {
        return oppositionTeamWonLastGame;
    }

    public void setOppositionTeamWonLastGame(Boolean oppositionTeamWonLastGame) {
        this.oppositionTeamWonLastGame = oppositionTeamWonLastGame;
    }

    public Boolean getOutOfCompetition() {
        return outOfCompetition;
    }

    public void setOutOfCompetition(Boolean outOfCompetition) {
        this.outOfCompetition = outOfCompetition;
    }

    public Integer getJerseyNumber() {
        return jerseyNumber;
    }

    public void setJerseyNumber(Integer jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
    /**
     * Returns the value read from the protocolId key.
     */
    public ProtocolType getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(ProtocolType protocolType) {
        this.protocolType = protocolType;
    }

    public Integer getPlayerPersonId() {
        return playerPersonId;
    }

    public void setPlayerPersonId(Integer playerPersonId) {
        this.playerPersonId = playerPersonId;
    }

    public Integer getCreatedByPersonId() {
        return createdByPersonId;
    }

    public void setCreatedByPersonId(Integer createdByPersonId) {
        this.createdByPersonId = createdByPersonId;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getEventClosedDate() {
        return eventClosedDate;
    }

    public void setEventClosedDate(String eventClosedDate) {
        this.eventClosedDate = eventClosedDate;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getEventNotes() {
        return eventNotes;
    }

    public void setEventNotes(String eventNotes) {
        this.eventNotes = eventNotes;
    }

}
