/*
 * Names the two outcomes of closing a case, with or without completed RTP.
 */
package nz.co.lorrovik.enums;

public enum ClearedToRtpResult {
	RTP_COMPLETED_AND_CASE_CLOSED,
	RTP_NOT_COMPLETED_AND_CASE_CLOSED;
}
