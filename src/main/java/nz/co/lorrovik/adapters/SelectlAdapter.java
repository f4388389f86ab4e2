/*
 * Lists selectable items, each a label with a checkbox that mirrors the item's chk flag. Tapping a
 * row clears that item's flag in the shared list, redraws every row and then reports the position
 * through SelectPosFromAdapter with an empty tag. A tap never sets the flag to true.
 */
package nz.co.lorrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.modals.SelectItem;

public class SelectlAdapter extends RecyclerView.Adapter<SelectlAdapter.myHolder> {
    /**
     * The click handler changes items in this list in place, so the caller's list sees the cleared
     * flags.
     */
    private List<SelectItem> symptomsarry;
    private Context context;
    SelectPosFromAdapter selectPosFromAdapter;

    public SelectlAdapter(List<SelectItem> symptomsarry, Context ctx, SelectPosFromAdapter selectPosFromAdapter) {
        this.symptomsarry = symptomsarry;
        this.context = ctx;
        this.selectPosFromAdapter = selectPosFromAdapter;
    }

    @Override
    public SelectlAdapter.myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selecting_item, parent, false);
        myHolder myHolderobj = new myHolder(view);
        return myHolderobj;
    }

    @Override
    public void onBindViewHolder(SelectlAdapter.myHolder holder, final int position) {
        final SelectItem playerposition = symptomsarry.get(position);
        holder.tv_header.setText(playerposition.getName());
        // The checkbox is set from the model on every bind, so a reused holder shows the current
        // item's state, not the previous one's.
        holder.checkBox.setChecked(playerposition.isChk());
        holder.container_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item at the captured position is unchecked and written back, then
                // notifyDataSetChanged rebinds every row so its checkbox appears unchecked before
                // the callback runs.
                SelectItem item = symptomsarry.get(position);
                item.setChk(false);
                symptomsarry.set(position,item);
                notifyDataSetChanged();

                selectPosFromAdapter.selected(position,"");
            }
        });

    }
    @Override
    public int getItemCount() {
        return symptomsarry.size();
    }

    public class myHolder extends RecyclerView.ViewHolder {
        private TextView tv_header;
        private CheckBox checkBox;
        private RelativeLayout container_text;

        public myHolder(View itemView) {
            super(itemView);
            tv_header = itemView.findViewById(R.id.tv_header);
            container_text = itemView.findViewById(R.id.container_text);
            checkBox = itemView.findViewById(R.id.checkBox);
        }
    }
}
