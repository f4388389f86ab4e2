/*
 * Lists assessment parts by name in a RecyclerView, one assessment_bottom_sheet_item row each, and
 * reports taps to a SelectPosFromAdapter callback. The list is kept by reference, not copied, so
 * changes to it show only after the adapter is notified.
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

public class AssessmentBottomSheetAdapter extends RecyclerView.Adapter<AssessmentBottomSheetAdapter.MyHolder> {
    private final List<AssessmentPartListItem> assessmentPartListItems;
    private final SelectPosFromAdapter selectPosFromAdapter;
    Context context;

    public AssessmentBottomSheetAdapter(List<AssessmentPartListItem> assessmentPartListItems, Context context, SelectPosFromAdapter selectPosFromAdapter) {
        this.assessmentPartListItems = assessmentPartListItems;
        this.selectPosFromAdapter = selectPosFromAdapter;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.assessment_bottom_sheet_item, parent, false);
        MyHolder holder = new MyHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        AssessmentPartListItem item = assessmentPartListItems.get(position);
        holder.tv_name.setText(item.getAssessmentName());

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind, so it follows
                // moved rows. It is RecyclerView.NO_POSITION (-1) if the row is no longer bound.
                // The second argument is always an empty string.
                selectPosFromAdapter.selected(holder.getBindingAdapterPosition(), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return assessmentPartListItems.size();
    }


    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        private MyHolder(View itemView) {
            super(itemView);
            tv_name =  itemView.findViewById(R.id.tv_name);
        }
    }
}
