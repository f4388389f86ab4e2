/*
 * Binds BaseLineMembersItem entries to dashboard_baseline_members_item rows. Each row shows the
 * member's name, the group text and a picture loaded by Picasso, and shows either the view label
 * or the create label depending on the item's mode. Taps on the member container report the row
 * position and member name. The adapter uses the list it is given directly.
 */
package nz.co.lorrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.modals.BaseLineMembersItem;

/**
 * RecyclerView of baseline members; each row shows the member's picture, name and group, and offers
 * "view" or "create" as the item's mode says. A row click reports its position and member name
 * through selectPosFromAdapter.
 */
public class BaseLineMembersAdapter extends RecyclerView.Adapter<BaseLineMembersAdapter.myHolder> {
    List<BaseLineMembersItem> membersarry;
    Context context;
    private SelectPosFromAdapter selectPosFromAdapter;

    public BaseLineMembersAdapter(List<BaseLineMembersItem> membersarry, Context ctx, SelectPosFromAdapter selectPosFromAdapter) {
        this.membersarry = membersarry;
        this.context = ctx;
        this.selectPosFromAdapter = selectPosFromAdapter;
    }

    @Override
    public BaseLineMembersAdapter.myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_baseline_members_item, parent, false);
        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseLineMembersAdapter.myHolder holder, final int position) {
        final BaseLineMembersItem member = membersarry.get(position);
        holder.tv_name.setText(member.getMembername());
        holder.tv_group.setText(member.getGroup());
        String picurl = member.getPicurl();
        // When there is a URL, Picasso loads the image asynchronously into the recycled ImageView.
        if (picurl != null && !picurl.isEmpty()) {
            Picasso.get().load(picurl).into(holder.img_member);
        } else {
            // When there is no URL, the pending request for this view is cancelled and the image
            // is cleared, so a picture from an earlier row neither arrives late nor stays visible.
            Picasso.get().cancelRequest(holder.img_member);
            holder.img_member.setImageDrawable(null);
        }
        // The mode is matched case-insensitively: "VIEW" shows the view label, while "create", any
        // other text or null shows the create label.
        boolean view = "view".equalsIgnoreCase(member.getPeopleViewOrCreate());
        holder.tv_view.setVisibility(view ? View.VISIBLE : View.GONE);
        holder.tv_create.setVisibility(view ? View.GONE : View.VISIBLE);
        // The listener is set on the member container, not the whole row, so taps outside that
        // container report nothing.
        holder.container_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time so it follows later moves; the name is the one
                // captured at bind time.
                selectPosFromAdapter.selected(holder.getAdapterPosition(), member.getMembername());
            }
        });
    }

    @Override
    public int getItemCount() {
        return membersarry.size();
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    public class myHolder extends RecyclerView.ViewHolder {

        private TextView tv_name, tv_group, tv_view, tv_create;
        private ImageView img_member;
        private View container_member;

        private myHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            // The group text is written into the view whose id is tv_filtered_players.
            tv_group = itemView.findViewById(R.id.tv_filtered_players);
            tv_view = itemView.findViewById(R.id.tv_view);
            tv_create = itemView.findViewById(R.id.tv_create);
            img_member = itemView.findViewById(R.id.img_member);
            container_member = itemView.findViewById(R.id.container_member);
        }
    }
}
