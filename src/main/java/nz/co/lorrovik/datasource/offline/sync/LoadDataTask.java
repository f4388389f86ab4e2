/*
 * Common base type for the offline sync tasks: AsyncTasks without parameters, progress or result.
 */
package nz.co.lorrovik.datasource.offline.sync;

import android.os.AsyncTask;

public abstract class LoadDataTask extends AsyncTask<Void, Void, Void> {
}
