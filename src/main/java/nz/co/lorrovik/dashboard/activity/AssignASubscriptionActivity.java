/*
 * Lets a user assign a licence key to a member through a two-page pager. One page lists
 * subscriptions already assigned; the other has two spinners and an assign button for a new
 * assignment. onCreate builds both fragments and then starts two background loads, whose results
 * are pushed into those fragments. The fragments keep the lists, so a page whose view does not
 * exist yet fills itself when the pager creates it. Pressing assign runs a background task that
 * reads the typed or chosen key and the chosen member, calls the server, and shows any returned
 * message as a toast.
 */
package nz.co.lorrovik.dashboard.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.adapter.ExistingSubscriptionsAdapter;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Person;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupExistingSubscriptionsSlidePageBinding;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupNewSubscriptionsSlidePageBinding;
import nz.co.lorrovik.model.LicenceKeyPersonDetail;

public class AssignASubscriptionActivity extends AppCompatActivity{

    /**
     * These serve as the keys of pagerPosMap and as the page indexes of the pager.
     * EXISTING_SUBSCRIPTION (0) must stay below NEW_SUBSCRIPTION (1) because addFrag inserts by
     * index.
     */
    private final int INVALID_VALUE = -1;
    private final int EXISTING_SUBSCRIPTION = 0;
    private final int NEW_SUBSCRIPTION = 1;
    private Toolbar toolbar;
    private ViewPager mPager;
    private ScreenSlidePagerAdapter pagerAdapter;
    /**
     * Maps each page key to its pager position: both start at INVALID_VALUE (-1) and initView sets
     * each to its own index.
     */
    private Map<Integer, Integer> pagerPosMap = createMap();
    private NewSubscriptionFragment newSubscriptionFragment;
    private ExistingSubscriptionsFragment existingSubscriptionsFragment;
    private LoadSubscriptionsTask loadSubscriptionsTask;
    private LoadMembersTask loadMembersTask;

    private Map<Integer, Integer> createMap(){
        Map<Integer, Integer> myMap = new HashMap<>();
        myMap.put(EXISTING_SUBSCRIPTION, INVALID_VALUE);
        myMap.put(NEW_SUBSCRIPTION, INVALID_VALUE);

        return myMap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_a_subscription);

        // initView must run before the tasks start, because their onPostExecute writes into the
        // two fragment fields it creates.
        initView();
        // The two loads run independently and may finish in either order; each fills only its own
        // part of the fragments.
        loadSubscriptionsTask = new LoadSubscriptionsTask(AssignASubscriptionActivity.this);
        loadSubscriptionsTask.execute();

        loadMembersTask = new LoadMembersTask(AssignASubscriptionActivity.this);
        loadMembersTask.execute();


    }

    private void initView(){
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mPager = findViewById(R.id.pager);
        // With only two pages and a limit of 2, the pager keeps both pages in place while swiping
        // between them.
        mPager.setOffscreenPageLimit(2);
        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        // The application context is stored by the fragments, but their dialog, toast and adapter
        // work uses getActivity().
        existingSubscriptionsFragment = new ExistingSubscriptionsFragment(getApplicationContext());
        newSubscriptionFragment = new NewSubscriptionFragment(getApplicationContext());

        // Existing must be added before new: addFrag inserts at the given index, and inserting at
        // index 1 into an empty list throws IndexOutOfBoundsException.
        pagerPosMap.replace(EXISTING_SUBSCRIPTION, EXISTING_SUBSCRIPTION);
        pagerAdapter.addFrag(EXISTING_SUBSCRIPTION, existingSubscriptionsFragment);
        pagerPosMap.replace(NEW_SUBSCRIPTION, NEW_SUBSCRIPTION);
        pagerAdapter.addFrag(NEW_SUBSCRIPTION, newSubscriptionFragment);

        mPager.setAdapter(pagerAdapter);
    }

    /**
     * Serves pages from an in-memory list, so getItem returns the fragment instances created in
     * initView at their insertion indexes.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the fixed indexes: 0 gets the existing-subscription label, 1 gets the
            // new-subscription label, and any other position gets no title.
            switch (position){
                case EXISTING_SUBSCRIPTION:
                    return getApplicationContext().getString(R.string.intro_existing_subscription);

                case NEW_SUBSCRIPTION:
                    return getApplicationContext().getString(R.string.intro_new_subscription);

                default:
                    return null;
            }
        }

        /**
         * List.add(index, element) shifts later entries, so callers must add in ascending index
         * order.
         */
        void addFrag(int pos, Fragment fragment) {
            mFragmentList.add(pos,fragment);
        }

        List<Fragment> getFragmentList(){
            return mFragmentList;
        }
    }

    /**
     * Form page for a new assignment; its assign button starts SubmitAssessmentTask, which reads
     * the binding's fields from the background thread.
     */
    public static class NewSubscriptionFragment extends Fragment {
        private Context context;
        private SubmitAssessmentTask submitAssessmentTask;
        private FragmentGroupNewSubscriptionsSlidePageBinding mDataBinding;
        ProgressDialog mProgressDialog;
        /**
         * Loads may finish before the pager creates this page's view; onCreateView fills the
         * spinners from these then.
         */
        private List<LicenceKeyPersonDetail> mToBeAssignedSubscriptions;
        private List<Person> mToBeAssignedMembers;

        /**
         * The framework uses this public no-arg constructor when it recreates the fragment; in
         * that case context stays null.
         */
        public NewSubscriptionFragment() {
        }

        NewSubscriptionFragment(Context context) {
            this.context = context;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            mDataBinding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_group_new_subscriptions_slide_page, container, false);
            mDataBinding.setLifecycleOwner(getActivity());
            View rootView = mDataBinding.getRoot();
            // Replays lists that arrived before the binding existed; the setters now succeed
            // because mDataBinding has just been set.
            if (mToBeAssignedSubscriptions != null) {
                setToBeAssignedSubscriptions(mToBeAssignedSubscriptions);
            }
            if (mToBeAssignedMembers != null) {
                setToBeAssignedMembers(mToBeAssignedMembers);
            }
            // A new task is built on each press, because an AsyncTask instance can execute only
            // once.
            mDataBinding.tvAssignNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitAssessmentTask = new SubmitAssessmentTask(NewSubscriptionFragment.this);
                    submitAssessmentTask.execute();
                }
            });

            return rootView;
        }

        private class SubmitAssessmentTask extends AsyncTask<Void, Void, String > {
            private WeakReference<NewSubscriptionFragment> contextRef;

            SubmitAssessmentTask(NewSubscriptionFragment context) {
                contextRef = new WeakReference<>(context);
            }

            @Override
            protected void onPreExecute() {
                NewSubscriptionFragment.this.showProgress(true);
            }

            /**
             * Produces the text to toast. A typed licence key wins over the spinner. If the
             * spinner still shows the hint entry, or no real member is chosen, a prompt string is
             * returned without calling the server; otherwise the server's reply is returned.
             * Example: empty field, spinner on a real key K and member M chosen leads to
             * joinSubscription(M's id, K).
             */
            @Override
            protected String doInBackground(Void... nothings) {
                ServerAggregator serverAggregator = ServerAggregator.get();
                if (serverAggregator != null) {
                    NewSubscriptionFragment fragment = contextRef.get();
                    if (fragment != null) {
                        String licenceKey;
                        Person memberId;
                        if(!TextUtils.isEmpty(fragment.mDataBinding.enteredLicenceKey.getText())){
                            licenceKey = String.valueOf(fragment.mDataBinding.enteredLicenceKey.getText());
                        }
                        else{
                            // The hint entry added by LoadSubscriptionsTask carries the
                            // init_member_select text as its licence key, so a match means no key
                            // was picked.
                            if(fragment.getString(R.string.init_member_select).equals
                                    (((LicenceKeyPersonDetail)
                                            fragment.mDataBinding.spinnerSelectLicenceKey.getValue())
                                            .getLicenceKey())){
                                NewSubscriptionFragment.this.showProgress(false);
                                return fragment.getString(R.string.toast_please_select_a_licence_key);
                            }
                            else{
                                licenceKey = ((LicenceKeyPersonDetail)
                                        fragment.mDataBinding.spinnerSelectLicenceKey.getValue())
                                        .getLicenceKey();
                            }
                        }

                        memberId = (Person) fragment.mDataBinding.spinnerChooseMemberToAssign.getValue();
                        // The hint entry appended by LoadMembersTask is not a real member.
                        if(memberId == null || fragment.getString(R.string.init_member_select).equals(memberId.fullName)){
                            return fragment.getString(R.string.init_member_select);
                        }
                        // Whatever joinSubscription returns becomes the toast text in
                        // onPostExecute; a null reply produces no toast.
                        return serverAggregator.joinSubscription(memberId.getId(),licenceKey);
                    }
                }
                // Reached when either the server aggregator or the fragment is no longer
                // available.
                return "";
            }

            @Override
            protected void onPostExecute(String error) {
                // The dialog is dismissed for any non-null result, but the toast is shown only
                // while the fragment is still reachable through the weak reference.
                if(error != null){

                    NewSubscriptionFragment.this.showProgress(false);
                    NewSubscriptionFragment fragment = contextRef.get();
                    if(fragment != null)
                    {
                        Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
            }
        }

        /**
         * Each show creates a new non-cancelable dialog and replaces the reference, so a later
         * hide dismisses only the latest one.
         */
        public void showProgress(final boolean show) {
            if(show){

                mProgressDialog = new ProgressDialog(getActivity(),R.style.AppTheme_Dark_Dialog);
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setMessage(getResources().getString(R.string.player_profile_submit_saving));
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
            }
            else{
                if(mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }
        }

        /**
         * Stores the list first so that onCreateView can rebuild the spinner. Before the view
         * exists, mDataBinding is null, and the resulting exception is caught and printed.
         */
        public void setToBeAssignedSubscriptions(List<LicenceKeyPersonDetail> pendingLicenceKeyPersonDetails) {
            mToBeAssignedSubscriptions = pendingLicenceKeyPersonDetails;
            try {
                mDataBinding.spinnerSelectLicenceKey.createSpinner(pendingLicenceKeyPersonDetails,0);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Follows the same store-then-build pattern as setToBeAssignedSubscriptions, for the
         * member spinner.
         */
        public void setToBeAssignedMembers(List<Person> membersToBeAssigned) {
            mToBeAssignedMembers = membersToBeAssigned;
            try {
                mDataBinding.spinnerChooseMemberToAssign.createSpinner(membersToBeAssigned,0);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Read-only page that lists assigned subscriptions in a vertical RecyclerView.
     */
    public static class ExistingSubscriptionsFragment extends Fragment {
        private Context context;
        private ArrayList<LicenceKeyPersonDetail> mLicenceKeyPersonDetails = new ArrayList<>();
        private ExistingSubscriptionsAdapter existingSubscriptionsAdapter;
        private FragmentGroupExistingSubscriptionsSlidePageBinding mDataBinding;

        public ExistingSubscriptionsFragment() {
        }

        ExistingSubscriptionsFragment(@SuppressWarnings("SameParameterValue") Context context) {
            this.context = context;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            mDataBinding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_group_existing_subscriptions_slide_page, container, false);
            mDataBinding.setLifecycleOwner(getActivity());
            View rootView = mDataBinding.getRoot();

            // The adapter receives the fragment's own list instance, which
            // setExistingSubscriptions refills in place.
            existingSubscriptionsAdapter = new ExistingSubscriptionsAdapter(
                    getActivity(), mDataBinding, mLicenceKeyPersonDetails);
            mDataBinding.existingSubscriptionsRecyclerView.setLayoutManager(
                    new LinearLayoutManager(getActivity(),
                            LinearLayoutManager.VERTICAL, false));
            mDataBinding.existingSubscriptionsRecyclerView.setAdapter(existingSubscriptionsAdapter);

            return rootView;

        }

        /**
         * Replaces the list's contents rather than the list object, so the adapter's reference
         * stays current. If the view is not created yet, the adapter is null and the notify call
         * throws after the list is already filled; onCreateView later builds the adapter from that
         * filled list.
         */
        public void setExistingSubscriptions(List<LicenceKeyPersonDetail> assignedLicenceKeyPersonDetails){
            try {
                mLicenceKeyPersonDetails.clear();
                mLicenceKeyPersonDetails.addAll(assignedLicenceKeyPersonDetails);
                existingSubscriptionsAdapter.notifyDataChanged();
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Fetches all licence keys, splits them by their assigned flag and sends each half to one of
     * the two pages.
     */
    private class LoadSubscriptionsTask extends AsyncTask<Void, Void, List<LicenceKeyPersonDetail>> {
        private WeakReference<AssignASubscriptionActivity> contextRef;

        LoadSubscriptionsTask(AssignASubscriptionActivity context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<LicenceKeyPersonDetail> doInBackground(Void... nothings) {
            // Without a server aggregator an empty list is returned, so the existing page shows
            // nothing and the key spinner receives only the hint entry.
            ServerAggregator serverAggregator = ServerAggregator.get();
            if (serverAggregator != null) {
                return serverAggregator.loadExistingSubscriptions();
            }
            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(List<LicenceKeyPersonDetail> existingLicenceKeyPersonDetails) {
            // Example: keys A (assigned) and B (not assigned) give existing = [A] and
            // to-be-assigned = [B, hint].
            if (existingLicenceKeyPersonDetails != null){
                List<LicenceKeyPersonDetail> assigned = new ArrayList<>();
                List<LicenceKeyPersonDetail> toBeAssigned = new ArrayList<>();
                for (LicenceKeyPersonDetail i: existingLicenceKeyPersonDetails) {
                    if(i.assigned){
                        assigned.add(i);
                    }
                    else{
                        toBeAssigned.add(i);
                    }
                }

                AssignASubscriptionActivity activity = contextRef.get();
                if (activity != null) {
                    // The hint goes last in the to-be-assigned list, and SubmitAssessmentTask
                    // recognises it by its licence key text.
                    LicenceKeyPersonDetail companyListCurrentPeriodFooter = new LicenceKeyPersonDetail();
                    companyListCurrentPeriodFooter.setLicenceKey(activity.getString(R.string.init_member_select));
                    toBeAssigned.add(companyListCurrentPeriodFooter);
                    activity.existingSubscriptionsFragment.setExistingSubscriptions(assigned);
                    activity.newSubscriptionFragment.setToBeAssignedSubscriptions(toBeAssigned);
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Loads inactive members for the member spinner and passes them on only while the activity is
     * still reachable through the weak reference.
     */
    private static class LoadMembersTask extends AsyncTask<Void, Void, List<Person>> {
        private WeakReference<AssignASubscriptionActivity> contextRef;

        LoadMembersTask(AssignASubscriptionActivity context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<Person> doInBackground(Void... nothings) {
            ServerAggregator serverAggregator = ServerAggregator.get();
            if (serverAggregator != null) {
                return serverAggregator.loadInactiveMembers();
            }
            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(List<Person> membersToBeAssigned) {
            // The returned list is changed in place by appending the hint. Example: members P and
            // Q give the spinner [P, Q, hint], and with no aggregator the spinner gets only
            // [hint].
            if (membersToBeAssigned != null){

                AssignASubscriptionActivity activity = contextRef.get();
                if (activity != null) {
                    // The spinner shows its last entry as the hint, as for the licence keys.
                    Person selectMember = new Person();
                    selectMember.fullName = activity.getString(R.string.init_member_select);
                    membersToBeAssigned.add(selectMember);
                    activity.newSubscriptionFragment.setToBeAssignedMembers(membersToBeAssigned);
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

}
