/*
 * Binds SummaryItem rows showing position name, stage name, baseline, current value and change,
 * and forwards taps on an active row to a SummaryScreenListener with the row index. Inactive items
 * stay in the list and keep their index, but their container is collapsed with GONE, and no text
 * or listener is bound for them in that pass. Holders are recycled, so every active bind resets
 * the visibility and colours that an earlier bind may have changed.
 */
package nz.co.lorrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.interfaces.SummaryScreenListener;
import nz.co.lorrovik.model.SummaryItem;

public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.SummaryItemHolder> {

    private final List<SummaryItem> mSummaryItems;
    private final Context mContext;
    private final SummaryScreenListener mListener;

    public SummaryAdapter(List<SummaryItem> summaryItems, Context context, SummaryScreenListener listener) {
        this.mSummaryItems = summaryItems;
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public SummaryItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.summary_single_item, parent, false);
        SummaryItemHolder holder = new SummaryItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SummaryItemHolder holder, final int position) {
        final SummaryItem item = mSummaryItems.get(position);
        // Texts are filled only for active items; an inactive row keeps the text from its last
        // use, hidden behind GONE.
        if (item.isActive()) {
            holder.tv_position_name.setText(item.getPositionName());
            holder.tv_stage_name.setText(item.getStageName());
            holder.tv_baseline.setText(item.getBaseline());
            holder.tv_current.setText(item.getCurrent());
            holder.tv_change.setText(item.getChange());
        }
        if (item.isActive()) {
            // A recycled holder may have been hidden for an inactive item
            holder.summary_container.setVisibility(View.VISIBLE);
            holder.summary_container.setOnClickListener(view -> {
                // The index comes from this bind and counts hidden inactive items too, so it maps
                // straight back into mSummaryItems.
                mListener.onSummaryItemClicked(position);
            });
            // Colours are set on every active bind: the position name gets green text on a light
            // green background, and the other fields get oil text.
            holder.tv_position_name.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            holder.tv_position_name.setBackgroundResource(R.drawable.bg_green_light);
            holder.tv_stage_name.setTextColor(ContextCompat.getColor(mContext, R.color.oil));
            holder.tv_baseline.setTextColor(ContextCompat.getColor(mContext, R.color.oil));
            holder.tv_current.setTextColor(ContextCompat.getColor(mContext, R.color.oil));
            holder.tv_change.setTextColor(ContextCompat.getColor(mContext, R.color.oil));
        } else {
            holder.summary_container.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mSummaryItems.size();
    }

    class SummaryItemHolder extends RecyclerView.ViewHolder {
        LinearLayout summary_container;
        TextView tv_position_name;
        TextView tv_stage_name;
        TextView tv_baseline;
        TextView tv_current;
        TextView tv_change;

        SummaryItemHolder(View itemView) {
            super(itemView);
            summary_container = itemView.findViewById(R.id.summary_container);
            tv_position_name = itemView.findViewById(R.id.tv_position_name);
            // The stage name is shown in the view with id tv_detail_symptom, and the current value
            // in tv_result.
            tv_stage_name = itemView.findViewById(R.id.tv_detail_symptom);
            tv_baseline = itemView.findViewById(R.id.tv_baseline);
            tv_current = itemView.findViewById(R.id.tv_result);
            tv_change = itemView.findViewById(R.id.tv_change);
        }
    }
}
