/*
 * Lists players in the dashboard baseline view, marks each as having a completed baseline or not,
 * and lets the user start a new or repeated baseline assessment for a player. Tapping Create or
 * Redo stores that player, starts two background loads (the player's teams and past assessment
 * mode results), and synchronously builds a list of baseline assessment types from the player's
 * team protocols, which is shown in a bottom sheet. Picking an item either launches the assessment
 * screen directly or, for SCAT5 baseline under a WR protocol, opens a second sheet of mode
 * scenarios. The adapter's fields carry the tapped player's state between these steps, so only one
 * player's flow is tracked at a time.
 */
package nz.co.lorrovik.dashboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanreno.genericadapter.GenericAdapter;
import com.lanreno.genericadapter.GenericFilterAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nz.co.lorrovik.adapters.AssessmentBottomSheetAdapter;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.customviews.CustomGridLayoutManager;
import nz.co.lorrovik.dashboard.activity.DashboardActivity;
import nz.co.lorrovik.dashboard.activity.NewBaseLineInstructionActivity;
import nz.co.lorrovik.dashboard.fragment.AssessmentHistoryForPlayerFragment;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.image.ImageSyncService;
import nz.co.lorrovik.datasource.json.AssessmentModeResult;
import nz.co.lorrovik.datasource.json.Protocol;
import nz.co.lorrovik.datasource.json.ProtocolComponent;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.datasource.task.LoadAssessmentModeResultsByPlayerTask;
import nz.co.lorrovik.datasource.task.LoadTeamsByPlayerTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.enums.AssessmentModesEnum;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.ModeScenarioEnum;
import nz.co.lorrovik.impacthub.databinding.AssessmentBottomSheetItemBinding;
import nz.co.lorrovik.impacthub.databinding.DashboardBaselineFrgBinding;
import nz.co.lorrovik.impacthub.databinding.DashboardBaselineMembersItemBinding;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.model.AssessmentPartListItem;
import nz.co.lorrovik.model.PlayerData;

/**
 * Overrides the GenericFilterAdapter hooks: the row layout, row binding, the search field, and the
 * name and team filters.
 */
@SuppressWarnings("rawtypes")
public class DashboardBaselinePlayersAdapter extends GenericFilterAdapter<PlayerData, DashboardBaselineMembersItemBinding> {

    private String TAG = this.getClass().getSimpleName();

    private Context context;
    private DashboardBaselineFrgBinding binding;
    private BottomSheetDialog assessmentListBottomSheet;

    /**
     * Items for the assessment-type sheet, rebuilt on every Create or Redo tap and handed to the
     * sheet's adapter, so positions reported back through selectAssessmentPos index into this same
     * list.
     */
    private List<AssessmentPartListItem> assessmentPartListItems = new ArrayList<>();

    /**
     * Player whose Create or Redo was tapped last; read by both selection callbacks to fill the
     * player id and name extras.
     */
    private PlayerData playerData;
    /**
     * Source assessment id from the first mode result that has one; passed on only for scenarios
     * other than FULL.
     */
    Integer sourceAsxId;
    /**
     * Id of the first team returned for the player, or null while none has been loaded.
     */
    Integer teamId;
    /**
     * Scenario sent when an assessment starts directly from the type sheet; initialised to FULL.
     */
    ModeScenarioEnum modeScenario = ModeScenarioEnum.FULL;
    /**
     * Mode results marked not normal, plus synthetic not-normal entries for modes that are absent
     * from the player's results.
     */
    List<AssessmentModeResult> abnormalModeList = new ArrayList<>();
    /**
     * Scenarios offered in the mode sheet: only FULL, unless mode results were loaded, in which
     * case every ModeScenarioEnum value.
     */
    ArrayList<ModeScenarioEnum> modeScenarioList = new ArrayList<>();
    /**
     * Ids of players with a completed baseline; membership picks the Completed/Redo row variant,
     * and every other player gets Incomplete/Create.
     */
    private Set<Integer> blCompletedPlayerIdSet;
    private Set<Integer> blIncompletePlayerIdSet;

    /**
     * Receives the tapped position in the assessment-type sheet; types that are not baseline types
     * are ignored.
     */
    private SelectPosFromAdapter selectAssessmentPos = new SelectPosFromAdapter() {
        @Override
        public void selected(int pos, String item) {
            AssessmentPartListItem assessmentPartListItem = assessmentPartListItems.get(pos);
            if (!AssessmentType.isBaselineType(assessmentPartListItem.getAssessmentType())) {
                return;
            }
            // SCAT5 baseline under a WR protocol needs a scenario choice first, so it opens the
            // mode sheet instead of launching directly.
            if (AssessmentType.SCAT5_BASELINE.equals(assessmentPartListItem.getAssessmentType())
                    && ProtocolType.isWRProtocolType(assessmentPartListItem.getProtocolType())) {
                // This replaces assessmentListBottomSheet with the new mode sheet, so later
                // dismiss calls act on the mode sheet.
                showModeScenarioListBottomSheet(assessmentPartListItem.getProtocolType(), assessmentPartListItem.getAssessmentType());
                // modeScenarioList holds only FULL until the mode results load with at least one
                // entry, after which it holds every ModeScenarioEnum value, so whether the
                // instruction screen also starts depends on that load having finished.
                if (modeScenarioList.contains(ModeScenarioEnum.REDO) || modeScenarioList.contains(ModeScenarioEnum.UPDATE)) {
                    Intent intent1 = new Intent(context.getApplicationContext(), NewBaseLineInstructionActivity.class);
                    context.startActivity(intent1);
                }
            } else {
                // Every other baseline type launches the assessment screen at once with the type,
                // the protocol, the modeScenario field, and the stored player and team.
                Intent assessmentIntent = new Intent(context.getApplicationContext(), AssessmentNewActivity1.class);
                assessmentIntent.putExtra("AssessmentType", assessmentPartListItem.getAssessmentType());
                assessmentIntent.putExtra("ProtocolType", assessmentPartListItem.getProtocolType());
                assessmentIntent.putExtra("modeScenario", modeScenario);
                assessmentIntent.putExtra("playerId", playerData.playerId);
                assessmentIntent.putExtra("playerName", playerData.firstName + " " + playerData.lastName);
                // teamId is whatever the team load has set by this point, possibly null.
                assessmentIntent.putExtra("teamId", teamId);
                context.startActivity(assessmentIntent);
            }
        }
    };


    /**
     * Keeps the two id sets by reference; onBindData reads them each time a row is bound.
     */
    public DashboardBaselinePlayersAdapter(Context context, DashboardBaselineFrgBinding binding, ArrayList<PlayerData> players, Set<Integer> baselineCompletedPlayerIdSet,
                                           Set<Integer> baselineIncompletePlayerIdSet) {
        super(context, players);
        this.context = context;
        this.binding = binding;
        this.blCompletedPlayerIdSet = baselineCompletedPlayerIdSet;
        this.blIncompletePlayerIdSet = baselineIncompletePlayerIdSet;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dashboard_baseline_members_item;
    }

    /**
     * Rows are recycled, so both branches set all four status views and the click listener
     * explicitly instead of relying on the previous row's state.
     */
    @Override
    public void onBindData(PlayerData data, int pos, DashboardBaselineMembersItemBinding binding) {
        if (data != null) {
            if (data.getName() != null) {
                binding.tvName.setText(data.getName());
            }
            // Without a photo, the player's name is given to the image view as text.
            if (data.photo != null) {
                ImageSyncService.loadCircleImage(data.photo, binding.imgMember, R.drawable.default_player);
            } else {
                binding.imgMember.setText(data.getName());
            }
            if (blCompletedPlayerIdSet.contains(data.playerId)) {
                binding.tvCompleted.setVisibility(View.VISIBLE);
                binding.tvIncomplete.setVisibility(View.GONE);
                binding.tvRedo.setVisibility(View.VISIBLE);
                binding.tvCreate.setVisibility(View.GONE);
                // The two load tasks run asynchronously, so teamId, sourceAsxId, abnormalModeList
                // and modeScenarioList are cleared here and filled when the loads finish; until
                // then only FULL is offered. Only the list built by getAssessmentPartListItems is
                // filled synchronously before the sheet is shown.
                binding.tvRedo.setOnClickListener(view -> {
                    playerData = data;
                    teamId = null;
                    sourceAsxId = null;
                    abnormalModeList.clear();
                    modeScenarioList = new ArrayList<>(Arrays.asList(ModeScenarioEnum.FULL));
                    new LoadTeamsByPlayerTask(teamPostTaskListener, data.playerId).execute();
                    new LoadAssessmentModeResultsByPlayerTask(assessmentModeResultPostTaskListener, data.playerId).execute();
                    // Must run before the sheet is shown, because the sheet's adapter takes the
                    // list as it stands at that moment.
                    getAssessmentPartListItems(data);
                    showAssessmentListBottomSheet(assessmentPartListItems);
                });
            } else {
                binding.tvCompleted.setVisibility(View.GONE);
                binding.tvIncomplete.setVisibility(View.VISIBLE);
                binding.tvRedo.setVisibility(View.GONE);
                binding.tvCreate.setVisibility(View.VISIBLE);
                // Same flow as the Redo handler; the row's status decides only which button is
                // visible.
                binding.tvCreate.setOnClickListener(view -> {
                    playerData = data;
                    teamId = null;
                    sourceAsxId = null;
                    abnormalModeList.clear();
                    modeScenarioList = new ArrayList<>(Arrays.asList(ModeScenarioEnum.FULL));
                    new LoadTeamsByPlayerTask(teamPostTaskListener, data.playerId).execute();
                    new LoadAssessmentModeResultsByPlayerTask(assessmentModeResultPostTaskListener, data.playerId).execute();
                    getAssessmentPartListItems(data);
                    showAssessmentListBottomSheet(assessmentPartListItems);
                });
            }
            // Opens the player's assessment history over the main container and adds it to the
            // back stack, so Back returns to this list.
            binding.tvView.setOnClickListener(v -> {
                try {
                    AssessmentHistoryForPlayerFragment assessmentHistoryFragment = new AssessmentHistoryForPlayerFragment(data);
                    // Only a DashboardActivity host is used for the transaction; with any other
                    // context the tap does nothing.
                    if (context instanceof DashboardActivity) {
                        FragmentTransaction ft = ((DashboardActivity) context).getSupportFragmentManager().beginTransaction();
                        ft.add(R.id.main_container, assessmentHistoryFragment);
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                } catch (IllegalStateException e) {
                    Log.e("IllegalStateException", "ex:" + e);
                }
            });
        }
    }

    /**
     * Builds the sheet items synchronously from ServerAggregator: first the player's teams, then
     * the protocols of those teams. Each protocol's components are mapped to assessment types,
     * kept only if they are baseline types, and de-duplicated per protocol. For example, a
     * protocol with two components of the same baseline type and one non-baseline component yields
     * one item. The same type can still appear once for each protocol, and HashSet iteration
     * leaves the item order within a protocol unfixed.
     */
    private void getAssessmentPartListItems(PlayerData data) {
        // Cleared in place instead of replaced, so the field keeps the same list object that
        // selectAssessmentPos reads.
        assessmentPartListItems.clear();
        List<TeamInfo> teamInfos = ServerAggregator.get().getTeamsByPlayer(data.playerId);
        Set<Protocol> protocols = ServerAggregator.get().getProtocolsByTeamIds(teamInfos);
        for (Protocol protocol : protocols) {
            Set<AssessmentType> typesSet = new HashSet<>();
            for (ProtocolComponent component : protocol.components) {
                AssessmentType assessmentType = AssessmentType.fromId(component.assessmentTypeId);
                if (AssessmentType.getBaselineTypes().contains(assessmentType)) {
                    typesSet.add(assessmentType);
                }
            }
            typesSet.forEach(assessmentType -> assessmentPartListItems.add(new AssessmentPartListItem(context, assessmentType, protocol.protocolType)));
        }
    }

    @Override
    public View getSearchField() {
        return binding.actionSearch;
    }

    @Override
    public void onItemClick(PlayerData playerData, int i) {

    }

    /**
     * Case-insensitive substring match on getName(); empty text matches every player, and for
     * example "ann" matches the name "Joanna".
     */
    @Override
    public ArrayList<PlayerData> performFilter(String text, ArrayList<PlayerData> originalList) {
        ArrayList<PlayerData> tempList = new ArrayList<>();
        for (PlayerData data : originalList) {
            if (data.getName().toLowerCase().contains(text.toLowerCase())) {
                tempList.add(data);
            }
        }
        return tempList;
    }

    /**
     * Keeps players whose teamId is in the given list. Players with no teamId never match, and an
     * empty list gives an empty result.
     */
    @Override
    public ArrayList<PlayerData> performFilter(List<Integer> teamIds, ArrayList<PlayerData> originalList) {
        if (teamIds == null) return originalList;//return original list when no team filter is set
        ArrayList<PlayerData> tempFilteredList = new ArrayList<>();
        for (PlayerData data : originalList) {
            if (data.teamId != null && teamIds.contains(data.teamId)) {
                tempFilteredList.add(data);
            }
        }
        return tempFilteredList;
    }

    /**
     * Clears both filters, then empties the search box without submitting a query and drops its
     * focus; the search field must be a SearchView for the cast to succeed.
     */
    public void clearFilter() {
        clearAllFilters();
        ((SearchView) getSearchField()).setQuery("", false);
        getSearchField().clearFocus();
    }

    /**
     * Builds a new dialog on every call and stores it in assessmentListBottomSheet so the dismiss
     * button can reach it.
     */
    private void showAssessmentListBottomSheet(List<AssessmentPartListItem> assessmentPartListItems) {
        //Inflate the dialog with custom view
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the BottomSheetDialog supplies the container.
        View view = inflater.inflate(R.layout.nw_create_bottom_sheet, null);

        view.findViewById(R.id.bottom_sheet_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assessmentListBottomSheet.dismiss();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.list_recylerview);
        recyclerView.setLayoutManager(new CustomGridLayoutManager(context.getApplicationContext(), 1, false));
        recyclerView.setAdapter(new AssessmentBottomSheetAdapter(assessmentPartListItems, context, selectAssessmentPos));

        assessmentListBottomSheet = new BottomSheetDialog(context);
        assessmentListBottomSheet.setContentView(view);
        assessmentListBottomSheet.show();
    }

    /**
     * Uses the same sheet layout as the type list, but its rows are the modeScenarioList as it
     * stands when this method is called.
     */
    private void showModeScenarioListBottomSheet(ProtocolType protocolType, AssessmentType assessmentType) {
        //Inflate the dialog with custom view
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.nw_create_bottom_sheet, null);

        view.findViewById(R.id.bottom_sheet_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assessmentListBottomSheet.dismiss();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.list_recylerview);
        recyclerView.setLayoutManager(new CustomGridLayoutManager(context.getApplicationContext(), 1, false));
        // Anonymous adapter whose click launches the assessment for the chosen scenario, using the
        // type and protocol captured from the tapped item.
        recyclerView.setAdapter(new GenericAdapter<ModeScenarioEnum, AssessmentBottomSheetItemBinding>(context, modeScenarioList) {
            @Override
            public int getLayoutResId() {
                return R.layout.assessment_bottom_sheet_item;
            }

            @Override
            public void onBindData(ModeScenarioEnum modeScenarioEnum, int pos, AssessmentBottomSheetItemBinding binding) {
                binding.tvName.setText(modeScenarioEnum.getResId());
            }

            @Override
            public void onItemClick(ModeScenarioEnum modeScenarioEnum, int i) {
                Intent intent = new Intent(context.getApplicationContext(), AssessmentNewActivity1.class);
                intent.putExtra("AssessmentType", assessmentType);
                intent.putExtra("ProtocolType", protocolType);
                intent.putExtra("modeScenario", modeScenarioEnum);
                final Bundle bundle = new Bundle();
                // abnormalModeList is an ArrayList, so the cast to Serializable holds; the target
                // screen receives both the not-normal and the missing modes.
                bundle.putSerializable("abnormalModes", (Serializable) abnormalModeList);
                intent.putExtras(bundle);
                // FULL starts from scratch, so only the other scenarios carry the source
                // assessment id.
                if (!ModeScenarioEnum.FULL.equals(modeScenarioEnum)) {
                    intent.putExtra("sourceAsxId", sourceAsxId);
                }
                intent.putExtra("playerId", playerData.playerId);
                intent.putExtra("playerName", playerData.firstName + " " + playerData.lastName);
                intent.putExtra("teamId", teamId);
                context.startActivity(intent);
                // Closes the mode sheet, which is the dialog the field now refers to.
                assessmentListBottomSheet.dismiss();
            }
        });

        assessmentListBottomSheet = new BottomSheetDialog(context);
        assessmentListBottomSheet.setContentView(view);
        assessmentListBottomSheet.show();
    }

    /**
     * Raw listener with an unchecked cast; the team task's result is treated as a List of
     * TeamInfo.
     */
    PostTaskListener<List<TeamInfo>> teamPostTaskListener = new PostTaskListener() {
        @Override
        public void onPostTask(Object result) {
            List<TeamInfo> teamInfos = (List<TeamInfo>) result;
            setTeam(teamInfos);
        }
    };

    /**
     * Takes the first team's id; an empty list leaves teamId at the null set by the click handler.
     */
    private void setTeam(List<TeamInfo> teamInfos) {
        if (!teamInfos.isEmpty()) {
            teamId = teamInfos.get(0).team.id;
        }
    }

    PostTaskListener<List<AssessmentModeResult>> assessmentModeResultPostTaskListener = new PostTaskListener() {
        @Override
        public void onPostTask(Object result) {
            setModeResultAndScenario((List<AssessmentModeResult>) result);
        }
    };

    /**
     * Rebuilds the source id, the abnormal modes and the scenarios from the loaded mode results.
     * sourceAsxId and playerPersonId come from the first result that has a non-null value for
     * each. Starting from every AssessmentModesEnum value, each result whose name matches one of
     * the ten named modes removes that mode, and whatever is left, including any value the chain
     * does not name, is added as a not-normal entry. For example, results for LONG_SYMPTOMS
     * (normal) and CONCENTRATION (not normal) give the CONCENTRATION result plus one synthetic
     * entry for each remaining mode.
     */
    private void setModeResultAndScenario(List<AssessmentModeResult> modeResults) {
        Integer playerPersonId = null;
        sourceAsxId = null;
        abnormalModeList.clear();
        if (modeResults.size() > 0) {
            List<AssessmentModesEnum> allModeResult = Arrays.asList(AssessmentModesEnum.values());
            Set<AssessmentModesEnum> amSet = new HashSet<>();
            allModeResult.forEach(amSet::add);
            // Any result at all unlocks every scenario.
            modeScenarioList = new ArrayList<>(Arrays.asList(ModeScenarioEnum.values()));
            for (AssessmentModeResult am : modeResults) {
                if (sourceAsxId == null) {
                    sourceAsxId = am.getSourceAsxId();
                }
                if (playerPersonId == null) {
                    playerPersonId = am.getPlayerPersonId();
                }
                // Results flagged as not normal are kept as they are.
                if (!am.getNormalResult()) {
                    abnormalModeList.add(am);
                }
                // Mode names are compared with the enum constant's toString, so a stored name must
                // match it exactly to count as present.
                if (AssessmentModesEnum.LONG_SYMPTOMS.toString().equals(am.getModeName())) {
                    if (amSet.contains(AssessmentModesEnum.LONG_SYMPTOMS))
                        amSet.remove(AssessmentModesEnum.LONG_SYMPTOMS);
                } else if (AssessmentModesEnum.IMMEDIATE_MEMORY.toString().equals(am.getModeName())) {
                    if (amSet.contains(AssessmentModesEnum.IMMEDIATE_MEMORY))
                        amSet.remove(AssessmentModesEnum.IMMEDIATE_MEMORY);
                } else if (AssessmentModesEnum.COGNITIVE_ORIENTATION.toString().equals(am.getModeName())) {
                    if (amSet.contains(AssessmentModesEnum.COGNITIVE_ORIENTATION))
                        amSet.remove(AssessmentModesEnum.COGNITIVE_ORIENTATION);
                } else if (AssessmentModesEnum.CONCENTRATION.toString().equals(am.getModeName())) {
                    if (amSet.contains(AssessmentModesEnum.CONCENTRATION))
                        amSet.remove(AssessmentModesEnum.CONCENTRATION);
                } else if (AssessmentModesEnum.NECK_EXAM.toString().equals(am.getModeName())) {
                    if (amSet.contains(AssessmentModesEnum.NECK_EXAM))
                        amSet.remove(AssessmentModesEnum.NECK_EXAM);
                } else if (AssessmentModesEnum.BALANCE_STANCE_DOUBLE_LEG.toString().equals(am.getModeName())) {
                    if (amSet.contains(AssessmentModesEnum.BALANCE_STANCE_DOUBLE_LEG))
                        amSet.remove(AssessmentModesEnum.BALANCE_STANCE_DOUBLE_LEG);
                } else if (AssessmentModesEnum.BALANCE_STANCE_SINGLE_LEG.toString().equals(am.getModeName())) {
                    if (amSet.contains(AssessmentModesEnum.BALANCE_STANCE_SINGLE_LEG))
                        amSet.remove(AssessmentModesEnum.BALANCE_STANCE_SINGLE_LEG);
                } else if (AssessmentModesEnum.BALANCE_STANCE_TANDEM.toString().equals(am.getModeName())) {
                    if (amSet.contains(AssessmentModesEnum.BALANCE_STANCE_TANDEM))
                        amSet.remove(AssessmentModesEnum.BALANCE_STANCE_TANDEM);
                } else if (AssessmentModesEnum.NEUROLOGICAL.toString().equals(am.getModeName())) {
                    if (amSet.contains(AssessmentModesEnum.NEUROLOGICAL))
                        amSet.remove(AssessmentModesEnum.NEUROLOGICAL);
                } else if (AssessmentModesEnum.DELAYED_RECALL.toString().equals(am.getModeName())) {
                    if (amSet.contains(AssessmentModesEnum.DELAYED_RECALL))
                        amSet.remove(AssessmentModesEnum.DELAYED_RECALL);
                }
            }
            // Synthetic entries share the source and player ids found above, which stay null if no
            // result had them.
            if (amSet.size() > 0) {
                for (AssessmentModesEnum am : amSet) {
                    AssessmentModeResult mode = new AssessmentModeResult();
                    mode.setModeName(am.toString());
                    mode.setSourceAsxId(sourceAsxId);
                    mode.setPlayerPersonId(playerPersonId);
                    mode.setNormalResult(false);
                    abnormalModeList.add(mode);
                }
            }
        } else {
            // With no results only FULL is offered, and sourceAsxId and abnormalModeList stay
            // empty from the reset above.
            ArrayList<ModeScenarioEnum> list = new ArrayList<>(Arrays.asList(ModeScenarioEnum.FULL));
            modeScenarioList = list;
        }
    }
}
