/*
 * Holds the values and nothing else: each field has a plain getter and setter, with no checks,
 * defaults or derived values.
 */
package nz.co.lorrovik.datasource.auth;

import nz.co.lorrovik.enums.UserType;

/**
 * The signed-in user's tokens and identity, stored as JSON in the credential preferences.
 * accessTokenExpiry is in epoch seconds; userPersonId stays null until the user's details arrive.
 */
public class AuthDetails {
    private String userName;
    private String accessToken;
    private String refreshToken;
    /**
     * This is a primitive, so stored JSON without it reads back as 0, the epoch start. Compare it
     * with System.currentTimeMillis() / 1000, not with the raw millisecond value.
     */
    private long accessTokenExpiry;
    /**
     * Boxed so that null can stand for "not known yet". Unboxing it to an int before the details
     * arrive throws NullPointerException.
     */
    private Integer userPersonId;
    private String userFullName;
    private UserType userType;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getAccessTokenExpiry() {
        return accessTokenExpiry;
    }

    public void setAccessTokenExpiry(long accessTokenExpiry) {
        this.accessTokenExpiry = accessTokenExpiry;
    }

    public Integer getUserPersonId() {
        return userPersonId;
    }

    public void setUserPersonId(Integer userPersonId) {
        this.userPersonId = userPersonId;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public UserType getUserType() {
        return userType;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }
}
