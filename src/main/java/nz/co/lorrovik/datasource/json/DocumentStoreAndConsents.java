/*
 * Pairs a list of stored documents with a list of legal consents, so both can be passed around as
 * one value.
 */
package nz.co.lorrovik.datasource.json;

import java.util.List;

@SuppressWarnings("unused")
public class DocumentStoreAndConsents {

    private List<DocumentStore> docStore;
    private List<LegalConsent> legalConsent;

    /**
     * Keeps the given list references without copying them, so later changes to the caller's lists
     * show here; either list may be null.
     */
    public DocumentStoreAndConsents(List<DocumentStore> docStore, List<LegalConsent> legalConsent) {
        this.docStore = docStore;
        this.legalConsent = legalConsent;
    }

    public List<DocumentStore> getDocStore() {
        return docStore;
    }

    public void setDocStore(List<DocumentStore> docStore) {
        this.docStore = docStore;
    }

    public List<LegalConsent> getLegalConsent() {
        return legalConsent;
    }

    public void setLegalConsent(List<LegalConsent> legalConsent) {
        this.legalConsent = legalConsent;
    }
}
