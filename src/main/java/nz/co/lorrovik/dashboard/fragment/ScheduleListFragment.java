/*
 * Shows the fixtures held in the offline cache as a searchable vertical list. onCreateView reads
 * the fixtures once and leaves the list empty if the cache throws. A generic filter adapter binds
 * each row: it resolves each team's name first from tournament team info and then from team info,
 * and formats the fixture date for display. Text typed in the search field keeps only fixtures
 * whose stored date string contains it, ignoring case.
 */
package nz.co.lorrovik.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanreno.genericadapter.GenericFilterAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Fixture;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.datasource.json.Tournament;
import nz.co.lorrovik.datasource.offline.CacheException;
import nz.co.lorrovik.impacthub.databinding.DashboardScheduleItemBinding;
import nz.co.lorrovik.impacthub.databinding.DashboardScheduleListFrgBinding;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.util.PrettyDate;

public class ScheduleListFragment extends Fragment {


    private String TAG = this.getClass().getSimpleName();
    Context mContext;
    private DashboardScheduleListFrgBinding mDataBinding;
    /**
     * Captured when the instance is created. When it is null, rows show venue, date and time but
     * blank team names.
     */
    final ServerAggregator server = ServerAggregator.get();
    /**
     * Parses stored fixture dates for display. The locale is fixed, so the result does not depend
     * on the device settings.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);

    public ScheduleListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.dashboard_schedule_list_frg,
                container, false);
        mDataBinding.setLifecycleOwner(getActivity());
        View view = mDataBinding.getRoot();

        ArrayList<Fixture> schedulesList = new ArrayList<>();
        // A cache failure is printed and the list stays empty, so the screen shows no rows instead
        // of failing.
        try {
            schedulesList.addAll(ServerAggregator.get().getOfflineCache().getFixtures());
        } catch (CacheException e) {
            e.printStackTrace();
        }
        mDataBinding.scheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mDataBinding.scheduleRecyclerView.setAdapter(new GenericFilterAdapter<Fixture, DashboardScheduleItemBinding>(mContext, schedulesList) {
            @Override
            public int getLayoutResId() {
                return R.layout.dashboard_schedule_item;
            }

            @Override
            public void onBindData(Fixture scheduleModel, int position, DashboardScheduleItemBinding dataBinding) {
                // Views are reused between rows, so the names are cleared first. Otherwise a
                // failed lookup would leave the previous fixture's names showing.
                dataBinding.tvHomeName.setText("");
                dataBinding.tvOppoName.setText("");
                if (server != null) {
                    if (scheduleModel.getHomeTeamId() != null) {
                        // Tournament team info is tried first. The team-info lookup below is only
                        // the fallback when it returns null.
                        Tournament.TeamInfo t = server.getTournamentTeamInfoByTeamId(scheduleModel.getHomeTeamId());
                        if (t != null) {
                            dataBinding.tvHomeName.setText(t.teamName);
                        } else {
                            TeamInfo tm = server.getTeamInfo(scheduleModel.getHomeTeamId(), true);
                            // If neither lookup yields a name, the bound view stays blank.
                            if (tm != null) {
                                if (tm.team != null) {
                                    dataBinding.tvHomeName.setText(tm.team.teamName);
                                }
                            }
                        }
                    }
                    // Same two-step lookup as for the home team, so a missing opposition id leaves
                    // only that name blank.
                    if (scheduleModel.getOppositionTeamId() != null) {
                        Tournament.TeamInfo t = server.getTournamentTeamInfoByTeamId(scheduleModel.getOppositionTeamId());
                        if (t != null) {
                            dataBinding.tvOppoName.setText(t.teamName);
                        } else {
                            TeamInfo tm = server.getTeamInfo(scheduleModel.getOppositionTeamId(), true);
                            if (tm != null) {
                                if (tm.team != null) {
                                    dataBinding.tvOppoName.setText(tm.team.teamName);
                                }
                            }
                        }
                    }
                }
                dataBinding.tvVenueName.setText(scheduleModel.getVenue());
                // The stored date is parsed with the yyyy-MM-dd format and rewritten as day, short
                // month name and four-digit year.
                dataBinding.tvDate.setText(PrettyDate.reformatDate(scheduleModel.getFixtureDate(), format, "dd MMM yyyy", null));
                dataBinding.tvKickOffTime.setText(scheduleModel.getKickOffTime(), null);
            }

            @Override
            public void onItemClick(Fixture scheduleModel, int position) {

            }

            @Override
            public View getSearchField() {
                // The adapter reads search text from this view and passes it to performFilter.
                return mDataBinding.actionSearch;
            }

            @Override
            public ArrayList<Fixture> performFilter(String filterText, ArrayList<Fixture> originalList) {
                ArrayList<Fixture> filteredArrayList = new ArrayList<>();
                for (Fixture model : originalList) {
                    String text = model.getFixtureDate();
                    // Matches on the raw stored string, so searches must use the yyyy-MM-dd form.
                    // For example, "-05-" keeps every fixture stored in May of any year, while
                    // typing the displayed month name matches nothing.
                    if (text.toLowerCase().contains(filterText.toLowerCase())) {
                        filteredArrayList.add(model);
                    }
                }
                return filteredArrayList;
            }

            @Override
            public ArrayList<Fixture> performFilter(List<Integer> filterId, ArrayList<Fixture> originalList) {
                return null;
            }
        });
        return view;
    }

    /**
     * Logs the selected position at error level under the tag TEST.
     */
    private SelectPosFromAdapter selectPosFromAdapter = new SelectPosFromAdapter() {
        @Override
        public void selected(int pos, String mFile) {
            Log.e("TEST", "selected pos: " + pos);
        }
    };

}
