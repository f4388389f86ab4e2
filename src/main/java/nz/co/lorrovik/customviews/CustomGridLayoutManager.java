package nz.co.lorrovik.customviews;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The list layout that the app's pickers and lists use: one line of items in the given
 * orientation (RecyclerView.VERTICAL or HORIZONTAL).
 */
public class CustomGridLayoutManager extends LinearLayoutManager {
    /**
     * Passing true for reverseLayout starts the items from the far end, as LinearLayoutManager
     * does.
     */
    public CustomGridLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
