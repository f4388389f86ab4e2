/*
 * Document kinds as bare constants; the two deprecated ones are still valid values.
 */
package nz.co.lorrovik.enums;

public enum DocumentType {
    CSX_TERMS_CONDITIONS,
    CSX_PRIVACY_POLICY,

    @Deprecated
    WR_TERMS_CONDITIONS,

    NZR_RS2_PLAYER_CONSENT,

    NZR_RS2_INFO_SHEET,

    @Deprecated
    ACC_TERMS_CONDITIONS,
}
