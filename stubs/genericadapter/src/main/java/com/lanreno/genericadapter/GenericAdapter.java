// Stand-in for the genericadapter library (com.lanreno.genericadapter), which no package registry
// serves. Written from the app's own calls, not from the library: a RecyclerView adapter over a
// list, each row a data-binding layout. Subclasses give the row layout, bind one item into its
// binding and handle a tap on the row.
package com.lanreno.genericadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items of one list, one data-binding row each.
 *
 * <p>The adapter keeps the caller's list itself, not a copy: callers fill or clear that list and
 * then call {@link #notifyDataChanged()}, and some read it back (for example to tell the last row).
 *
 * @param <T> the item type
 * @param <B> the binding class generated for the row layout
 */
public abstract class GenericAdapter<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter<GenericAdapter.BindingHolder<B>> {

    private final Context context;
    private final List<T> items;

    /**
     * @param context the context rows are inflated with, also returned by {@link #getContext()}
     * @param items   the list to show; kept by reference. Null is taken as an empty list.
     */
    public GenericAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<>();
    }

    /**
     * @return the layout resource of one row; it must be a data-binding layout whose binding is B
     */
    public abstract int getLayoutResId();

    /**
     * Fills one row.
     *
     * @param item     the item shown in the row
     * @param position the item's index in the adapter's list
     * @param binding  the row's binding
     */
    public abstract void onBindData(T item, int position, B binding);

    /**
     * Called when a row is tapped.
     *
     * @param item     the item shown in the tapped row
     * @param position the item's index, as given to {@link #onBindData} for that row
     */
    public abstract void onItemClick(T item, int position);

    /**
     * @return the context given to the constructor
     */
    public Context getContext() {
        return context;
    }

    /**
     * Redraws every row from the list; call it after changing the list given to the constructor.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents of the adapter's list (the caller's list given to the constructor) with
     * the given items, in their order, and redraws. Callers pass the whole new set each time (each
     * reload or each change of their own filters), so the old contents are dropped, not kept.
     *
     * @param newItems the items to show; null shows nothing
     */
    public void addItems(List<T> newItems) {
        // Copied first: the argument may be the adapter's own list.
        List<T> copy = newItems != null ? new ArrayList<>(newItems) : new ArrayList<>();
        items.clear();
        items.addAll(copy);
        notifyDataChanged();
    }

    @Override
    public int getItemCount() {
        return shownItems().size();
    }

    @NonNull
    @Override
    public BindingHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context inflateContext = context != null ? context : parent.getContext();
        B binding = DataBindingUtil.inflate(LayoutInflater.from(inflateContext), getLayoutResId(), parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<B> holder, int position) {
        final T item = shownItems().get(position);
        final int itemPosition = itemPosition(position);
        onBindData(item, itemPosition, holder.binding);
        holder.binding.executePendingBindings();
        holder.binding.getRoot().setOnClickListener(view -> onItemClick(item, itemPosition));
    }

    /**
     * The list given to the constructor.
     */
    List<T> allItems() {
        return items;
    }

    /**
     * The items the rows show, in row order; all of them here, a filtered subset in
     * {@link GenericFilterAdapter}.
     */
    List<T> shownItems() {
        return items;
    }

    /**
     * The position handed to {@link #onBindData} and {@link #onItemClick} for a row.
     */
    int itemPosition(int rowPosition) {
        return rowPosition;
    }

    /**
     * Holds one row's binding.
     */
    public static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        final B binding;

        BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
