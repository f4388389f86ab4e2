/*
 * Write-only: there are setters but no getters. Gson reads the private fields directly, so the
 * field names become the JSON keys.
 */
package nz.co.lorrovik.datasource.json;

/**
 * The sign-up form as it is posted to the server.
 */
public class RegistrationInfo {
    /**
     * A field that is never set stays null, and Gson leaves null fields out of the body unless
     * serializeNulls is turned on.
     */
    private String firstName;
    private String lastName;
    private String email;
    private String password;
    private String recoveryQuestion;
    private String recoveryAnswer;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRecoveryQuestion(String recoveryQuestion) {
        this.recoveryQuestion = recoveryQuestion;
    }

    public void setRecoveryAnswer(String recoveryAnswer) {
        this.recoveryAnswer = recoveryAnswer;
    }
}
