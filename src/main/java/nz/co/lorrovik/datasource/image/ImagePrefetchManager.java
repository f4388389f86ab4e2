/*
 * Runs on an AsyncTask worker thread, walks a list of player records and asks Picasso to download
 * each usable photo URL into its cache without showing it, so later loads can find the images
 * there.
 */
package nz.co.lorrovik.datasource.image;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Patterns;

import com.squareup.picasso.Picasso;

import java.util.List;

import nz.co.lorrovik.model.PlayerData;

public class ImagePrefetchManager extends AsyncTask<Void, Void, Void> {

    private final String TAG = getClass().getSimpleName();

    private List<PlayerData> mPlayerBasicData;

    public ImagePrefetchManager(List<PlayerData> playerBasicData) {
        mPlayerBasicData = playerBasicData;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        for (PlayerData p : mPlayerBasicData) {
            // Skips null players and photo strings that are null, empty or not web URLs, so
            // Picasso is only handed loadable addresses.
            if (p != null && p.photo != null && !TextUtils.isEmpty(p.photo) && Patterns.WEB_URL.matcher(p.photo).matches()) {
                Picasso.get()
                       .load(p.photo)
                       .fetch();
            }
        }


        return null;
    }
}
