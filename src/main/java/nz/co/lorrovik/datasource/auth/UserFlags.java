package nz.co.lorrovik.datasource.auth;

/**
 * Container for API 'flags' for a user.
 */
public class UserFlags {
    /**
     * Null when no World Rugby flags were set; callers must check before reading them.
     */
    FlagsWorldRugby flagsWorldRugby;

    public FlagsWorldRugby getFlagsWorldRugby() {
        return flagsWorldRugby;
    }

    public void setFlagsWorldRugby(FlagsWorldRugby flagsWorldRugby) {
        this.flagsWorldRugby = flagsWorldRugby;
    }
}
