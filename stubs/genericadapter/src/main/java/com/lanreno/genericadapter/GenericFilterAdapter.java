// Stand-in for the genericadapter library (com.lanreno.genericadapter), which no package registry
// serves. Written from the app's own calls, not from the library: a GenericAdapter whose rows can be
// narrowed by the text typed in a search field and by a list of ids, with the subclass deciding
// what matches.
package com.lanreno.genericadapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A {@link GenericAdapter} that shows only the items passing its filters.
 *
 * <p>The full list is the caller's list given to the constructor (or last set with
 * {@link #addItems}); it is never changed by filtering, so clearing the filters shows it all again.
 * Two filters narrow it, the id filter first, then the text filter:
 * <ul>
 * <li>text: what the user types in the field from {@link #getSearchField()} (a SearchView or an
 * EditText), matched by {@link #performFilter(String, ArrayList)}; an empty text filters
 * nothing;</li>
 * <li>ids: set with {@link #filterByIds(List)}, matched by
 * {@link #performFilter(List, ArrayList)}; null filters nothing.</li>
 * </ul>
 * A performFilter that returns null leaves its input as it is.
 *
 * <p>The search field is looked up while the adapter is attached to a RecyclerView, never in the
 * constructor (subclasses return views they set after calling super), and again on later changes,
 * so a field given after the adapter was attached is picked up too. The adapter listens to the
 * field's text with a text watcher, so several adapters can share one field; it stops listening
 * when it is detached from its last RecyclerView.
 *
 * <p>The position given to {@link #onBindData} and {@link #onItemClick} is the item's index in the
 * full list, not its row among the filtered ones, so callers can index the list they gave.
 */
public abstract class GenericFilterAdapter<T, B extends ViewDataBinding> extends GenericAdapter<T, B> {

    private String query = "";
    private List<Integer> idFilter;

    /** The rows shown while a filter is on; null when all items are shown. */
    private List<T> filteredItems;
    /** For each row of filteredItems, the item's index in the full list (-1 if not found). */
    private int[] fullListPositions;

    private int attachedRecyclerViews;
    private View searchField;
    private TextView searchText;
    private final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable text) {
            String typed = text.toString();
            if (!typed.equals(query)) {
                query = typed;
                refilter();
            }
        }
    };

    /**
     * @param context the context rows are inflated with
     * @param items   the full list; kept by reference. Null is taken as an empty list.
     */
    public GenericFilterAdapter(Context context, List<T> items) {
        super(context, items);
    }

    /**
     * @return the field the user types the search text in: a SearchView, an EditText, or null when
     * there is none (yet)
     */
    public abstract View getSearchField();

    /**
     * @param text         the search text, never empty
     * @param originalList the items to filter (a copy the subclass may keep or change)
     * @return the items matching the text, or null to keep them all
     */
    public abstract ArrayList<T> performFilter(String text, ArrayList<T> originalList);

    /**
     * @param ids          the ids set with {@link #filterByIds(List)}, never null
     * @param originalList the items to filter
     * @return the items matching the ids, or null to keep them all
     */
    public abstract ArrayList<T> performFilter(List<Integer> ids, ArrayList<T> originalList);

    /**
     * Shows only the items that {@link #performFilter(List, ArrayList)} keeps for these ids, still
     * narrowed by the search text; null removes the id filter.
     */
    public void filterByIds(List<Integer> ids) {
        idFilter = ids != null ? new ArrayList<>(ids) : null;
        refilter();
    }

    /**
     * Drops the text and id filters and shows the full list again. The search field's text is left
     * as it is (callers clear it themselves).
     */
    public void clearAllFilters() {
        query = "";
        idFilter = null;
        refilter();
    }

    /**
     * Applies the filters again to the full list (after the caller changed it) and redraws.
     */
    @Override
    public void notifyDataChanged() {
        refilter();
    }

    @Override
    List<T> shownItems() {
        return filteredItems != null ? filteredItems : allItems();
    }

    @Override
    int itemPosition(int rowPosition) {
        if (fullListPositions != null && rowPosition < fullListPositions.length
                && fullListPositions[rowPosition] >= 0) {
            return fullListPositions[rowPosition];
        }
        return rowPosition;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attachedRecyclerViews++;
        if (listenToSearchField(true)) {
            refilter();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        attachedRecyclerViews = Math.max(0, attachedRecyclerViews - 1);
        if (attachedRecyclerViews == 0) {
            stopListeningToSearchField();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<B> holder, int position) {
        // Picks up a search field given after the adapter was attached. Its text is not taken in
        // here: the list must not change while rows are being laid out.
        listenToSearchField(false);
        super.onBindViewHolder(holder, position);
    }

    /**
     * Filters the full list with the current text and ids and redraws.
     */
    private void refilter() {
        listenToSearchField(true);
        List<T> all = allItems();
        boolean byIds = idFilter != null;
        boolean byText = query != null && !query.isEmpty();
        if (!byIds && !byText) {
            filteredItems = null;
            fullListPositions = null;
            notifyDataSetChanged();
            return;
        }
        ArrayList<T> result = new ArrayList<>(all);
        if (byIds) {
            ArrayList<T> kept = performFilter(idFilter, result);
            if (kept != null) {
                result = kept;
            }
        }
        if (byText) {
            ArrayList<T> kept = performFilter(query, new ArrayList<>(result));
            if (kept != null) {
                result = kept;
            }
        }
        filteredItems = new ArrayList<>(result);
        fullListPositions = positionsIn(all, filteredItems);
        notifyDataSetChanged();
    }

    /**
     * For each item of rows, its first index in all by identity, or -1.
     */
    private int[] positionsIn(List<T> all, List<T> rows) {
        Map<T, Integer> firstIndex = new IdentityHashMap<>();
        for (int i = 0; i < all.size(); i++) {
            T item = all.get(i);
            if (item != null && !firstIndex.containsKey(item)) {
                firstIndex.put(item, i);
            }
        }
        int[] positions = new int[rows.size()];
        for (int i = 0; i < rows.size(); i++) {
            Integer index = rows.get(i) != null ? firstIndex.get(rows.get(i)) : null;
            positions[i] = index != null ? index : -1;
        }
        return positions;
    }

    /**
     * Starts listening to the field from {@link #getSearchField()} if it is a new one, while the
     * adapter is attached to a RecyclerView.
     *
     * @param takeText whether a newly found field's current text becomes the search text
     * @return whether the search text changed
     */
    private boolean listenToSearchField(boolean takeText) {
        if (attachedRecyclerViews == 0) {
            return false;
        }
        View field = getSearchField();
        if (field == searchField) {
            return false;
        }
        stopListeningToSearchField();
        TextView text = findTextView(field);
        if (text == null) {
            return false;
        }
        searchField = field;
        searchText = text;
        text.addTextChangedListener(searchWatcher);
        if (takeText) {
            String typed = text.getText() != null ? text.getText().toString() : "";
            if (!typed.equals(query)) {
                query = typed;
                return true;
            }
        }
        return false;
    }

    private void stopListeningToSearchField() {
        if (searchText != null) {
            searchText.removeTextChangedListener(searchWatcher);
        }
        searchField = null;
        searchText = null;
    }

    /**
     * The view holding the typed text: the field itself if it is a text view (an EditText), else
     * the first EditText inside it (a SearchView's query box).
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        return findEditText(view);
    }

    private static TextView findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
