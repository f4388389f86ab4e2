/*
 * An AsyncTask that sends a player profile through the ServerAggregator on a worker thread.
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.model.PlayerData;

public class SubmitPlayerProfileToServerTask extends AsyncTask<Integer, Void, Boolean> {

    // Fields

    private final PlayerData mPlayerData;

    // Constructor

    protected SubmitPlayerProfileToServerTask(PlayerData playerData) {
        mPlayerData = playerData;
    }

    // Task

    @Override
    protected void onPreExecute() {
    }

    /**
     * The execute() arguments are not used. True only reports that an aggregator was present and
     * savePlayerProfile was called, because that method's result is not checked.
     */
    @Override
    protected Boolean doInBackground(Integer... playerIds) {

        ServerAggregator serverAggregator = ServerAggregator.get();
        if(serverAggregator != null) {
            serverAggregator.savePlayerProfile(mPlayerData);
            return true;
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean successful) {
    }
}
