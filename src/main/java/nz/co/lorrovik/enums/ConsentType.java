/*
 * Consent kinds as bare constants, with no id or resource attached.
 */
package nz.co.lorrovik.enums;

public enum ConsentType {
	NZR_RS2_CONCUSSION_EDUCATION,
	NZR_RS2_CONCUSSION_MANAGEMENT_PATHWAY,
	NZR_RS2_SHARE_DATA_WITH_NZR
	;
}
