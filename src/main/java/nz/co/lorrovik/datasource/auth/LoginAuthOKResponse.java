package nz.co.lorrovik.datasource.auth;

/**
 * Body of a successful token request; expires_in is in seconds.
 */
public class LoginAuthOKResponse {
    /**
     * Field names are the token response's JSON keys. Gson fills them by name, and a missing
     * expires_in reads as 0.
     */
    private String access_token;
    private String refresh_token;
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
