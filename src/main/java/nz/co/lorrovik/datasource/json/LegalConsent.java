/*
 * Records whether one kind of legal consent, named by a String, was obtained, as a Serializable
 * bean.
 */
package nz.co.lorrovik.datasource.json;

import java.io.Serializable;

@SuppressWarnings("unused")
public class LegalConsent implements Serializable {

    private String consentType;
    /**
     * A Boolean rather than a boolean, so it can be null as well as true or false.
     */
    private Boolean consentObtained;

    /**
     * No no-argument constructor is declared, so every instance is built with both values
     * supplied.
     */
    public LegalConsent(String consentType, Boolean consentObtained) {
        this.consentType = consentType;
        this.consentObtained = consentObtained;
    }

    public String getConsentType() {
        return consentType;
    }

    public void setConsentType(String consentType) {
        this.consentType = consentType;
    }

    public Boolean getConsentObtained() {
        return consentObtained;
    }

    public void setConsentObtained(Boolean consentObtained) {
        this.consentObtained = consentObtained;
    }
}
