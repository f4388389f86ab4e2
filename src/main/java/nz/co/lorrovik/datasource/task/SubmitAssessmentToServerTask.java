/*
 * An AsyncTask that saves one assessment for a player through the ServerAggregator on a worker
 * thread.
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;

public class SubmitAssessmentToServerTask extends AsyncTask<Integer, Void, Boolean> {

    // Fields

    private final Assessment mAssessment;

    // Constructor

    protected SubmitAssessmentToServerTask(Assessment assessment) {
        mAssessment = assessment;
    }

    // Task

    @Override
    protected void onPreExecute() {
    }

    /**
     * The player id is the first execute() argument. The result is false when there is no
     * aggregator, and since onPostExecute does nothing, only get() or a subclass sees it.
     */
    @Override
    protected Boolean doInBackground(Integer... playerIds) {

        ServerAggregator serverAggregator = ServerAggregator.get();
        if(serverAggregator != null)
            return serverAggregator.saveAssessment(playerIds[0], mAssessment);
        else
            return false;
    }

    @Override
    protected void onPostExecute(Boolean successful) {
    }
}
