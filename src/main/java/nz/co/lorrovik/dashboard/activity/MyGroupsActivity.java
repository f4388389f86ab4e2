/*
 * Shows three swipeable pages for owned groups, linked groups and linked teams, each a fragment
 * that lists its items in a vertical RecyclerView. onCreate installs a fragment factory, builds
 * the pager and its three fragments in initView, then starts three background loads. Each load
 * hands its result list to the matching fragment field, and that fragment's setter refills the
 * list its adapter wraps and notifies the adapter. A join button opens the join-group screen.
 */
package nz.co.lorrovik.dashboard.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.adapter.LinkedGroupsAdapter;
import nz.co.lorrovik.dashboard.adapter.LinkedTeamsAdapter;
import nz.co.lorrovik.dashboard.adapter.OwnedGroupsAdapter;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.LinkedUserGroup;
import nz.co.lorrovik.datasource.json.OwnedUserGroup;
import nz.co.lorrovik.datasource.json.Team;
import nz.co.lorrovik.datasource.task.LoadOwnedGroupsTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupLinkedGroupsSlidePageBinding;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupLinkedTeamsSlidePageBinding;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupOwnedGroupsSlidePageBinding;

public class MyGroupsActivity extends AppCompatActivity {

    private String TAG = getClass().getSimpleName();
    
    /**
     * These page indices double as case labels in getPageTitle, which compiles because final int
     * fields set from constants are compile-time constants.
     */
    private final int INVALID_VALUE = -1;
    private final int OWNED_GROUPS = 0;
    private final int LINKED_GROUPS = 1;
    private final int LINKED_TEAMS = 2;
    /**
     * Maps each page key to its pager position. All three start at INVALID_VALUE (-1) until
     * initView sets each to its own index, for example LINKED_TEAMS 2 -> 2.
     */
    private Map<Integer,Integer> pagerPosMap = createMap();

    private LinkedGroupsFragment linkedGroupsFragment;
    private OwnedGroupsFragment ownedGroupsFragment;
    private LinkedTeamsFragment linkedTeamsFragment;

    /**
     * Passed to LoadOwnedGroupsTask, which calls it with the loaded owned groups so they reach the
     * owned-groups fragment.
     */
    PostTaskListener<List<OwnedUserGroup>> ownedUserGroupsTaskListener = new PostTaskListener<List<OwnedUserGroup>>() {
        @Override
        public void onPostTask(List<OwnedUserGroup> userGroups) {
            processResult(userGroups);
        }
    };

    /**
     * Runs during field initialization, so all three keys already exist when initView calls
     * replace; replace changes only keys that are present.
     */
    private Map<Integer,Integer> createMap()
    {
        Map<Integer,Integer> myMap = new HashMap<>();
        myMap.put(OWNED_GROUPS,INVALID_VALUE);
        myMap.put(LINKED_GROUPS,INVALID_VALUE);
        myMap.put(LINKED_TEAMS,INVALID_VALUE);
        return myMap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate because super.onCreate rebuilds saved fragments. The
        // default factory looks for a public no-argument constructor, which these fragments lack,
        // so this factory calls their package-private constructors and leaves every other class
        // name to the default.
        getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                if (className.equals(OwnedGroupsFragment.class.getName())) {
                    return new OwnedGroupsFragment();
                }
                if (className.equals(LinkedGroupsFragment.class.getName())) {
                    return new LinkedGroupsFragment();
                }
                if (className.equals(LinkedTeamsFragment.class.getName())) {
                    return new LinkedTeamsFragment();
                }
                return super.instantiate(classLoader, className);
            }
        });
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_groups);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Must run before the tasks below, because each task writes its result into a fragment
        // field that initView creates.
        initView();

        // The three loads are independent and may finish in any order; each one updates only its
        // own fragment.
        LoadOwnedGroupsTask ownedGroupsTask = new LoadOwnedGroupsTask(ownedUserGroupsTaskListener);
        ownedGroupsTask.execute();

        LoadLinkedGroupsTask linkedGroupsTask = new LoadLinkedGroupsTask(this);
        linkedGroupsTask.execute();

        LoadLinkedTeamsTask linkedTeamsTask = new LoadLinkedTeamsTask(this);
        linkedTeamsTask.execute();

        TextView createGroup = findViewById(R.id.tv_create_group);
        TextView joinGroup = findViewById(R.id.tv_join_group);


        // CreateGroup not implemented
        createGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });

        joinGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intentJoinGroup= new Intent(getApplicationContext(), JoinAGroupActivity.class);
                MyGroupsActivity.this.startActivity(intentJoinGroup);
            }
        });

    }

    private void initView() {

        ViewPager viewPager = findViewById(R.id.pager);
        // A limit of 2 keeps every other page alive from any position, so with three pages all
        // fragment views stay created once built.
        viewPager.setOffscreenPageLimit(2);
        ScreenSlidePagerAdapter viewPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        ownedGroupsFragment = new OwnedGroupsFragment();
        linkedGroupsFragment = new LinkedGroupsFragment();
        linkedTeamsFragment = new LinkedTeamsFragment();

        // addFrag inserts at the given index, so these calls must run in order 0, 1, 2, since
        // List.add(index, element) throws when the index exceeds the current size.
        pagerPosMap.replace(OWNED_GROUPS,OWNED_GROUPS);
        viewPagerAdapter.addFrag(OWNED_GROUPS,ownedGroupsFragment);
        pagerPosMap.replace(LINKED_GROUPS,LINKED_GROUPS);
        viewPagerAdapter.addFrag(LINKED_GROUPS, linkedGroupsFragment);
        pagerPosMap.replace(LINKED_TEAMS,LINKED_TEAMS);
        viewPagerAdapter.addFrag(LINKED_TEAMS, linkedTeamsFragment);

        viewPager.setAdapter(viewPagerAdapter);
    }

    private void processResult(List<OwnedUserGroup> results)
    {
        ownedGroupsFragment.setOwnedUserGroups(results);
    }

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Page order is list order, and getItem returns by index, so the pager may only ask for
         * positions below getCount().
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();

        ScreenSlidePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {

            // Titles follow the page constants, and any other position gets null.
            switch (position)
            {
                case OWNED_GROUPS:
                    return getApplicationContext().getString(R.string.my_groups_my_owned_groups);
                case LINKED_GROUPS:
                    return getApplicationContext().getString(R.string.my_groups_my_linked_groups);
                case LINKED_TEAMS:
                    return getApplicationContext().getString(R.string.my_groups_my_linked_teams);
            }
            return null;
        }

        void addFrag(int pos, Fragment fragment) {

            mFragmentList.add(pos, fragment);
        }

        List<Fragment> getFragmentList() {
            return mFragmentList;
        }
    }

    /**
     * Loads linked teams off the main thread. Being static, it reaches the activity only through
     * the weak reference, so a result that arrives after the activity is gone is dropped.
     */
    private static class LoadLinkedTeamsTask extends AsyncTask<Void, Void, List<Team>>
    {

        private WeakReference<MyGroupsActivity> contextRef;

        LoadLinkedTeamsTask(MyGroupsActivity context)
        {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<Team> doInBackground(Void... params) {
            // Without a server aggregator it returns an empty list, which onPostExecute still
            // delivers, clearing the fragment's list.
            ServerAggregator serverAggregator = ServerAggregator.get();
            if (serverAggregator != null) {
                return serverAggregator.loadLinkedTeams();
            }

            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(List<Team> result) {

            // A null result leaves the fragment's current list untouched.
            if(result != null) {
                MyGroupsActivity currentContext;
                currentContext = contextRef.get();

                if(currentContext != null) {
                    currentContext.linkedTeamsFragment.setLinkedTeams(result);
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

        }
    }

    /**
     * Follows the same flow as LoadLinkedTeamsTask, but for linked groups; its result goes to
     * linkedGroupsFragment.
     */
    private class LoadLinkedGroupsTask extends AsyncTask<Void, Void, List<LinkedUserGroup>>
    {

        private WeakReference<MyGroupsActivity> contextRef;

        LoadLinkedGroupsTask(MyGroupsActivity context)
        {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<LinkedUserGroup> doInBackground(Void... params) {
            ServerAggregator serverAggregator = ServerAggregator.get();
            if (serverAggregator != null) {
                return serverAggregator.loadLinkedUserGroups();
            }

            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(List<LinkedUserGroup> result) {

            if(result != null) {
                MyGroupsActivity currentContext;
                currentContext = contextRef.get();

                if(currentContext != null) {
                    currentContext.linkedGroupsFragment.setLinkedUserGroups(result);
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

        }
    }

    // Owned groups
    public static class OwnedGroupsFragment extends Fragment {

        /**
         * Stays null until onCreateView runs.
         */
        private OwnedGroupsAdapter mOwnedGroupsAdapter;
        /**
         * Shared with the adapter: the setter only clears and refills this same list object and
         * never replaces it, so the adapter keeps seeing current data.
         */
        private ArrayList<OwnedUserGroup> mOwnedUserGroups = new ArrayList<>();
        private FragmentGroupOwnedGroupsSlidePageBinding mDataBinding;

        /**
         * Package-private constructor; a fragment recreated from saved state is built by the
         * activity's fragment factory.
         */
        OwnedGroupsFragment()
        {

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment

            mDataBinding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_group_owned_groups_slide_page, container, false);

            // Binds observation to the activity's lifecycle, not the fragment's.
            mDataBinding.setLifecycleOwner(getActivity());

            View rootView = mDataBinding.getRoot();

            // Wraps the existing list, so groups delivered before the view existed show up at
            // once.
            mOwnedGroupsAdapter = new OwnedGroupsAdapter(getActivity(), mOwnedUserGroups);

            mDataBinding.ownedGroupsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            mDataBinding.ownedGroupsRecyclerView.setAdapter(mOwnedGroupsAdapter);

            return rootView;
        }

        public void setOwnedUserGroups(List<OwnedUserGroup> result)
        {
            // If results arrive before onCreateView, the list is refilled and then
            // notifyDataChanged on the still-null adapter throws a NullPointerException; the catch
            // prints it, and the later onCreateView builds the adapter over the filled list. A
            // null result throws at addAll after clear, which leaves the list empty.
            try {
                mOwnedUserGroups.clear();
                mOwnedUserGroups.addAll(result);

                mOwnedGroupsAdapter.notifyDataChanged();
            }catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

    }

    // Linked groups
    public static class LinkedGroupsFragment extends Fragment {

        private LinkedGroupsAdapter mLinkedGroupsAdapter;
        private ArrayList<LinkedUserGroup> mLinkedUserGroups = new ArrayList<>();
        private FragmentGroupLinkedGroupsSlidePageBinding mDataBinding;

        /**
         * Package-private like the owned-groups constructor; on recreation the activity's factory
         * builds this fragment.
         */
        LinkedGroupsFragment()
        {

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment

            mDataBinding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_group_linked_groups_slide_page, container, false);

            mDataBinding.setLifecycleOwner(getActivity());

            View rootView = mDataBinding.getRoot();

            // Wraps the fragment's own list, so linked groups set before this point appear right
            // away.
            mLinkedGroupsAdapter = new LinkedGroupsAdapter(getActivity(), mLinkedUserGroups);

            mDataBinding.linkedGroupsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            mDataBinding.linkedGroupsRecyclerView.setAdapter(mLinkedGroupsAdapter);

            return rootView;
        }

        public void setLinkedUserGroups(List<LinkedUserGroup> result)
        {
            // Follows the same rules as setOwnedUserGroups: before onCreateView the list still
            // updates while the adapter call fails and is caught, and a null result leaves the
            // list cleared.
            try {
                mLinkedUserGroups.clear();
                mLinkedUserGroups.addAll(result);

                mLinkedGroupsAdapter.notifyDataChanged();
            }catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

    }

    // Linked teams
    public static class LinkedTeamsFragment extends Fragment {

        private LinkedTeamsAdapter mLinkedTeamsAdapter;
        private ArrayList<Team> mLinkedTeams = new ArrayList<>();
        private FragmentGroupLinkedTeamsSlidePageBinding mDataBinding;

        /**
         * Package-private; on recreation the activity's factory builds this fragment.
         */
        LinkedTeamsFragment()
        {

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment

            mDataBinding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_group_linked_teams_slide_page, container, false);

            mDataBinding.setLifecycleOwner(getActivity());

            View rootView = mDataBinding.getRoot();

            // Wraps the fragment's own list, so teams set before the view existed are shown.
            mLinkedTeamsAdapter = new LinkedTeamsAdapter(getActivity(), mLinkedTeams);

            mDataBinding.linkedTeamsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            mDataBinding.linkedTeamsRecyclerView.setAdapter(mLinkedTeamsAdapter);

            return rootView;
        }

        public void setLinkedTeams(List<Team> result)
        {
            // If the adapter isn't built yet, the refill still happens and the resulting exception
            // is caught and printed; a null result leaves the list cleared.
            try {
                mLinkedTeams.clear();
                mLinkedTeams.addAll(result);

                mLinkedTeamsAdapter.notifyDataChanged();

            }catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

    }
}
