/*
 * Callback for summary item clicks, by mode number, and back presses.
 */
package nz.co.lorrovik.interfaces;

public interface SummaryScreenListener {

    void onSummaryItemClicked(int summaryMode);

    void onBackPressed();
}
