package nz.co.lorrovik.model;

import nz.co.lorrovik.datasource.json.Event;

/**
 * An event that is not closed yet, with the player it is about.
 */
public class OpenCaseEvent {

    private final Event event;
    private final PlayerData playerData;

    /**
     * Both references are fixed at construction; either may be null, since nothing here checks.
     */
    public OpenCaseEvent(Event event, PlayerData playerData) {
        this.event = event;
        this.playerData = playerData;
    }

    public Event getEvent() {
        return event;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }
}
