/*
 * Fills one row per AssessmentPartListItem with its assessment name and keeps the description line
 * hidden. A tap reports only the row position, with an empty string as the name argument.
 */
package nz.co.lorrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.model.AssessmentPartListItem;

/**
 * The assessment picker of the head-guard sheets: one row per assessment name, in the
 * assessment_headguard_bottom_sheet_item layout. A tap reports the row's position.
 */
public class AssessmentHeadguardBottomSheetAdapter extends RecyclerView.Adapter<AssessmentHeadguardBottomSheetAdapter.MyHolder> {
    private final List<AssessmentPartListItem> assessmentPartListItems;
    private final SelectPosFromAdapter selectPosFromAdapter;
    Context context;

    public AssessmentHeadguardBottomSheetAdapter(List<AssessmentPartListItem> assessmentPartListItems, Context context, SelectPosFromAdapter selectPosFromAdapter) {
        this.assessmentPartListItems = assessmentPartListItems;
        this.selectPosFromAdapter = selectPosFromAdapter;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.assessment_headguard_bottom_sheet_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        AssessmentPartListItem item = assessmentPartListItems.get(position);
        holder.tv_name.setText(item.getAssessmentName());
        // The description is hidden on every bind, so recycled rows never show one.
        holder.tv_name_desc.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time; it is RecyclerView.NO_POSITION (-1) if the row
                // is no longer bound, and that value is passed on unchecked.
                selectPosFromAdapter.selected(holder.getBindingAdapterPosition(), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return assessmentPartListItems.size();
    }


    /**
     * Keeps the two text views found once for each inflated row.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_name_desc;

        private MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name_desc = itemView.findViewById(R.id.tv_name_desc);
        }
    }
}
