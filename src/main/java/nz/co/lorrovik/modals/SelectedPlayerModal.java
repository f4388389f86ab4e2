/*
 * Mutable holder for a player name, team, event and date string plus a ColorModel, each set and
 * read through plain accessors.
 */
package nz.co.lorrovik.modals;

import nz.co.lorrovik.model.ColorModel;

public class SelectedPlayerModal {
    private String playerName = "";
    private String sTeam = "";
    private String sEvent = "";
    /**
     * Stored as a plain string; no date format is checked or parsed here.
     */
    private String sDate = "";
    /**
     * Unlike the string fields, which default to empty, this is null until setColorModel runs.
     */
    private ColorModel colorModel;



    public ColorModel getColorModel() {
        return colorModel;
    }

    public void setColorModel(ColorModel colorModel) {
        this.colorModel = colorModel;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getsTeam() {
        return sTeam;
    }

    public void setsTeam(String sTeam) {
        this.sTeam = sTeam;
    }

    public String getsEvent() {
        return sEvent;
    }

    public void setsEvent(String sEvent) {
        this.sEvent = sEvent;
    }

    public String getsDate() {
        return sDate;
    }

    public void setsDate(String sDate) {
        this.sDate = sDate;
    }
}
