/*
 * An AsyncTask that loads all player data through the ServerAggregator on a worker thread and
 * passes it to the listener on the main thread.
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.model.PlayerData;

public class LoadPlayersTask extends AsyncTask<Void, Void, List<PlayerData>> {

    /**
     * Public and non-final, and read only when onPostExecute runs, so a listener swapped in before
     * then receives the result.
     */
    public PostTaskListener<List<PlayerData>> postTaskListener;

    public LoadPlayersTask(PostTaskListener<List<PlayerData>> postTaskListener) {
        this.postTaskListener = postTaskListener;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected List<PlayerData> doInBackground(Void... voids) {
        List<PlayerData> playerDataArr = new ArrayList<>();
        ServerAggregator serverAggregator = ServerAggregator.get();

        // With no aggregator the empty list is delivered; a null from getAllPlayerData suppresses
        // the callback.
        if (serverAggregator != null) {
            playerDataArr = serverAggregator.getAllPlayerData();
        }

        return playerDataArr;
    }

    @Override
    protected void onPostExecute(List<PlayerData> playerDataArr) {
        if (playerDataArr != null) {
            postTaskListener.onPostTask(playerDataArr);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
