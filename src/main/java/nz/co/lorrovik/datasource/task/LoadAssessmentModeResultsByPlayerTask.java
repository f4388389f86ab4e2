/*
 * An AsyncTask that fetches one player's assessment mode results from the ServerAggregator on a
 * worker thread and hands them to the listener on the main thread.
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.AssessmentModeResult;

public class LoadAssessmentModeResultsByPlayerTask extends AsyncTask<Void, Void, List<AssessmentModeResult>> {

    private final PostTaskListener<List<AssessmentModeResult>> postTaskListener;
    private final Integer playerPersonId;

    public LoadAssessmentModeResultsByPlayerTask(PostTaskListener<List<AssessmentModeResult>> postTaskListener,
                                                 Integer playerPersonId) {
        this.postTaskListener = postTaskListener;
        this.playerPersonId = playerPersonId;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected List<AssessmentModeResult> doInBackground(Void... voids) {
        List<AssessmentModeResult> results = new ArrayList<>();
        ServerAggregator serverAggregator = ServerAggregator.get();

        // Without an aggregator the empty list stands, so the listener is still called, with no
        // results.
        if (serverAggregator != null) {
            results = serverAggregator.getAssessmentModeResultsByPlayer(playerPersonId);
        }

        return results;
    }

    @Override
    protected void onPostExecute(List<AssessmentModeResult> results) {
        // A null from the aggregator means the listener is never called. After a cancel, AsyncTask
        // runs onCancelled instead of this method, so the listener is skipped then too.
        if (results != null) {
            postTaskListener.onPostTask(results);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
