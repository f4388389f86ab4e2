/*
 * Loads the owned user groups from ServerAggregator in the background and passes them to the
 * listener on the main thread.
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.OwnedUserGroup;

public class LoadOwnedGroupsTask extends AsyncTask<Void, Void, List<OwnedUserGroup>> {

    private PostTaskListener<List<OwnedUserGroup>> postTaskListener;

    public LoadOwnedGroupsTask(PostTaskListener<List<OwnedUserGroup>> postTaskListener) {
        this.postTaskListener = postTaskListener;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected List<OwnedUserGroup> doInBackground(Void... params) {
        ServerAggregator serverAggregator = ServerAggregator.get();
        if (serverAggregator != null) {
            return serverAggregator.loadOwnedUserGroups();
        }
        // When no aggregator is available the result is an empty list and the listener still
        // fires. Only a null returned by loadOwnedUserGroups is dropped in onPostExecute.
        return new ArrayList<>();
    }

    @Override
    protected void onPostExecute(List<OwnedUserGroup> ownedUserGroups) {
        if (ownedUserGroups != null) {
            postTaskListener.onPostTask(ownedUserGroups);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
