/*
 * Loads one player's data in the background using the id given to the constructor, not any execute
 * arguments. A non-null result is delivered to the listener on the main thread.
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.model.PlayerData;

@Deprecated
public class LoadPlayerDataTask extends AsyncTask<Integer, Void, PlayerData> {

    public PostTaskListener<PlayerData> postTaskListener;
    public Integer playerPersonId;

    public LoadPlayerDataTask(PostTaskListener<PlayerData> postTaskListener, Integer playerPersonId) {
        this.postTaskListener = postTaskListener;
        this.playerPersonId = playerPersonId;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected PlayerData doInBackground(Integer... params) {
        final ServerAggregator serverAggregator = ServerAggregator.get();
        if (serverAggregator != null) {
            return serverAggregator.getPlayerData(playerPersonId, true);
        }
        return null;
    }

    @Override
    protected void onPostExecute(PlayerData playerData) {
        // A null result, whether from a missing aggregator or from getPlayerData, means the
        // listener is never called.
        if (playerData != null) {
            postTaskListener.onPostTask(playerData);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
