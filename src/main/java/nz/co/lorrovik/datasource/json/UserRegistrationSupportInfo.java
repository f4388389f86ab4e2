/*
 * Groups the recovery questions, documents and password rules a registration form needs. It has
 * only getters, so the fields may be null until filled from outside.
 */
package nz.co.lorrovik.datasource.json;

import java.util.List;

/**
 * short description of what the user registration form needs.
 */

public class UserRegistrationSupportInfo {
    private List<String> recoveryQuestions;
    private List<DocumentStore> documents;
    private PasswordSpec passwordSpec;


    public List<String> getRecoveryQuestions() {
        return recoveryQuestions;
    }

    public List<DocumentStore> getDocuments() {
        return documents;
    }

    public PasswordSpec getPasswordSpec() {
        return passwordSpec;
    }
}
