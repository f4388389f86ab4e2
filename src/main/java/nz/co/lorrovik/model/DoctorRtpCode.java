package nz.co.lorrovik.model;

/**
 * The access word and code a player's doctor enters to see the player's concussion record, and
 * when the concussion they belong to was logged (ISO date-time).
 */
public class DoctorRtpCode {
    /**
     * With no setters and no constructor, the fields stay null unless filled by reflection.
     */
    private String createdDateTime;
    private String accessWord;
    private String accessCode;

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public String getAccessWord() {
        return accessWord;
    }

    public String getAccessCode() {
        return accessCode;
    }
}
