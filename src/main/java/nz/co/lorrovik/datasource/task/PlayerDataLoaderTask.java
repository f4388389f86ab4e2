/*
 * A loader that reads a player id from its argument bundle and loads that player's data through
 * ServerAggregator.
 */
package nz.co.lorrovik.datasource.task;

import android.content.Context;
import android.os.Bundle;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.model.PlayerData;

public class PlayerDataLoaderTask extends AsyncTaskLoaderBase {

    public PlayerDataLoaderTask(Context context, Bundle args) {
        super(context, args);
        onContentChanged();
    }

    @Override
    public PlayerData loadInBackground() {

        ServerAggregator serverAggregator = ServerAggregator.get();

        // A missing key reads as 0 through getInt, so it is treated like any id of zero or below:
        // the method returns null without a lookup.
        if (serverAggregator != null && args != null &&
                args.getInt("OPERATION_LOADER_PLAYER_ID") > 0) {
            return serverAggregator.getPlayerData(args.getInt("OPERATION_LOADER_PLAYER_ID"), true);
        }
        return null;

    }
}
