/*
 * Describes one stored document by type, URI and version, as a Serializable bean with getters and
 * setters.
 */
package nz.co.lorrovik.datasource.json;

import java.io.Serializable;

import nz.co.lorrovik.enums.DocumentType;

@SuppressWarnings("unused")
public class DocumentStore implements Serializable {

    private DocumentType docType;
    private String docUri;
    private Integer docVersion;

    /**
     * Leaves all three fields null.
     */
    public DocumentStore() {
    }

    /**
     * Leaves docUri null, so it has to be set afterwards through setDocUri if a URI is needed.
     */
    public DocumentStore(DocumentType docType, Integer docVersion) {
        this.docType = docType;
        this.docVersion = docVersion;
    }

    public DocumentType getDocType() {
        return docType;
    }

    public void setDocType(DocumentType docType) {
        this.docType = docType;
    }

    public String getDocUri() {
        return docUri;
    }

    public void setDocUri(String docUri) {
        this.docUri = docUri;
    }

    public Integer getDocVersion() {
        return docVersion;
    }

    public void setDocVersion(Integer docVersion) {
        this.docVersion = docVersion;
    }
}
