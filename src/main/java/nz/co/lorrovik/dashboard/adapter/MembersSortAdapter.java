/*
 * Displays people in a RecyclerView grouped by the capitalised first letter of each first name.
 * The first row of each letter shows a letter tag, people with a join request show a pending
 * marker, and the person's text fills both the name and the avatar. The section helpers scan the
 * data list in order, so equal first letters should be adjacent; otherwise a letter's tag appears
 * only at its earliest row. Every first name must be non-null and non-empty, because charAt(0) is
 * read on each bind.
 */
package nz.co.lorrovik.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Person;
import nz.co.lorrovik.widget.AvatarView;
import nz.co.lorrovik.widget.RegularTextView;

public class MembersSortAdapter extends RecyclerView.Adapter<MembersSortAdapter.ViewHolder> {

    private List<Person> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    // data is passed into the constructor
    public MembersSortAdapter(Context context, List<Person> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The child views are looked up once per holder here and reused on every rebind.
        View view = mInflater.inflate(R.layout.activity_my_members_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.imgMember = (AvatarView) view.findViewById(R.id.img_member);
        holder.tvName = (RegularTextView) view.findViewById(R.id.tv_name);
        holder.tvTag = (RegularTextView) view.findViewById(R.id.tv_tag);
        holder.containerTag = (RelativeLayout) view.findViewById(R.id.tag_container);
        holder.containerPendingMember = (RelativeLayout) view.findViewById(R.id.pending_member_container);
        return holder;
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Compares this row with the first row that shares its letter. For Adam, Alice, Ben,
        // position 1 maps to 'A', whose first row is 0, so its tag is hidden. Position 2 maps to
        // 'B', first found at 2, so "B" shows. Each bind scans from the start of the list.
        int section = getPositionForSection(getSectionForPosition(position)); // first position of the current section
        if (position == section) { // set visible tag
            holder.containerTag.setVisibility(View.VISIBLE);
            holder.tvTag.setVisibility(View.VISIBLE);
            char firstCharOfPerson = mData.get(position).getFirstName().charAt(0); // character of person for tag

            // set capitalized tag
            holder.tvTag.setText(String.valueOf(Character.toUpperCase(firstCharOfPerson)));
        } else { // hide tag
            holder.containerTag.setVisibility(View.GONE);
            holder.tvTag.setVisibility(View.GONE);
        }

        // set visibility for member pending
        if (mData.get(position).getJoinRequestId() != null) {
            // Visibility is set in both branches because holders are reused and would otherwise
            // keep the previous person's marker.
            holder.containerPendingMember.setVisibility(View.VISIBLE);
        } else {
            holder.containerPendingMember.setVisibility(View.GONE);
        }

        // set item click
        if (mOnItemClickListener != null) {
            // The listener is attached only if one was set before binding, and it reports the
            // position captured when this row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }

            });
        }

        // Both the name and the avatar text come from Person.toString().
        holder.tvName.setText(mData.get(position).toString());
        holder.imgMember.setText(mData.get(position).toString());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {

        RegularTextView tvName;
        RegularTextView tvTag; // tag char
        AvatarView imgMember;
        RelativeLayout containerTag;
        RelativeLayout containerPendingMember;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    // set recycler item click listener
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * update member list data
     */
    public void updateList(List<Person> data) {
        // The given list is kept by reference, not copied, and every row is rebound.
        mData = data;
        notifyDataSetChanged();
    }

    // convenience method for getting data at click position
    public Object getItem(int id) {
        return mData.get(id);
    }

    public int getSectionForPosition(int position) {
        return Character.toUpperCase(mData.get(position).getFirstName().charAt(0));
    }

    /**
     * Returns the first index whose uppercased first letter equals the section, or -1 if there is
     * none. From onBindViewHolder a match always exists, because the row itself qualifies.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getFirstName();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
}
