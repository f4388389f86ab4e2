/*
 * An AsyncTask that sends a person's new fit-for-play status through the ServerAggregator on a
 * worker thread.
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.PersonFitForPlayStatus;

public class SubmitPersonFitForPlayStatusToServerTask extends AsyncTask<Void, Void, Boolean> {

    // Fields

    private final PersonFitForPlayStatus mPersonFitForPlayStatus;

    // Constructor

    public SubmitPersonFitForPlayStatusToServerTask(PersonFitForPlayStatus personFitForPlayStatus) {
        mPersonFitForPlayStatus = personFitForPlayStatus;
    }

    // Task

    @Override
    protected void onPreExecute() {
    }

    /**
     * Takes no execute() arguments; the status comes from the constructor.
     */
    @Override
    protected Boolean doInBackground(Void... voids) {

        ServerAggregator serverAggregator = ServerAggregator.get();
        if(serverAggregator != null){
            return serverAggregator.saveNewPersonFitForPlayStatus(mPersonFitForPlayStatus);
        }

        // Null, not false, when there is no aggregator, so a caller reading the result with get()
        // must not unbox it directly.
        return null;
    }

    @Override
    protected void onPostExecute(Boolean successful) {
    }
}
