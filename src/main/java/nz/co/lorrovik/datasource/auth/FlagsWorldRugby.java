/*
 * Implements the empty Flags marker and carries one boxed Boolean, whether terms and conditions
 * acceptance is required; null means the value was never set.
 */
package nz.co.lorrovik.datasource.auth;

/**
 * Specific properties for the WR implementation
 */
public class FlagsWorldRugby implements Flags {

    private Boolean termsAndConditionsAcceptanceRequired;

    public Boolean getTermsAndConditionsAcceptanceRequired() {
        return termsAndConditionsAcceptanceRequired;
    }

    public void setTermsAndConditionsAcceptanceRequired(Boolean termsAndConditionsAcceptanceRequired) {
        this.termsAndConditionsAcceptanceRequired = termsAndConditionsAcceptanceRequired;
    }
}
