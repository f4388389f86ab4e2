/*
 * Shows the detail screen for one advice item picked on a dashboard, chosen by whichever
 * serializable enum extra the launching intent carries. Only the personal-advice GP-code item
 * switches to a second panel, which fetches an access word and code for a player and lets the user
 * share them by email. onCreate reads the extras, then initView binds the views and picks the
 * content, and only after that may getDoctorRtpCode start a background request. The request's
 * callback writes the result to the screen and stores it for the share button. The showGPCode
 * flag, set while the content is chosen, gates both the first fetch and every pull-to-refresh.
 */
package nz.co.lorrovik.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardForGroupVersionActivity;
import nz.co.lorrovik.dashboard.activity.DashboardForHeadGuardActivity;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.request.CallbackWithRetry;
import nz.co.lorrovik.datasource.request.RetrofitServiceManager;
import nz.co.lorrovik.impacthub.databinding.ActivityGeneralAdviceDetailBinding;
import nz.co.lorrovik.model.DoctorRtpCode;
import nz.co.lorrovik.util.PrettyDate;

import retrofit2.Call;
import retrofit2.Response;

public class GeneralAdviceDetailActivity extends AppCompatActivity  {
    /**
     * Log tag taken from the runtime class name, used by the request callback's debug logs.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Read from the "playerId" extra; it stays 0 when there are no extras, and getDoctorRtpCode
     * then never sends a request because it needs a value above 0.
     */
    private int playerPersonId;
    private TextView doctorRtpConcussionLoggedDate;
    private TextView doctorRtpAccessKeyword;
    private TextView doctorRtpAccessCode;
    private TextView doctorRtpCodeShareButton;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stays null until a successful response arrives; the share button checks it to choose between
     * sharing and a toast.
     */
    DoctorRtpCode doctorRtpCode;
    /**
     * True only while the GP-code item is shown; set by the content setters and read by
     * getDoctorRtpCode.
     */
    boolean showGPCode = false;

    /**
     * Several of these may be non-null, but initView and the title listener each act on the first
     * non-null one in a fixed order.
     */
    private DashboardForGroupVersionActivity.GeneralAdviceEnum generalAdviceEnum;
    private DashboardForGroupVersionActivity.GroupMemberPersonalAdviceEnum groupMemberPersonalAdviceEnum;
    private DashboardForGroupVersionActivity.GroupMemberHomeExercisesEnum groupMemberHomeExerciseListItemsEnum;
    private DashboardForHeadGuardActivity.ConcussionAdviceEnum concussionAdviceEnum;
    private DashboardForHeadGuardActivity.UsingCSXListEnum usingCSXListEnum;
    private DashboardForHeadGuardActivity.ConcussionAdviceAndHelpEnum concussionAdviceAndHelpEnum;

    private ActivityGeneralAdviceDetailBinding dataBinding;

    public GeneralAdviceDetailActivity() {
    }

    /**
     * Runs from the request callback, not from the UI code. It keeps the result for the share
     * button, then shows the creation date reformatted as day, short month and year, plus the
     * access word and code.
     */
    private void writeToScreen(DoctorRtpCode doctorRtpCode) {
        this.doctorRtpCode = doctorRtpCode;
        String parsedDate = PrettyDate.reformatDate(doctorRtpCode.getCreatedDateTime(), "dd MMM yyyy");
        doctorRtpConcussionLoggedDate.setText(parsedDate);
        doctorRtpAccessKeyword.setText(doctorRtpCode.getAccessWord());
        doctorRtpAccessCode.setText(doctorRtpCode.getAccessCode());
    }

    /**
     * Starts a request only when the GP panel is active and the id is positive. The refresh
     * spinner is stopped at once, before any response arrives, because the result comes back
     * asynchronously through the task's callback.
     */
    private void getDoctorRtpCode(int playerId) {
        if (showGPCode) {
            if (playerId > 0) {
                GetDoctorRtpCodeTask task = new GetDoctorRtpCodeTask(playerId);
                task.execute();
            }
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and keeps the binding, which the content setters use to toggle the
        // two scroll views and set the wording text.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_general_advice_detail);

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // getInt yields 0 when the key is absent, which disables the fetch.
            playerPersonId = extras.getInt("playerId");
            concussionAdviceAndHelpEnum = (DashboardForHeadGuardActivity.ConcussionAdviceAndHelpEnum) extras.getSerializable("dashboard_concussion_advice_help");
            concussionAdviceEnum = (DashboardForHeadGuardActivity.ConcussionAdviceEnum) extras.getSerializable("dashboard_concussion_advice");
            usingCSXListEnum = (DashboardForHeadGuardActivity.UsingCSXListEnum) extras.getSerializable("dashboard_using_csx");
            generalAdviceEnum = (DashboardForGroupVersionActivity.GeneralAdviceEnum) extras.getSerializable("dashboard_general_advice");
            groupMemberPersonalAdviceEnum = (DashboardForGroupVersionActivity.GroupMemberPersonalAdviceEnum) extras.getSerializable("dashboard_group_member_personal_advice");
            groupMemberHomeExerciseListItemsEnum = (DashboardForGroupVersionActivity.GroupMemberHomeExercisesEnum) extras.getSerializable("dashboard_group_member_home_exercise");
        }
        // Must run before getDoctorRtpCode: it assigns swipeRefreshLayout and sets showGPCode.
        // Called later, the fetch would see showGPCode still false and the refresh view still
        // null.
        initView();
        getDoctorRtpCode(playerPersonId);
        doctorRtpCodeShareButton = findViewById(R.id.gp_code_share_button);
        doctorRtpCodeShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares only once a code has been loaded; before that, or after a failed request,
                // a toast explains that no code is available.
                if (doctorRtpCode != null) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type steers the chooser towards email apps.
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.dashboard_group_member_personal_advice_csx_gp_code));
                    // The body string is a format resource filled with the access word and then
                    // the access code.
                    emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.dashboard_group_member_personal_advice_csx_gp_code_share_body, doctorRtpCode.getAccessWord(), doctorRtpCode.getAccessCode()));
                    startActivity(Intent.createChooser(emailIntent, "Share"));
                } else {
                    Toast.makeText(getApplicationContext(), R.string.dashboard_group_member_personal_advice_csx_gp_code_share_code_not_available, Toast.LENGTH_LONG).show();
                }
            }
        });

        Toolbar toolbar = findViewById(R.id.base_tool_bar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);

                // The back arrow is tinted white so it matches the white title text, and is set
                // both as the action bar's up indicator and as the toolbar's navigation icon.
                final Drawable upArrow = getResources().getDrawable(R.drawable.ic_left_arrow);
                upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
                toolbar.setNavigationIcon(upArrow);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
            }
        }
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.main_collapsing);
        AppBarLayout mAppBarLayout = (AppBarLayout) findViewById(R.id.main_appbar);
        // The title is shown or blanked as the app bar scrolls. isShow keeps the blank title from
        // being set again on every offset change.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            int scrollRange = -1;
            boolean isShow = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read once, on the first callback, after layout has
                // given the app bar its height.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // Example: a range of 300 and an offset of -120 give 180, so the title is set.
                // usingCSXListEnum and concussionAdviceAndHelpEnum have no branch here, so if only
                // one of them is set, no title is set.
                if (scrollRange + verticalOffset >= 0) {
                    if (generalAdviceEnum != null) {
                        collapsingToolbarLayout.setTitle(getResources().getString(generalAdviceEnum.getName()));
                    } else if (groupMemberPersonalAdviceEnum != null) {
                        collapsingToolbarLayout.setTitle(getResources().getString(groupMemberPersonalAdviceEnum.getName()));
                    } else if (groupMemberHomeExerciseListItemsEnum != null) {
                        collapsingToolbarLayout.setTitle(getResources().getString(groupMemberHomeExerciseListItemsEnum.getName()));
                    } else if (concussionAdviceEnum != null) {
                        collapsingToolbarLayout.setTitle(getResources().getString(concussionAdviceEnum.getName()));
                    }
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    /**
     * Serves all three group-dashboard enums through their shared AdviceEnum type. Only the
     * GP-code constant enables pull-to-refresh and swaps the wording panel for the code panel.
     */
    private void setGeneralAdviceAndExerciseContent(DashboardForGroupVersionActivity.AdviceEnum adviceEnum) {
        if (adviceEnum.equals(DashboardForGroupVersionActivity.GroupMemberPersonalAdviceEnum.GROUP_MEMBER_PERSONAL_ADVICE_CSX_GP_CODE)) {
            showGPCode = true;
            swipeRefreshLayout.setEnabled(true);
            dataBinding.generalAdviceWordingScrollView.setVisibility(View.GONE);
            dataBinding.personalAdviceGpCodeScrollView.setVisibility(View.VISIBLE);
        } else {
            showGPCode = false;
            swipeRefreshLayout.setEnabled(false);
            dataBinding.generalAdviceWordingScrollView.setVisibility(View.VISIBLE);
            dataBinding.personalAdviceGpCodeScrollView.setVisibility(View.GONE);
        }
        // The wording text is set in both cases, even though it is hidden when the GP panel shows.
        dataBinding.activityGeneralAdviceAndExerciseContent.setText(getResources().getString(adviceEnum.getContent()));
    }

    /**
     * The three head-guard setters below share one shape: GP mode is turned off, refresh is
     * disabled, the wording panel is shown, and the text comes from getDetail rather than
     * getContent.
     */
    private void setConcussionAdviceContent(DashboardForHeadGuardActivity.ConcussionAdviceEnum concussionAdviceEnum) {
        showGPCode = false;
        swipeRefreshLayout.setEnabled(false);
        dataBinding.generalAdviceWordingScrollView.setVisibility(View.VISIBLE);
        dataBinding.personalAdviceGpCodeScrollView.setVisibility(View.GONE);
        dataBinding.activityGeneralAdviceAndExerciseContent.setText(getResources().getString(concussionAdviceEnum.getDetail()));
    }

    private void setUsingCSXContent(DashboardForHeadGuardActivity.UsingCSXListEnum usingCSXListEnum) {
        showGPCode = false;
        swipeRefreshLayout.setEnabled(false);
        dataBinding.generalAdviceWordingScrollView.setVisibility(View.VISIBLE);
        dataBinding.personalAdviceGpCodeScrollView.setVisibility(View.GONE);
        dataBinding.activityGeneralAdviceAndExerciseContent.setText(getResources().getString(usingCSXListEnum.getDetail()));
    }

    private void setConcussionAdviceAndHelpContent(DashboardForHeadGuardActivity.ConcussionAdviceAndHelpEnum concussionAdviceAndHelpEnum) {
        showGPCode = false;
        swipeRefreshLayout.setEnabled(false);
        dataBinding.generalAdviceWordingScrollView.setVisibility(View.VISIBLE);
        dataBinding.personalAdviceGpCodeScrollView.setVisibility(View.GONE);
        dataBinding.activityGeneralAdviceAndExerciseContent.setText(getResources().getString(concussionAdviceAndHelpEnum.getDetail()));
    }

    /**
     * Binds the GP-panel views and the refresh layout, then picks the content. The chosen setter
     * decides whether refresh is enabled and whether the GP fetch will run.
     */
    private void initView() {
        doctorRtpConcussionLoggedDate = (TextView) findViewById(R.id.personal_advice_gp_code_suscon_logged_date);
        doctorRtpAccessKeyword = (TextView) findViewById(R.id.personal_advice_gp_code_keyword);
        doctorRtpAccessCode = (TextView) findViewById(R.id.personal_advice_gp_code_code);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        // Refresh is off by default; only the GP-code content turns it back on.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-runs the same gated fetch with the id read in onCreate.
                getDoctorRtpCode(playerPersonId);
            }
        });

        // The order matters when several extras are present: group-dashboard enums win over
        // head-guard ones.
        if (generalAdviceEnum != null) {
            setGeneralAdviceAndExerciseContent(generalAdviceEnum);
        } else if (groupMemberPersonalAdviceEnum != null) {
            setGeneralAdviceAndExerciseContent(groupMemberPersonalAdviceEnum);
        } else if (groupMemberHomeExerciseListItemsEnum != null) {
            setGeneralAdviceAndExerciseContent(groupMemberHomeExerciseListItemsEnum);
        } else if (concussionAdviceEnum != null) {
            setConcussionAdviceContent(concussionAdviceEnum);
        } else if (usingCSXListEnum != null) {
            setUsingCSXContent(usingCSXListEnum);
        } else if (concussionAdviceAndHelpEnum != null) {
            setConcussionAdviceAndHelpContent(concussionAdviceAndHelpEnum);
        }
    }

    /**
     * Only starts the network call off the main thread. The result is handled in a callback after
     * enqueue has returned.
     */
    class GetDoctorRtpCodeTask extends AsyncTask<Integer, Void, Void> {
        private Integer mPlayerPersonId;

        public GetDoctorRtpCodeTask(Integer playerPersonId) {
            mPlayerPersonId = playerPersonId;
        }

        @Override
        protected Void doInBackground(Integer... voids) {
            ServerAggregator aggr = ServerAggregator.get();
            // If there is no aggregator, nothing is sent and the screen keeps empty code fields.
            if (aggr != null) {
                try {
                    // The access token is sent as a Bearer authorization header together with the
                    // player id.
                    Call<DoctorRtpCode> call = RetrofitServiceManager.getService().getDoctorRtpByPlayerId("Bearer " + aggr.getAuthDetails().getAccessToken(), mPlayerPersonId);
                    CallbackWithRetry callbackWithRetry = new CallbackWithRetry<DoctorRtpCode>(call) {
                        @Override
                        public void onResponse(Call<DoctorRtpCode> call, final Response<DoctorRtpCode> response) {
                            Log.d(TAG, "onResponse");
                            // Any 2xx response counts as success, and its body is passed straight
                            // to writeToScreen.
                            if (response.isSuccessful()) {
                                DoctorRtpCode doctorRtpCode = response.body();
                                writeToScreen(doctorRtpCode);
                            } else if (response.raw() != null && response.raw().code() != 200) {
                                Log.d(TAG, "Retrofit [getDoctorRtpByPlayerId] network error http: " + response.raw().code());
                            }
                        }

                        @Override
                        public void onFailure(Call<DoctorRtpCode> call, Throwable t) {
                            // Failure handling, including any retry, is left entirely to
                            // CallbackWithRetry.
                            super.onFailure(call, t);
                        }
                    };
                    call.enqueue(callbackWithRetry);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }
    }
}
