/*
 * Adapts a list of drawer groups, each optionally holding sub-items, to an ExpandableListView,
 * building both group and child rows from the same row layout with an icon, a label and a
 * separator line. Children are found by turning a group's resId into its string resource text and
 * using that text as the key into the sub-item map, so a group's children exist only if that exact
 * text is a key. getChild, getChildrenCount and getChildView all repeat this lookup. The separator
 * line is hidden on every row of the first group and shown on all later ones.
 */
package nz.co.lorrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.model.DrawerItem;

public class ExpandableItemAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<DrawerItem> drawerItems;
    /**
     * Keyed by the resolved string text of a group's resId, not by the resId itself; a group with
     * no entry here has no children.
     */
    private final HashMap<String, List<DrawerItem>> drawerSubItems;
    private final int rowResourceId;

    public ExpandableItemAdapter(Context context, List<DrawerItem> drawerItems, HashMap<String, List<DrawerItem>> drawerSubItems, int rowResourceId) {
        this.context = context;
        this.drawerItems = drawerItems;
        this.drawerSubItems = drawerSubItems;
        this.rowResourceId = rowResourceId;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // For example, a group whose resId resolves to a text that has a map entry returns that
        // list's item at childPosition; if no entry exists the result is null rather than an
        // exception.
        if (drawerSubItems.get(context.getResources().getString(drawerItems.get(groupPosition).resId)) != null)
            return drawerSubItems.get(context.getResources().getString(drawerItems.get(groupPosition).resId)).get(childPosition);
        else
            return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Rows are inflated fresh on every call and convertView is not reused; when the group has
        // no sub-item entry this returns null.
        if (drawerSubItems.get(context.getResources().getString(drawerItems.get(groupPosition).resId)) != null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(rowResourceId, parent, false);
            ImageView imageView = rowView.findViewById(R.id.imageView);
            TextView textView = rowView.findViewById(R.id.textView);
            View view = rowView.findViewById(R.id.line_view);

            // Children of the first group get no separator line, matching the group row drawn for
            // position 0.
            if (groupPosition == 0)
                view.setVisibility(View.GONE);
            else
                view.setVisibility(View.VISIBLE);

            textView.setText(drawerSubItems.get(context.getResources().getString(drawerItems.get(groupPosition).resId)).get(childPosition).name);
            imageView.setImageResource(drawerSubItems.get(context.getResources().getString(drawerItems.get(groupPosition).resId)).get(childPosition).iconFile);

            return rowView;
        }

        return null;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Zero when the group's text has no map entry, so the list shows the group with nothing to
        // expand.
        if (drawerSubItems.get(context.getResources().getString(drawerItems.get(groupPosition).resId)) != null)
            return drawerSubItems.get(context.getResources().getString(drawerItems.get(groupPosition).resId)).size();
        else
            return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return drawerItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return drawerItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(rowResourceId, parent, false);
        ImageView imageView = rowView.findViewById(R.id.imageView);
        TextView textView = rowView.findViewById(R.id.textView);
        View view = rowView.findViewById(R.id.line_view);

        // Only the first group row hides its separator, so the line divides each later group from
        // the one above.
        if (groupPosition == 0)
            view.setVisibility(View.GONE);
        else
            view.setVisibility(View.VISIBLE);

        textView.setText(drawerItems.get(groupPosition).name);
        imageView.setImageResource(drawerItems.get(groupPosition).iconFile);

        return rowView;
    }

    @Override
    public boolean hasStableIds() {
        // Since ids are only positions, the list cannot rely on them to track rows across data
        // changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
