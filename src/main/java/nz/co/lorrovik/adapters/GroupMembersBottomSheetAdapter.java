/*
 * Binds player rows into a searchable bottom sheet, built on a generic filter adapter that calls
 * onBindData for each row, performFilter when the sheet's search field changes, and onItemClick on
 * a tap. Each row shows the player's name and, when the supplied assessment lists hold an entry
 * with that player's id, the date part of the most recent baseline and suspected concussion. A
 * return-to-play stage number appears only when the player is out of play and has a stage. Clicks
 * are passed on through SelectPosFromAdapter with the row position and an empty tag.
 */
package nz.co.lorrovik.adapters;

import android.content.Context;
import android.view.View;

import com.lanreno.genericadapter.GenericFilterAdapter;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.impacthub.databinding.AssessmentHeadguardBottomSheetItemBinding;
import nz.co.lorrovik.impacthub.databinding.HeadguardBottomSheetBinding;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.model.PlayerData;

public class GroupMembersBottomSheetAdapter extends GenericFilterAdapter<PlayerData, AssessmentHeadguardBottomSheetItemBinding> {
    private SelectPosFromAdapter selectPosFromAdapter;
    List<PlayerData> groupMembersListItems;
    boolean isToggle = false;
    Context context;
    private HeadguardBottomSheetBinding headguardBottomSheetBinding;

    /**
     * Start as empty lists so an adapter made with the shorter constructor shows no dates: both
     * loops in onBindData run zero times.
     */
    private List<Assessment> mostRecentBaselines = new ArrayList<>();
    private List<Assessment> mostRecentSuspectedConcussions = new ArrayList<>();

    public GroupMembersBottomSheetAdapter(ArrayList<PlayerData> groupMembersListItems, Context ctx, HeadguardBottomSheetBinding headguardBottomSheetBinding, SelectPosFromAdapter selectPosFromAdapter) {
        super(ctx, groupMembersListItems);
        this.groupMembersListItems = groupMembersListItems;
        this.selectPosFromAdapter = selectPosFromAdapter;
        this.context = ctx;
        this.headguardBottomSheetBinding = headguardBottomSheetBinding;
    }

    /**
     * Stores the two assessment lists as given; later changes to those lists are seen on the next
     * bind.
     */
    public GroupMembersBottomSheetAdapter(ArrayList<PlayerData> groupMembersListItems, Context ctx, HeadguardBottomSheetBinding headguardBottomSheetBinding, SelectPosFromAdapter selectPosFromAdapter,
                                          List<Assessment> mostRecentBaselines, List<Assessment> mostRecentSuspectedConcussions) {
        super(ctx, groupMembersListItems);
        this.groupMembersListItems = groupMembersListItems;
        this.selectPosFromAdapter = selectPosFromAdapter;
        this.context = ctx;
        this.headguardBottomSheetBinding = headguardBottomSheetBinding;
        this.mostRecentBaselines = mostRecentBaselines;
        this.mostRecentSuspectedConcussions = mostRecentSuspectedConcussions;
    }

    @Override
    public void onItemClick(PlayerData item, int position) {
        // The second argument is always an empty string here; the receiver gets only the position.
        selectPosFromAdapter.selected(position, "");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.assessment_headguard_bottom_sheet_item;
    }

    @Override
    public void onBindData(PlayerData pd, final int position, AssessmentHeadguardBottomSheetItemBinding binding) {
        if (pd != null) {
            binding.tvName.setText(pd.getName());
            // All three extra labels are hidden first so a reused row binding never keeps another
            // player's dates or stage; only a match below turns one back on.
            binding.tvNameDesc.setVisibility(View.GONE);
            binding.tvNameDetail.setVisibility(View.GONE);
            binding.tvRtpStage.setVisibility(View.GONE);

            // Only the first assessment whose player id matches is shown, because the loop breaks
            // on it; list order decides which one counts as most recent.
            for (Assessment baseline : mostRecentBaselines) {
                if (baseline.playerID == pd.playerId) {
                    binding.tvNameDesc.setVisibility(View.VISIBLE);
                    // substring(0, 10) keeps the first ten characters of the date-time text, i.e.
                    // its date part, so assessmentDateTime must be at least ten characters long or
                    // this throws StringIndexOutOfBoundsException.
                    binding.tvNameDesc.setText(String.format(context.getResources().getString(R.string.member_list_bl_log_date), baseline.assessmentDateTime.substring(0, 10)));
                    break;
                }
            }

            for (Assessment suspectedConcussion : mostRecentSuspectedConcussions) {
                if (suspectedConcussion.playerID == pd.playerId) {
                    binding.tvNameDetail.setVisibility(View.VISIBLE);
                    binding.tvNameDetail.setText(String.format(context.getResources().getString(R.string.member_list_suscon_log_date), suspectedConcussion.assessmentDateTime.substring(0, 10)));
                    break;
                }
            }

            // Display rtp stage only when out of play and a stage is set
            if ("OUT_OF_PLAY".equals(pd.fitForPlayStatus) && pd.rtpStageNumber != null) {
                binding.tvRtpStage.setVisibility(View.VISIBLE);
                binding.tvRtpStage.setText(String.valueOf(pd.rtpStageNumber));
            }

        }
    }

    @Override
    public View getSearchField() {
        // The generic adapter reads the query from this view, the search box in the sheet's own
        // binding.
        return headguardBottomSheetBinding.actionSearch;
    }

    @Override
    public ArrayList<PlayerData> performFilter(String query, ArrayList<PlayerData> contextData) {
        // Case-insensitive substring match on the name: the query "an" keeps both "Anna" and
        // "Dan", and an empty query keeps every player because contains("") is always true.
        ArrayList<PlayerData> data = new ArrayList<>();

        for (PlayerData item : contextData) {
            if (item.getName().toLowerCase().contains(query.toLowerCase()))
                data.add(item);
        }
        return data;
    }

    @Override
    public ArrayList<PlayerData> performFilter(List<Integer> constraints, ArrayList<PlayerData> contextData) {
        return null;
    }
}
