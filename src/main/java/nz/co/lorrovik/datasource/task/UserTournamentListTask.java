/*
 * Asks ServerAggregator for the tournaments in the background and discards the result. Every other
 * callback in the task is empty.
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import nz.co.lorrovik.datasource.ServerAggregator;

@Deprecated
public class UserTournamentListTask extends AsyncTask<Void, Void, Void>{

    @Override
    protected Void doInBackground(Void... params) {
        final ServerAggregator serverAggregator = ServerAggregator.get();
        // There is no null check on get() here, so a null aggregator throws NullPointerException
        // inside doInBackground.
        serverAggregator.getTournaments();
        return null;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onPostExecute(Void aVoid) {

    }

    @Override
    protected void onCancelled() {

    }

}
