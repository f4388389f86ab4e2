/*
 * Builds a paged horizontal carousel: each setter adds one horizontal LinearLayout whose pages are
 * inflated from a layout, filled from one item each and sized by ScreenUtil's "width" value. In
 * open-case mode, touches go first to a GestureDetector whose onFling moves mActiveFeature one
 * page forward or back and smooth-scrolls there. A release that is not a fling snaps to the
 * nearest page instead, and the arrow images replay synthetic down, move and up events through the
 * same detector. In the two advice modes, tapping a page calls goToNextScreen, which opens a
 * detail, history or profile screen or calls back into the dashboard activity. mActiveFeature and
 * mItems are shared by the touch listener and onFling, and mGestureDetector exists only once
 * setOpenCaseItems has finished.
 */
package nz.co.lorrovik.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.activities.GeneralAdviceDetailActivity;
import nz.co.lorrovik.activities.PlayerHistoryActivity;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.dashboard.activity.DashboardForGroupVersionActivity;
import nz.co.lorrovik.dashboard.activity.DashboardForGroupVersionActivity.GeneralAdvice;
import nz.co.lorrovik.dashboard.activity.DashboardForGroupVersionActivity.GeneralAdviceEnum;
import nz.co.lorrovik.dashboard.activity.DashboardForGroupVersionActivity.GroupMemberPersonalAdviceEnum;
import nz.co.lorrovik.activities.PlayerInfoActivity;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.image.ImageSyncService;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.datasource.json.Tournament;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.model.OpenCaseEvent;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.util.PrettyDate;
import nz.co.lorrovik.util.ScreenUtil;

public class HorizontalScrollViewWithSnappingEffectLayout extends HorizontalScrollView {

    /**
     * Extra keys. goToNextScreen puts the chosen advice enum under DASHBOARD_GENERAL_ADVICE or
     * DASHBOARD_GROUP_MEMBER_PERSONAL_ADVICE, depending on which enum type it came from.
     */
    public static final String DASHBOARD_GROUP_MEMBER_HOME_EXERCISE = "dashboard_group_member_home_exercise";
    public static final String DASHBOARD_GENERAL_ADVICE = "dashboard_general_advice";
    public static final String DASHBOARD_GROUP_MEMBER_PERSONAL_ADVICE = "dashboard_group_member_personal_advice";

    /**
     * Created at the end of setOpenCaseItems. The touch listener and both arrow listeners
     * dereference it when events arrive, so it is null in the two advice modes.
     */
    private GestureDetector mGestureDetector;
    /**
     * Minimum horizontal travel in pixels between the down and up events for onFling to count a
     * swipe. For example, a drag from x 300 to x 296 moves 4 and is ignored.
     */
    private static final int SWIPE_MIN_DISTANCE = 5;
    /**
     * Minimum absolute horizontal fling speed, in pixels per second as GestureDetector reports it.
     * Slower flings return false from onFling, and the touch listener's snap-to-nearest-page rule
     * then handles the release.
     */
    private static final int SWIPE_THRESHOLD_VELOCITY = 300;

    /**
     * Set only by setOpenCaseItems. onFling uses its size to clamp mActiveFeature to the last page
     * index.
     */
    private ArrayList mItems = null;
    /**
     * Index of the page the view is scrolled to or heading toward. The snap logic and onFling both
     * write it, and page n starts at scrollX n times the measured width.
     */
    private int mActiveFeature = 0;

    /**
     * Reassigned for every page while setOpenCaseItems runs, so after the loop these fields point
     * at the last page's views. Each page's own labels are set inside the same iteration.
     */
    private TextView tv_name;
    private TextView tv_team_name;
    private TextView tv_date;

    private TextView tv_oppo_name;

    private TextView tv_venue_name;
    private TextView tv_comp_name;

    private ImageView img_left_arrow;
    private ImageView img_right_arrow;

    private int teamId;

    public HorizontalScrollViewWithSnappingEffectLayout(Context context) {
        super(context);
    }

    public HorizontalScrollViewWithSnappingEffectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollViewWithSnappingEffectLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Changes only the width on the view's existing LayoutParams, so v must already have params;
     * getLayoutParams returns null before a view is given any.
     */
    public void setLayoutWidth(View v, int width) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = width;
        v.setLayoutParams(params);
    }

    /**
     * Shows one page per open case, with a player photo, name, team, competition, venue, date, a
     * continue action and two arrows. The parameter shadows the mItems field and is then stored
     * into it. This adds a child, and HorizontalScrollView allows only one direct child, so only
     * one of the three setters can run on an instance.
     */
    public void setOpenCaseItems(final AssessmentType assessmentType, final ProtocolType protocolType, final ArrayList<OpenCaseEvent> mItems) {

        ServerAggregator serverAggregator = ServerAggregator.get();
        LinearLayout layout = new LinearLayout(getContext());
        // The outer row is as wide as all pages put together. For example, with a "width" value of
        // 1080 and 3 cases it is 3240 wide and the view can scroll from 0 to 2160.
        LayoutParams layoutParams = new LayoutParams(ScreenUtil.getScreenSize(getContext(), "width")*mItems.size(),LayoutParams.MATCH_PARENT);

        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        addView(layout);

        // Kept so that onFling can stop at the last page. With 3 items the highest index is 2.
        this.mItems = mItems;

        for (int i = 0; i < mItems.size(); i++) {

            // Inflated with a null root, so the page has no LayoutParams of its own. The ones set
            // just below fix its width to one screen.
            LinearLayout linearLayout = (LinearLayout) View.inflate(getContext(), R.layout.select_open_case_list_item, null);
            LayoutParams ll_linearLayout =  new LayoutParams(ScreenUtil.getScreenSize(getContext(),"width"),LayoutParams.MATCH_PARENT);

            linearLayout.setLayoutParams(ll_linearLayout);

            OpenCaseEvent openCaseEvent = mItems.get(i);

            tv_name = (TextView) linearLayout.findViewById(R.id.tv_name);
            tv_team_name = (TextView) linearLayout.findViewById(R.id.tv_team_name);
            tv_comp_name = (TextView) linearLayout.findViewById(R.id.tv_comp_name);
            tv_venue_name = (TextView) linearLayout.findViewById(R.id.tv_venue_name);
            tv_date = (TextView) linearLayout.findViewById(R.id.tv_date);

            img_left_arrow = (ImageView) linearLayout.findViewById(R.id.img_left_arrow);
            img_right_arrow = (ImageView) linearLayout.findViewById(R.id.img_right_arrow);

            TextView tv_continue = (TextView) linearLayout.findViewById(R.id.tv_continue);
            TextView tv_choose_another_player = (TextView) linearLayout.findViewById(R.id.tv_choose_another_player);

            ImageView player_avatar = (ImageView) linearLayout.findViewById(R.id.player_avatar);
            // R.drawable.default_player is passed for use when the player's photo is not
            // available.
            ImageSyncService.loadImage(openCaseEvent.getPlayerData().photo, player_avatar, R.drawable.default_player);

            // Starts the assessment screen for this case. It passes the player's id, name and
            // team, plus the event guid and id, with the assessment and protocol types captured
            // from the method arguments.
            tv_continue.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), AssessmentNewActivity1.class);
                    intent.putExtra("AssessmentType", assessmentType);
                    intent.putExtra("ProtocolType", protocolType);
                    intent.putExtra("playerId", openCaseEvent.getPlayerData().playerId);
                    intent.putExtra("playerName", openCaseEvent.getPlayerData().getName());
                    intent.putExtra("teamId", openCaseEvent.getPlayerData().teamId);
                    intent.putExtra("INSTANCE_EXTRA_GUID", openCaseEvent.getEvent().getGuid());
                    intent.putExtra("INSTANCE_EXTRA_EVENT_ID", openCaseEvent.getEvent().getId());
                    getContext().startActivity(intent);
                }
            });

            tv_name.setText(openCaseEvent.getPlayerData().getName());

            // The team label comes from the event's home team id. The tournament team record is
            // tried first, then getTeamInfo(..., true) as a fallback. If both yield nothing, or
            // there is no aggregator or home team id, the label keeps its inflated text.
            if (serverAggregator != null && openCaseEvent.getEvent().getHomeTeamId() != null) {

                Tournament.TeamInfo tournamentTeamInfo = serverAggregator.getTournamentTeamInfoByTeamId(openCaseEvent.getEvent().getHomeTeamId());
                if (tournamentTeamInfo != null) {
                    tv_team_name.setText(tournamentTeamInfo.teamName);
                } else {
                    TeamInfo teamInfo = serverAggregator.getTeamInfo(openCaseEvent.getEvent().getHomeTeamId(), true);
                    if ( teamInfo != null && teamInfo.team != null) {
                        tv_team_name.setText(teamInfo.team.teamName);
                    }
                }

            }

            // getX and getY here belong to this scroll view, the enclosing class, not to the
            // tapped arrow, because OnClickListener has no such methods.
            img_left_arrow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The synthetic gesture goes from this view's x to the screen width. e2 minus
                    // e1 is then positive, which onFling treats as a left-to-right swipe, so the
                    // view moves back one page. The events are spaced in time so the detector
                    // measures a velocity.
                    long t = SystemClock.uptimeMillis();
                    MotionEvent down = MotionEvent.obtain(t,
                            t, MotionEvent.ACTION_DOWN, getX(), getY(), 0);
                    MotionEvent move = MotionEvent.obtain(t,
                            t + 10, MotionEvent.ACTION_MOVE, ScreenUtil.getScreenSize(getContext(),"width"), getY(), 0);
                    MotionEvent up = MotionEvent.obtain(t,
                            t + 20, MotionEvent.ACTION_UP, ScreenUtil.getScreenSize(getContext(),"width"), getY(), 0);
                    mGestureDetector.onTouchEvent(down);
                    mGestureDetector.onTouchEvent(move);
                    mGestureDetector.onTouchEvent(up);
                }
            });

            // Mirrors the left arrow: the synthetic drag runs from the screen width back to this
            // view's x. e1 minus e2 is then positive, onFling reads it as a right-to-left swipe
            // and advances one page, stopping at the last one. Covering that distance in 20 ms is
            // far above the velocity threshold.
            img_right_arrow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    long t = SystemClock.uptimeMillis();
                    MotionEvent down = MotionEvent.obtain(t,
                            t, MotionEvent.ACTION_DOWN, ScreenUtil.getScreenSize(getContext(),"width"), getY(), 0);
                    MotionEvent move = MotionEvent.obtain(t,
                            t + 10, MotionEvent.ACTION_MOVE, getX(), getY(), 0);
                    MotionEvent up = MotionEvent.obtain(t,
                            t + 20, MotionEvent.ACTION_UP, getX(), getY(), 0);
                    mGestureDetector.onTouchEvent(down);
                    mGestureDetector.onTouchEvent(move);
                    mGestureDetector.onTouchEvent(up);
                }
            });

            tv_comp_name.setText(openCaseEvent.getEvent().getCompetition());
            tv_venue_name.setText(openCaseEvent.getEvent().getVenue());
            // The event date is rewritten with the pattern "dd MMM yyyy", for example 05 Mar 2021.
            tv_date.setText(PrettyDate.reformatDate(openCaseEvent.getEvent().getEventDate(), "dd MMM yyyy"));

            layout.addView(linearLayout);
        }

        // The gesture detector sees every event first. If it reports a fling, returning true keeps
        // the scroll view from acting on that event. Otherwise an up or cancel snaps to the
        // nearest page and is consumed too, and any other event returns false so the scroll view's
        // own dragging still happens.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mGestureDetector.onTouchEvent(event)) {
                    return true;
                }
                if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    int scrollX = getScrollX();
                    int featureWidth = v.getMeasuredWidth();
                    // Adding half a width before dividing rounds to the nearest page. With width
                    // 1080, scrollX 1700 gives (1700+540)/1080 = 2 and scrolls to 2160, while
                    // scrollX 1500 gives 1 and scrolls to 1080. This assumes the view is as wide
                    // as one page.
                    mActiveFeature = ((scrollX + (featureWidth/2))/featureWidth);
                    int scrollTo = mActiveFeature*featureWidth;
                    smoothScrollTo(scrollTo, 0);
                    return true;
                }else{
                    return false;
                }
            }
        });
        // Built last, after all listeners are attached. Those listeners only run on later UI
        // events, so by then it is set.
        mGestureDetector = new GestureDetector(new MyGestureDetector());

    }
    /**
     * Fills the carousel with general advice pages, each one screen wide with a title, body and
     * image. No touch listener or gesture detector is installed here, so the pages scroll freely
     * without snapping, and mItems stays unset.
     */
    public void setGeneralAdviceItems(List<GeneralAdvice> generalAdvices) {

        LinearLayout layout = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        addView(layout);

        for (int i = 0; i < generalAdvices.size(); i++) {

            LinearLayout linearLayout = (LinearLayout) View.inflate(getContext(), R.layout.dashboard_group_version_general_advice_item, null);
            LayoutParams ll_linearLayout = new LayoutParams(ScreenUtil.getScreenSize(getContext(),"width"), LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(ll_linearLayout);
            final GeneralAdvice generalAdvice = generalAdvices.get(i);

            TextView tv_general_advice_title = (TextView) linearLayout.findViewById(R.id.general_advice_title);
            TextView tv_general_advice_content = (TextView) linearLayout.findViewById(R.id.general_advice_content);
            TextView tv_continue = (TextView) linearLayout.findViewById(R.id.tv_continue);
            ImageView imageView = (ImageView) linearLayout.findViewById(R.id.general_advice_img);

            tv_general_advice_title.setText(generalAdvice.getGeneralAdviceTitle());
            tv_general_advice_content.setText(generalAdvice.getGeneralAdviceContent());

            // Picks the page image from the advice enum. A value not listed keeps whatever image
            // the inflated layout gives.
            if(generalAdvice.getGeneralAdviceEnum().equals(GeneralAdviceEnum.GENERAL_ADVICE_EMERGENCY_SIGNS)) {
                imageView.setImageResource(R.drawable.emergency_signs_and_symptoms);
            } else if(generalAdvice.getGeneralAdviceEnum().equals(GeneralAdviceEnum.GENERAL_ADVICE_FIVE_KEY_POINTS)) {
                imageView.setImageResource(R.drawable.five_key_points);
            } else if(generalAdvice.getGeneralAdviceEnum().equals(GeneralAdviceEnum.GENERAL_ADVICE_RECOVERY_TIPS)) {
                imageView.setImageResource(R.drawable.recovery_tips);
            } else if(generalAdvice.getGeneralAdviceEnum().equals(GeneralAdviceEnum.GENERAL_ADVICE_CONCUSSION_FACTS)) {
                imageView.setImageResource(R.drawable.concussion_facts);
            } else if(generalAdvice.getGeneralAdviceEnum().equals(GeneralAdviceEnum.GENERAL_ADVICE_RETURN_TO_LEARN)) {
                imageView.setImageResource(R.drawable.return_to_learn);
            } else if(generalAdvice.getGeneralAdviceEnum().equals(GeneralAdviceEnum.GENERAL_ADVICE_RETURN_TO_PLAY)) {
                imageView.setImageResource(R.drawable.return_to_play);
            }

            // The whole page is the tap target, and it opens the detail screen chosen by
            // goToNextScreen for this page's enum.
            linearLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                        goToNextScreen(generalAdvice.getGeneralAdviceEnum());
                }
            });

            layout.addView(linearLayout);
        }
    }

    /**
     * Same page building as setGeneralAdviceItems, but it reads the group-member enum. It also
     * captures the dashboard activity and selected member, which the tap handler needs for the
     * player-specific and baseline actions.
     */
    public void setGroupMemberPersonalGAdviceItems(final DashboardForGroupVersionActivity dashboardForGroupVersionActivity, List<GeneralAdvice> generalAdvices, final PlayerData selectedMember) {

        LinearLayout layout = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        addView(layout);

        for (int i = 0; i < generalAdvices.size(); i++) {

            LinearLayout linearLayout = (LinearLayout) View.inflate(getContext(), R.layout.dashboard_group_version_general_advice_item, null);
            LayoutParams ll_linearLayout = new LayoutParams(ScreenUtil.getScreenSize(getContext(),"width"), LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(ll_linearLayout);

            final GeneralAdvice generalAdvice = generalAdvices.get(i);

            TextView tv_general_advice_title = (TextView) linearLayout.findViewById(R.id.general_advice_title);
            TextView tv_general_advice_content = (TextView) linearLayout.findViewById(R.id.general_advice_content);

            TextView tv_continue = (TextView) linearLayout.findViewById(R.id.tv_continue);
            ImageView imageView = (ImageView) linearLayout.findViewById(R.id.general_advice_img);

            tv_general_advice_title.setText(generalAdvice.getGeneralAdviceTitle());
            tv_general_advice_content.setText(generalAdvice.getGeneralAdviceContent());

            // Only the six informational values have an image here. CSX_GP_CODE,
            // ASSESSMENT_HISTORY, COMPLETE_PROFILE, COMPLETE_BASELINE and any other value keep the
            // layout's default image.
            if(generalAdvice.getGroupMemberPersonalAdviceEnum().equals(GroupMemberPersonalAdviceEnum.GROUP_MEMBER_PERSONAL_ADVICE_EMERGENCY_SIGNS)) {
                imageView.setImageResource(R.drawable.emergency_signs_and_symptoms);
            } else if(generalAdvice.getGroupMemberPersonalAdviceEnum().equals(GroupMemberPersonalAdviceEnum.GROUP_MEMBER_PERSONAL_ADVICE_FIVE_KEY_POINTS)) {
                imageView.setImageResource(R.drawable.five_key_points);
            } else if(generalAdvice.getGroupMemberPersonalAdviceEnum().equals(GroupMemberPersonalAdviceEnum.GROUP_MEMBER_PERSONAL_ADVICE_RECOVERY_TIPS)) {
                imageView.setImageResource(R.drawable.recovery_tips);
            } else if(generalAdvice.getGroupMemberPersonalAdviceEnum().equals(GroupMemberPersonalAdviceEnum.GROUP_MEMBER_PERSONAL_ADVICE_CONCUSSION_FACTS)) {
                imageView.setImageResource(R.drawable.concussion_facts);
            } else if(generalAdvice.getGroupMemberPersonalAdviceEnum().equals(GroupMemberPersonalAdviceEnum.GROUP_MEMBER_PERSONAL_ADVICE_RETURN_TO_LEARN)) {
                imageView.setImageResource(R.drawable.return_to_learn);
            } else if(generalAdvice.getGroupMemberPersonalAdviceEnum().equals(GroupMemberPersonalAdviceEnum.GROUP_MEMBER_PERSONAL_ADVICE_RETURN_TO_PLAY)) {
                imageView.setImageResource(R.drawable.return_to_play);
            }

            linearLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToNextScreen(dashboardForGroupVersionActivity, generalAdvice.getGroupMemberPersonalAdviceEnum(), selectedMember);
                }
            });

            layout.addView(linearLayout);
        }
    }

    /**
     * Each of the six listed values does the same thing: it puts the enum under
     * DASHBOARD_GENERAL_ADVICE and starts GeneralAdviceDetailActivity. A value not listed builds
     * the intent but starts nothing.
     */
    private void goToNextScreen(GeneralAdviceEnum groupMemberAdviceEnum) {

        Intent intent = new Intent(getContext(), GeneralAdviceDetailActivity.class);

        switch (groupMemberAdviceEnum) {

            case GENERAL_ADVICE_EMERGENCY_SIGNS:

                intent.putExtra(DASHBOARD_GENERAL_ADVICE, groupMemberAdviceEnum);
                getContext().startActivity(intent);

                break;

            case GENERAL_ADVICE_FIVE_KEY_POINTS:

                intent.putExtra(DASHBOARD_GENERAL_ADVICE, groupMemberAdviceEnum);
                getContext().startActivity(intent);

                break;

            case GENERAL_ADVICE_RECOVERY_TIPS:

                intent.putExtra(DASHBOARD_GENERAL_ADVICE, groupMemberAdviceEnum);
                getContext().startActivity(intent);

                break;

            case GENERAL_ADVICE_CONCUSSION_FACTS:

                intent.putExtra(DASHBOARD_GENERAL_ADVICE, groupMemberAdviceEnum);
                getContext().startActivity(intent);

                break;

            case GENERAL_ADVICE_RETURN_TO_LEARN:

                intent.putExtra(DASHBOARD_GENERAL_ADVICE, groupMemberAdviceEnum);
                getContext().startActivity(intent);

                break;

            case GENERAL_ADVICE_RETURN_TO_PLAY:

                intent.putExtra(DASHBOARD_GENERAL_ADVICE, groupMemberAdviceEnum);
                getContext().startActivity(intent);

                break;
        }
    }

    /**
     * Depending on the enum, this sends the member to the detail screen, their assessment history,
     * their profile, or the dashboard's baseline flow. The intent built first is used as is by the
     * detail cases, replaced in the profile case and ignored in the others.
     */
    private void goToNextScreen(DashboardForGroupVersionActivity dashboardForGroupVersionActivity, GroupMemberPersonalAdviceEnum groupMemberAdviceEnum, PlayerData selectedMember) {

        Intent intent = new Intent(getContext(), GeneralAdviceDetailActivity.class);

        switch (groupMemberAdviceEnum) {

            // The only detail-screen case that also passes the selected member's playerId.
            case GROUP_MEMBER_PERSONAL_ADVICE_CSX_GP_CODE:

                intent.putExtra(DASHBOARD_GROUP_MEMBER_PERSONAL_ADVICE, groupMemberAdviceEnum);
                intent.putExtra("playerId", selectedMember.playerId);
                getContext().startActivity(intent);

                break;

            case GROUP_MEMBER_PERSONAL_ADVICE_ASSESSMENT_HISTORY:

                // Declared final because the dialog's click listener below captures it.
                final int playerId = selectedMember.playerId;

                // Get the teams this player belongs to
                List<TeamInfo> teamInfos = ServerAggregator.get().getTeamsByPlayer(playerId);
                // A null team list starts nothing. An empty list is not null and goes to the
                // dialog branch, which shows only the title and the cancel button.
                if ( teamInfos != null ) {

                    // With exactly one team there is no choice to make, so the history screen
                    // opens straight away for that team.
                    if (teamInfos.size() == 1) {

                        Intent playerHistoryIntent = new Intent(getContext(), PlayerHistoryActivity.class);
                        playerHistoryIntent.putExtra("playerId", playerId);
                        playerHistoryIntent.putExtra("playerName", selectedMember.getName());
                        playerHistoryIntent.putExtra("teamId", teamInfos.get(0).team.id);
                        // The protocol here comes from a fresh getTeamInfo(id, true) lookup, not
                        // from the list entry as in the multi-team branch, so that lookup must
                        // return a team for this id.
                        playerHistoryIntent.putExtra("teamProtocol", ServerAggregator.get().getTeamInfo(teamInfos.get(0).team.id, true).team.protocolType);

                        getContext().startActivity(playerHistoryIntent);

                    } else {

                        // The three arrays are filled in the same order as teamNames. The dialog's
                        // item index then picks the matching id and protocol; for example, tapping
                        // the second name uses teamIds[1] and teamProtocolTypes[1].
                        final String[] teamNames = new String[teamInfos.size()];
                        final int[] teamIds = new int[teamInfos.size()];
                        final ProtocolType[] teamProtocolTypes = new ProtocolType[teamInfos.size()];

                        for (int i = 0; i < teamInfos.size(); i++) {
                            teamNames[i] = teamInfos.get(i).team.teamName;
                            teamIds[i] = teamInfos.get(i).team.id;
                            teamProtocolTypes[i] = teamInfos.get(i).team.protocolType;
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setIcon(R.drawable.csx_drawer_team);
                        builder.setTitle(R.string.select_team);
                        builder.setNegativeButton(R.string.generic_cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        // The picked team's id and protocol go with the player history screen.
                        builder.setItems(teamNames, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {

                                Intent intent = new Intent(getContext(), PlayerHistoryActivity.class);
                                intent.putExtra("playerId", playerId);
                                intent.putExtra("playerName", selectedMember.getName());
                                intent.putExtra("teamId", teamIds[item]);
                                intent.putExtra("teamProtocol", teamProtocolTypes[item]);
                                getContext().startActivity(intent);
                            }
                        });
                        // The dialog is shown from this view's context, which needs to be an
                        // activity context for the dialog to display.
                        builder.show();

                    }
                }


                break;

            case GROUP_MEMBER_PERSONAL_ADVICE_COMPLETE_PROFILE:

                // Replaces the detail-screen intent with one for the player's profile screen,
                // carrying only the playerId.
                intent = new Intent(getContext(), PlayerInfoActivity.class);
                intent.putExtra("playerId", selectedMember.playerId);
                getContext().startActivity(intent);

                break;

            // No screen is started here. The dashboard activity gets its baseline flag set first
            // and then shows its protocol bottom sheet.
            case GROUP_MEMBER_PERSONAL_ADVICE_COMPLETE_BASELINE:

                dashboardForGroupVersionActivity.setCreateBaseline(true);
                dashboardForGroupVersionActivity.showProtocolBottomSheet();

                break;

            // The six informational cases match those in the other overload, but they use
            // DASHBOARD_GROUP_MEMBER_PERSONAL_ADVICE as the key, so the two enum types travel
            // under different extra names.
            case GROUP_MEMBER_PERSONAL_ADVICE_EMERGENCY_SIGNS:

                intent.putExtra(DASHBOARD_GROUP_MEMBER_PERSONAL_ADVICE, groupMemberAdviceEnum);
                getContext().startActivity(intent);

                break;

            case GROUP_MEMBER_PERSONAL_ADVICE_FIVE_KEY_POINTS:

                intent.putExtra(DASHBOARD_GROUP_MEMBER_PERSONAL_ADVICE, groupMemberAdviceEnum);
                getContext().startActivity(intent);

                break;

            case GROUP_MEMBER_PERSONAL_ADVICE_RECOVERY_TIPS:

                intent.putExtra(DASHBOARD_GROUP_MEMBER_PERSONAL_ADVICE, groupMemberAdviceEnum);
                getContext().startActivity(intent);

                break;

            case GROUP_MEMBER_PERSONAL_ADVICE_CONCUSSION_FACTS:

                intent.putExtra(DASHBOARD_GROUP_MEMBER_PERSONAL_ADVICE, groupMemberAdviceEnum);
                getContext().startActivity(intent);

                break;

            case GROUP_MEMBER_PERSONAL_ADVICE_RETURN_TO_LEARN:

                intent.putExtra(DASHBOARD_GROUP_MEMBER_PERSONAL_ADVICE, groupMemberAdviceEnum);
                getContext().startActivity(intent);

                break;

            case GROUP_MEMBER_PERSONAL_ADVICE_RETURN_TO_PLAY:

                intent.putExtra(DASHBOARD_GROUP_MEMBER_PERSONAL_ADVICE, groupMemberAdviceEnum);
                getContext().startActivity(intent);

                break;
        }
    }

    /**
     * Only onFling is overridden. Every other gesture callback keeps SimpleOnGestureListener's
     * default, so only flings can make the detector report an event as handled.
     */
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            try {

                // Both direction tests need more than SWIPE_MIN_DISTANCE pixels of travel and more
                // than SWIPE_THRESHOLD_VELOCITY speed in either direction. For example, down at
                // 800 and up at 100 with speed 2000 is a right-to-left fling.
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

                    // right to left swipe
                    int featureWidth = getMeasuredWidth();
                    // Moves forward one page but never past the last one. With 3 items and
                    // mActiveFeature at 2 it stays at 2 and scrolls back to 2 times the width.
                    mActiveFeature = (mActiveFeature < (mItems.size() - 1))? mActiveFeature + 1:mItems.size() -1;
                    smoothScrollTo(mActiveFeature * featureWidth, 0);

                    return true;

                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

                    // left to right swipe
                    int featureWidth = getMeasuredWidth();
                    // Moves back one page but never below zero, so a left-to-right fling on the
                    // first page just re-aligns to scrollX 0.
                    mActiveFeature = (mActiveFeature > 0)? mActiveFeature - 1:0;
                    smoothScrollTo(mActiveFeature * featureWidth, 0);

                    return true;

                }

            } catch (Exception e) {

                // Any exception thrown while handling the fling is logged with its message, and
                // the method then falls through to return false.
                Log.e("Fling", "There was an error processing the Fling event:" + e.getMessage());
            }
            // Slow, short or failed flings are reported as unhandled. The touch listener then
            // applies its nearest-page snap when it sees the up event.
            return false;
        }
    }
}
