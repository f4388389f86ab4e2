/*
 * Draws each drawer item as an icon and label row, hiding the separator line on the first row
 * only.
 */
package nz.co.lorrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.model.DrawerItem;

public class ItemAdapter extends ArrayAdapter<DrawerItem> {

    private final Context context;
    private final List<DrawerItem> drawerItems;
    private final int rowResourceId;

    public ItemAdapter(Context context, int rowResourceId, List<DrawerItem> drawerItems) {
        super(context, rowResourceId, drawerItems);
        this.context = context;
        this.drawerItems = drawerItems;
        this.rowResourceId = rowResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is ignored; attachToRoot false lets
        // the list attach it.
        View rowView = inflater.inflate(rowResourceId, parent, false);
        ImageView imageView = rowView.findViewById(R.id.imageView);
        TextView textView = rowView.findViewById(R.id.textView);
        View view = rowView.findViewById(R.id.line_view);

        // The top row has no separator line above it; every later row shows one.
        if (position==0)
            view.setVisibility(View.GONE);
        else
            view.setVisibility(View.VISIBLE);

        textView.setText(drawerItems.get(position).name);
        imageView.setImageResource(drawerItems.get(position).iconFile);

        return rowView;
    }
}
