/*
 * Shows player event entries in a RecyclerView, one card per item with name, team, date, event
 * label and picture. Each card tap reports the row's position through SelectPosFromAdapter with an
 * empty tag. The picture is loaded from the item's URL with Picasso, and is cleared when the item
 * has none.
 */
package nz.co.lorrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.modals.SelectPlayerEventItem;

public class SelectPlayerEventAdapter extends RecyclerView.Adapter<SelectPlayerEventAdapter.myHolder> {
    /**
     * Held by reference, so changes made to this list by the caller show up after the adapter is
     * notified.
     */
    List<SelectPlayerEventItem> membersarry;
    Context context;
    boolean isToggle = false;
    private SelectPosFromAdapter selectPosFromAdapter;

    public SelectPlayerEventAdapter(List<SelectPlayerEventItem> membersarry, Context ctx, SelectPosFromAdapter selectPosFromAdapter) {
        this.membersarry = membersarry;
        this.selectPosFromAdapter = selectPosFromAdapter;
        this.context = ctx;

    }
    @Override
    public SelectPlayerEventAdapter.myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false is required here because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_player_n_event, parent, false);
        myHolder myHolderobj = new myHolder(view);
        return myHolderobj;
    }

    @Override
    public void onBindViewHolder(SelectPlayerEventAdapter.myHolder holder, final int position) {
        final SelectPlayerEventItem playerposition = membersarry.get(position);
        holder.tv_name.setText(playerposition.getMembername());
        // The labels are fixed English prefixes joined to the values, so a null team shows as
        // "Team: null".
        holder.tv_team.setText("Team: " +playerposition.getTeam());
        holder.tv_date.setText("Date: "+playerposition.getDate());
        // With a null picture URL any pending load is cancelled and the image is cleared, so a
        // recycled holder does not keep the previous player's picture.
        if(playerposition.getPicurl() != null){
            // Picasso loads into the view in the background, and a later load into the same reused
            // view replaces the earlier request.
            Picasso.get().load(playerposition.getPicurl()).into(holder.img_member);
        } else {
            Picasso.get().cancelRequest(holder.img_member);
            holder.img_member.setImageDrawable(null);
        }
        holder.tv_event.setText("Event: "+playerposition.getEvent());
        // A new listener is set on every bind and captures the position at bind time, which is
        // what the callback receives.
        holder.container_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosFromAdapter.selected(position,"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return membersarry.size();
    }

    /**
     * Looks up each child view once per item view so binding only sets values.
     */
    public class myHolder extends RecyclerView.ViewHolder {

        private TextView tv_event,tv_date,tv_team,tv_name;
        private ImageView img_member;
        private RelativeLayout container_member;

        private myHolder(View itemView) {
            super(itemView);

            tv_event = itemView.findViewById(R.id.tv_event);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_team = itemView.findViewById(R.id.tv_team);
            tv_name = itemView.findViewById(R.id.tv_name);
            img_member = itemView.findViewById(R.id.img_member);
            container_member = itemView.findViewById(R.id.container_member);

        }
    }
}
