package nz.co.lorrovik.datasource.task;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the app's loaders: keeps the arguments it was created with and loads in the background
 * whenever its content was marked as changed.
 */
public abstract class AsyncTaskLoaderBase<D> extends AsyncTaskLoader<D> {

    /**
     * Starts at 1 and only grows. It is atomic, so ids taken from several threads at once never
     * repeat.
     */
    private static final AtomicInteger sNextLoaderId = new AtomicInteger(1);

    protected final Bundle args;

    public AsyncTaskLoaderBase(Context context, Bundle args) {
        super(context);
        this.args = args;
    }

    /** An id no other loader of the app uses. */
    public static int getNewUniqueLoaderId() {
        return sNextLoaderId.getAndIncrement();
    }

    @Override
    protected void onStartLoading() {
        // Loads only if onContentChanged() was called since the last start; otherwise starting
        // loads nothing.
        if (takeContentChanged()) {
            forceLoad();
        }
    }
}
