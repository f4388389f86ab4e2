/*
 * Runs a paged first-time introduction: a ViewPager of fragments with dot tabs and previous, skip
 * and next text buttons. stepperFragmentList drives the buttons, the page listener and the
 * adapter, so it must be filled before setupViewPager runs. Leaving by skip, by next on the last
 * page, or by previous on a general-advice page sets the first-time flag to false in shared
 * preferences and opens SplashScreenActivity. Each page selection swaps the caption and the
 * previous button's label according to the current page's fragment type.
 */
package nz.co.lorrovik.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.fragments.CollectDataForGroupIntroductionFragment;
import nz.co.lorrovik.fragments.FindConcussionAdviceForGroupIntroductionFragment;
import nz.co.lorrovik.fragments.GeneralAdviceForGroupIntroductionFragment;
import nz.co.lorrovik.fragments.GetStartedForGroupIntroductionFragment;
import nz.co.lorrovik.fragments.GroupForGroupIntroductionFragment;
import nz.co.lorrovik.fragments.RecoveryTrackingForGroupIntroductionFragment;
import nz.co.lorrovik.fragments.RecoveryTrackingForHeadGuardIntroductionFragment;
import nz.co.lorrovik.fragments.SuspectedConcussionForGroupIntroductionFragment;
import nz.co.lorrovik.fragments.TasksForGroupIntroductionFragment;

public class IntroductionForGroupActivity extends AppCompatActivity {

    /**
     * List order is page order, and the listeners look up the current page's fragment by index in
     * this list.
     */
    List<Fragment> stepperFragmentList = new ArrayList<>();
    private TextView intro_content, tv_previous, tv_skip, tv_next;
    private ViewPager intro_pager;
    private TabLayout intro_dots;

    /**
     * Assigned after initView, and used only by goToNextScreen, which runs on a click after
     * onCreate has finished.
     */
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steps_introduction);

        initView();

        // A private preferences file, and goToNextScreen writes the first-time flag into it.
        prefs = getSharedPreferences("PREF_NZ_CO_CSX_HUB", Context.MODE_PRIVATE);

        tv_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a general-advice page, previous leaves the introduction; anywhere else it
                // goes back one page. On page 0 the target is -1, which ViewPager clamps to the
                // first page.
                if (stepperFragmentList.get(intro_pager.getCurrentItem()) instanceof GeneralAdviceForGroupIntroductionFragment) {
                    goToNextScreen();
                } else {
                    intro_pager.setCurrentItem(intro_pager.getCurrentItem() - 1, true);
                }
            }
        });
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNextScreen();
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The head-guard recovery page is index 4, the last page added, so next there
                // leaves the introduction; on earlier pages it moves forward one page.
                if (stepperFragmentList.get(intro_pager.getCurrentItem()) instanceof RecoveryTrackingForHeadGuardIntroductionFragment) {
                    goToNextScreen();
                } else {
                    intro_pager.setCurrentItem(intro_pager.getCurrentItem() + 1, true);
                }
            }
        });

        intro_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Reads getCurrentItem rather than the index argument; after a selection both give
                // the same page. A general-advice page labels the previous button "skip", and
                // every other matched type resets it to "previous" and sets its own caption.
                if (stepperFragmentList.get(intro_pager.getCurrentItem()) instanceof GeneralAdviceForGroupIntroductionFragment) {
                    tv_previous.setText(R.string.intro_skip);
                    intro_content.setText(R.string.intro_fragment_general_advice_content);
                } else if (stepperFragmentList.get(intro_pager.getCurrentItem()) instanceof TasksForGroupIntroductionFragment) {
                    tv_previous.setText(R.string.intro_previous);
                    intro_content.setText(R.string.intro_fragment_tasks_content);
                } else if (stepperFragmentList.get(intro_pager.getCurrentItem()) instanceof GroupForGroupIntroductionFragment) {
                    tv_previous.setText(R.string.intro_previous);
                    intro_content.setText(R.string.intro_fragment_group_content);
                } else if (stepperFragmentList.get(intro_pager.getCurrentItem()) instanceof SuspectedConcussionForGroupIntroductionFragment) {
                    tv_previous.setText(R.string.intro_previous);
                    intro_content.setText(R.string.intro_fragment_suspected_concussion_content);
                } else if (stepperFragmentList.get(intro_pager.getCurrentItem()) instanceof RecoveryTrackingForGroupIntroductionFragment) {
                    tv_previous.setText(R.string.intro_previous);
                    intro_content.setText(R.string.intro_fragment_recovery_tracking_content);
                } else if (stepperFragmentList.get(intro_pager.getCurrentItem()) instanceof GetStartedForGroupIntroductionFragment) {
                    tv_previous.setText(R.string.intro_previous);
                    intro_content.setText(R.string.intro_fragment_get_started_content);
                } else if (stepperFragmentList.get(intro_pager.getCurrentItem()) instanceof FindConcussionAdviceForGroupIntroductionFragment) {
                    tv_previous.setText(R.string.intro_previous);
                    intro_content.setText(R.string.intro_fragment_find_concussion_advice);
                } else if (stepperFragmentList.get(intro_pager.getCurrentItem()) instanceof CollectDataForGroupIntroductionFragment) {
                    tv_previous.setText(R.string.intro_previous);
                    intro_content.setText(R.string.intro_fragment_collect_data);
                } else if (stepperFragmentList.get(intro_pager.getCurrentItem()) instanceof RecoveryTrackingForHeadGuardIntroductionFragment) {
                    tv_previous.setText(R.string.intro_previous);
                    intro_content.setText(R.string.intro_fragment_recovery_tracking_head_guard);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void goToNextScreen() {
        // apply writes the flag asynchronously. finish removes this screen from the back stack, so
        // returning from the splash screen does not come back to the introduction.
        prefs.edit().putBoolean("KEY_FIRST_TIME_LOGIN_OF_GROUP_VERSION", false).apply();
        startActivity(new Intent(IntroductionForGroupActivity.this, SplashScreenActivity.class));
        finish();
    }

    private void initView() {
        intro_pager = (ViewPager) findViewById(R.id.intro_pager);
        intro_dots = (TabLayout) findViewById(R.id.tabDots);
        intro_content = (TextView) findViewById(R.id.intro_content);
        tv_previous = (TextView) findViewById(R.id.tv_previous);
        tv_skip = (TextView) findViewById(R.id.tv_skip);
        tv_next = (TextView) findViewById(R.id.tv_next);

        // Pages of the introduction are a fixed list of fragments
        GetStartedForGroupIntroductionFragment getStartedForGroupIntroductionFragment = new GetStartedForGroupIntroductionFragment();
        FindConcussionAdviceForGroupIntroductionFragment findConcussionAdviceForGroupIntroductionFragment = new FindConcussionAdviceForGroupIntroductionFragment();
        CollectDataForGroupIntroductionFragment collectDataForGroupIntroductionFragment = new CollectDataForGroupIntroductionFragment();
        RecoveryTrackingForHeadGuardIntroductionFragment recoveryTrackingForHeadGuardIntroductionFragment = new RecoveryTrackingForHeadGuardIntroductionFragment();
        GeneralAdviceForGroupIntroductionFragment generalAdviceForGroupIntroductionFragment = new GeneralAdviceForGroupIntroductionFragment();
        TasksForGroupIntroductionFragment tasksForGroupIntroductionFragment = new TasksForGroupIntroductionFragment();
        GroupForGroupIntroductionFragment groupForGroupIntroductionFragment = new GroupForGroupIntroductionFragment();
        SuspectedConcussionForGroupIntroductionFragment suspectedConcussionForGroupIntroductionFragment = new SuspectedConcussionForGroupIntroductionFragment();
        RecoveryTrackingForGroupIntroductionFragment recoveryTrackingForGroupIntroductionFragment = new RecoveryTrackingForGroupIntroductionFragment();

        // The pages are, in order, get started, find advice, suspected concussion, collect data
        // and head-guard recovery tracking.
        stepperFragmentList.add(getStartedForGroupIntroductionFragment);
        stepperFragmentList.add(findConcussionAdviceForGroupIntroductionFragment);
        stepperFragmentList.add(suspectedConcussionForGroupIntroductionFragment);
        stepperFragmentList.add(collectDataForGroupIntroductionFragment);
        stepperFragmentList.add(recoveryTrackingForHeadGuardIntroductionFragment);

        // Called after the list is filled, because the adapter is built from it.
        setupViewPager(intro_pager);

        // Passing true keeps the dots in step if the adapter's data changes.
        intro_dots.setupWithViewPager(intro_pager, true);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The adapter gets the whole list at once and pages through it in the same order.
        adapter.addFragment(stepperFragmentList);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Only the default back behaviour runs, so leaving this way does not write the first-time
        // flag.
        super.onBackPressed();
    }
}
