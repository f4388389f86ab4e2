/*
 * Shows protocol names as rows of protocol_bottom_sheet_item and passes the tapped row index to a
 * SelectPosFromAdapter callback, with an empty string as the second argument. The caller's list is
 * kept by reference, so later changes to it show once the adapter is notified.
 */
package nz.co.lorrovik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.model.ProtocolListItem;

public class ProtocolBottomSheetAdapter extends RecyclerView.Adapter<ProtocolBottomSheetAdapter.myHolder> {
    private List<ProtocolListItem> protocolListItems;
    private SelectPosFromAdapter selectPosFromAdapter;

    public ProtocolBottomSheetAdapter(List<ProtocolListItem> protocolListItems, SelectPosFromAdapter selectPosFromAdapter) {
        this.protocolListItems = protocolListItems;
        this.selectPosFromAdapter = selectPosFromAdapter;
    }

    @Override
    public myHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.protocol_bottom_sheet_item, parent, false);
        myHolder holder = new myHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final myHolder holder, final int position) {
        ProtocolListItem item = protocolListItems.get(position);

        holder.tv_name.setText(item.getProtocolName());

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position passed to this bind call. It stays accurate as long as
                // items are not inserted, removed or moved without their rows being bound again.
                selectPosFromAdapter.selected(position, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return protocolListItems.size();
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class myHolder extends RecyclerView.ViewHolder {
        TextView tv_header;
        TextView tv_name;

        private myHolder(View itemView) {
            super(itemView);
            tv_header =  itemView.findViewById(R.id.tv_header);
            tv_name =  itemView.findViewById(R.id.tv_name);
        }
    }
}
