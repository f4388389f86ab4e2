/*
 * Carries a person id, a source id, a mode name and a Boolean result as private boxed fields
 * behind plain getters and setters, with no validation. Each value starts null, so normalResult
 * has three states: true, false and unset.
 */
package nz.co.lorrovik.datasource.json;

import java.io.Serializable;

public class AssessmentModeResult implements Serializable {

    private Integer playerPersonId;
    private Integer sourceAsxId;
    private String modeName;
    private Boolean normalResult;

    public Integer getSourceAsxId() {
        return sourceAsxId;
    }
    public void setSourceAsxId(Integer sourceAsxId) {
        this.sourceAsxId = sourceAsxId;
    }

    public String getModeName() {
        return modeName;
    }
    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public Boolean getNormalResult() {
        return normalResult;
    }
    public void setNormalResult(Boolean normalResult) {
        this.normalResult = normalResult;
    }

    public Integer getPlayerPersonId() {
        return playerPersonId;
    }
    public void setPlayerPersonId(Integer playerPersonId) {
        this.playerPersonId = playerPersonId;
    }
}
