package nz.co.lorrovik.modals;

/**
 * One row of the player and event selection list: the member, their team, the event and its date.
 */
public class SelectPlayerEventItem {

    /**
     * All five fields are plain text and stay null until set; nothing here checks or parses date
     * or picurl.
     */
    private String membername, team, event, date, picurl;

    public String getMembername() {
        return membername;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
