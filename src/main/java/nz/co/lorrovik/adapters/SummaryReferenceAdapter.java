/*
 * Shows a list of summary items as rows, each with a position name, a stage name and a yes/no line
 * that marks whether the item's current score is within the normal range. onBindViewHolder fills
 * and shows active rows and hides inactive ones, and setNormalResultForItem picks a comparison
 * from the type of the item's assessment part and checks the current value against a
 * WRScat5Normative constant. A tap on an active row is passed to the listener with that row's
 * position. The holder reads the adapter's mContext in its constructor to size the yes/no buttons.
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
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceStanceDoubleLegFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceStanceSingleLegFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceStanceTandemFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceTandemGaitFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartCognitiveOrientationFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartDelayedRecallFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartDigitsBackwardsFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartFingerToNoseFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartImmediateMemoryFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartLongSymptomsFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartMonthsInReverseFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartNeckExamFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartNeurologicalFragment;
import nz.co.lorrovik.interfaces.SummaryScreenListener;
import nz.co.lorrovik.interfaces.WRScat5Normative;
import nz.co.lorrovik.model.SummaryItem;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class SummaryReferenceAdapter extends RecyclerView.Adapter<SummaryReferenceAdapter.SummaryItemHolder> {

    /**
     * Kept by reference as passed in; getItemCount and onBindViewHolder both read this same list.
     */
    private List<SummaryItem> mSummaryItems;
    /**
     * Used for colour lookups when binding and, from the holder's constructor, for the button text
     * size.
     */
    private Context mContext;
    /**
     * Receives the row position when an active row's container is tapped.
     */
    private SummaryScreenListener mListener;

    public SummaryReferenceAdapter(List<SummaryItem> summaryItems, Context activityContext, SummaryScreenListener listener) {
        super();
        this.mSummaryItems = summaryItems;
        this.mContext = activityContext;
        this.mListener = listener;
    }

    @Override
    public SummaryItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout and viewType is ignored; attachToRoot is false because
        // the RecyclerView adds the row view itself.
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.summary_reference_single_item, parent, false);

        return new SummaryItemHolder(itemView);
    }

    /**
     * @param holder   SummaryItemsHolder
     * @param position int of item position
     */
    @Override
    public void onBindViewHolder(final SummaryItemHolder holder, final int position) {

        // Throws if position is outside the list, so the list must not shrink without the adapter
        // being told.
        final SummaryItem item = mSummaryItems.get(position);

        // Only active items get text and a result; an inactive row keeps whatever a recycled
        // holder last showed, but it is hidden below.
        if (item.isActive()) {
            holder.tv_position_name.setText(item.getPositionName());
            holder.tv_stage_name.setText(item.getStageName());
            // When setNormalResultForItem sets nothing (null or em-dash current, or a part type it
            // does not list), the yes/no line keeps the state from this holder's previous bind.
            setNormalResultForItem(item, holder.normal_result);
            holder.normal_result.changeOption(false);
        }

        if (item.isActive()) {
            holder.summary_container.setVisibility(View.VISIBLE);
            // The lambda captures the position at bind time, so the listener gets the index this
            // row had when it was last bound.
            holder.summary_container.setOnClickListener(v -> mListener.onSummaryItemClicked(position));
            holder.tv_position_name.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            holder.tv_position_name.setBackgroundResource(R.drawable.bg_green_light);
            holder.tv_stage_name.setTextColor(ContextCompat.getColor(mContext, R.color.oil));
        } else {
            // Visibility is set to GONE here and back to VISIBLE in the active branch, so a
            // recycled holder that was once inactive is shown again when rebound to an active
            // item.
            holder.summary_container.setVisibility(View.GONE);
        }
    }

    /**
     * Sets YES or NO only when current is neither null nor the em-dash placeholder and the part
     * type is one of those listed. Every numeric branch parses current with Integer.parseInt, so a
     * non-numeric string throws NumberFormatException.
     */
    private void setNormalResultForItem(SummaryItem item, TwoOptionQuestionLine normal_result) {

        if ((item.getCurrent() != null)
                && (!AssessmentNewActivity1.EM_DASH.equals(item.getCurrent()))) {

            // The instanceof checks run in order and the first match wins. The comparison differs
            // by part: long symptoms uses <=, the three balance stance parts use <, neck exam and
            // neurological need an exact match, tandem gait compares against a checkmark string,
            // and the rest use >.
            if (item.getAssessmentPart() instanceof AssessmentPartLongSymptomsFragment) {

                // Lower is normal here. With a limit of 5, a current of "5" gives YES and "6"
                // gives NO.
                if (Integer.parseInt(item.getCurrent()) <= WRScat5Normative.LONG_SYMPTOMS) {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.YES);

                } else {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            else if (item.getAssessmentPart() instanceof AssessmentPartImmediateMemoryFragment) {

                // The score must be strictly above the limit. With a limit of 10, "10" gives NO
                // and "11" gives YES.
                if (Integer.parseInt(item.getCurrent()) > WRScat5Normative.IMMEDIATE_MEMORY) {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.YES);

                } else {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            else if (item.getAssessmentPart() instanceof AssessmentPartCognitiveOrientationFragment) {

                if (Integer.parseInt(item.getCurrent()) > WRScat5Normative.COGNITIVE_ORIENTATION) {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.YES);

                } else {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            else if (item.getAssessmentPart() instanceof AssessmentPartDigitsBackwardsFragment) {

                if (Integer.parseInt(item.getCurrent()) > WRScat5Normative.DIGITS_BACKWARDS) {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.YES);

                } else {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            else if (item.getAssessmentPart() instanceof AssessmentPartMonthsInReverseFragment) {

                if (Integer.parseInt(item.getCurrent()) > WRScat5Normative.MONTHS_IN_REVERSE) {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.YES);

                } else {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            else if (item.getAssessmentPart() instanceof AssessmentPartBalanceTandemGaitFragment) {

                // Tandem gait stores a symbol, not a number, so nothing is parsed; compareTo
                // returning 0 means the strings are equal, and any other text gives NO.
                if (item.getCurrent().compareTo(mContext.getResources().getString(R.string.generic_checkmark)) == 0) {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.YES);

                } else {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            else if (item.getAssessmentPart() instanceof AssessmentPartNeckExamFragment) {

                // Only an exact match with the constant counts as normal, and any other number
                // gives NO.
                if (Integer.parseInt(item.getCurrent()) == WRScat5Normative.NECK_EXAM) {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.YES);

                } else {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            else if (item.getAssessmentPart() instanceof AssessmentPartFingerToNoseFragment) {

                if (Integer.parseInt(item.getCurrent()) > WRScat5Normative.FINGER_TO_NOSE) {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.YES);

                } else {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            else if (item.getAssessmentPart() instanceof AssessmentPartBalanceStanceDoubleLegFragment) {

                // The score must be strictly below the limit. With a limit of 3, "2" gives YES and
                // "3" gives NO.
                if (Integer.parseInt(item.getCurrent()) < WRScat5Normative.BALANCE_STANCE_DOUBLE_LEG) {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.YES);

                } else {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            else if (item.getAssessmentPart() instanceof AssessmentPartBalanceStanceSingleLegFragment) {

                if (Integer.parseInt(item.getCurrent()) < WRScat5Normative.BALANCE_STANCE_SINGLE_LEG) {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.YES);

                } else {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            else if (item.getAssessmentPart() instanceof AssessmentPartBalanceStanceTandemFragment) {

                if (Integer.parseInt(item.getCurrent()) < WRScat5Normative.BALANCE_STANCE_TANDEM) {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.YES);

                } else {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            else if (item.getAssessmentPart() instanceof AssessmentPartNeurologicalFragment) {

                // As with the neck exam, only an exact match gives YES.
                if (Integer.parseInt(item.getCurrent()) == WRScat5Normative.NEUROLOGICAL) {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.YES);

                } else {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            else if (item.getAssessmentPart() instanceof AssessmentPartDelayedRecallFragment) {

                if (Integer.parseInt(item.getCurrent()) > WRScat5Normative.DELAYED_RECALL) {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.YES);

                } else {

                    normal_result.setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Inactive items are counted and bound too; their container is GONE, so they take up no
        // space.
        return mSummaryItems.size();
    }


    /**
     * Declared as an inner class, not a static one, so that its constructor can read the adapter's
     * mContext.
     */
    class SummaryItemHolder extends RecyclerView.ViewHolder {

        LinearLayout summary_container;
        TextView tv_position_name, tv_stage_name;
        TwoOptionQuestionLine normal_result;


        SummaryItemHolder(View itemView) {

            super(itemView);

            this.summary_container = (LinearLayout)itemView.findViewById(R.id.summary_container);
            this.tv_position_name = (TextView) itemView.findViewById(R.id.tv_position_name);
            // The stage name goes into the view with id tv_detail_symptom.
            this.tv_stage_name = (TextView) itemView.findViewById((R.id.tv_detail_symptom));
            this.normal_result = itemView.findViewById(R.id.summary_reference_options);

            // This runs once per holder and not on every bind, because holders are reused across
            // items.
            this.normal_result.getAffirmativeButton().setTextSize(mContext.getResources().getDimension(R.dimen.s5));
            this.normal_result.getNegativeButton().setTextSize(mContext.getResources().getDimension(R.dimen.s5));
        }
    }
}
