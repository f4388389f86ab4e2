/*
 * Three nullable fields with no behaviour; Assessment creates one per instance.
 */
package nz.co.lorrovik.datasource.json;

public class AssessmentMeta {
	public String metaData;
	public Integer teamId;
	public Integer playerId;
}
