/*
 * Shows the home exercises of one category, which arrives as a serializable extra under
 * "homeExerciseList", in a vertical list. onCreate reads the category before calling initView,
 * because initView picks the rows from it. It then sets up a white back arrow on the toolbar and a
 * collapsing title that shows the category name. Tapping a row opens GeneralAdviceDetailActivity
 * with that exercise as an extra.
 */
package nz.co.lorrovik.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanreno.genericadapter.GenericAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardForGroupVersionActivity.GroupMemberHomeExercisesCategoriesEnum;
import nz.co.lorrovik.dashboard.activity.DashboardForGroupVersionActivity.GroupMemberHomeExercisesEnum;
import nz.co.lorrovik.impacthub.databinding.ActivityHomeExerciseListDetailBinding;
import nz.co.lorrovik.impacthub.databinding.DashboardGroupMemberHomeExerciseListItemBinding;

public class HomeExerciseListDetailActivity extends AppCompatActivity {

    /**
     * Assigned by setContentView in onCreate, and initView reaches the recycler view through it,
     * so the layout must be set before initView runs.
     */
    private ActivityHomeExerciseListDetailBinding dataBinding;
    /**
     * Stays null when the intent has no extras or no such key; then the list is empty and the
     * collapsing title is never given the name.
     */
    private GroupMemberHomeExercisesCategoriesEnum groupMemberHomeExercisesCategoriesEnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_exercise_list_detail);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // Read before initView, since initView switches on this field.
            groupMemberHomeExercisesCategoriesEnum = (GroupMemberHomeExercisesCategoriesEnum) bundle.getSerializable("homeExerciseList");
        }

        // initialize view
        initView();

        // Everything in this block is skipped if the layout has no toolbar with this id or no
        // action bar is set.
        Toolbar toolbar = findViewById(R.id.base_tool_bar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                // The built-in title is hidden because the collapsing layout below shows the
                // category name instead.
                getSupportActionBar().setDisplayShowTitleEnabled(false);

                // The arrow is tinted white with SRC_ATOP, which keeps its shape and replaces its
                // colour, and is set both as the home-as-up indicator and as the toolbar's
                // navigation icon.
                Drawable upArrow = getResources().getDrawable(R.drawable.ic_left_arrow);
                upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
                toolbar.setNavigationIcon(upArrow);
                // Tapping the arrow runs the normal back behaviour, as the system back button
                // would.
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
            }
        }

        final CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.main_collapsing);
        AppBarLayout appBarLayout = findViewById(R.id.main_appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Remembers whether the name is currently shown, so the blank title is set once when
            // the bar crosses the threshold and not on every scroll callback.
            boolean isShow = false;
            // -1 means not yet known; the range is read on the first callback and reused for later
            // ones.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when fully expanded to minus the scroll range when
                // collapsed. With a range of 300 and an offset of -120 the sum is 180, so the name
                // is shown. The blank branch runs only when the sum is below zero.
                if (scrollRange + verticalOffset >= 0) {
                    if (groupMemberHomeExercisesCategoriesEnum != null) {
                        // getName is passed to getString, so it holds a string resource id, not
                        // text.
                        collapsingToolbarLayout.setTitle(getResources().getString(groupMemberHomeExercisesCategoriesEnum.getName()));
                    }
                    isShow = true;
                } else if (isShow) {
                    // Reached only when the name was shown before, because isShow gates this
                    // branch.
                    collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    private void initView() {
        // Vertical and not reversed, so rows appear in the order they are added below.
        dataBinding.homeExerciseListRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        List<GroupMemberHomeExercisesEnum> groupMemberHomeExercisesEnumList = new ArrayList<>();
        // A null category skips the switch, and a category with no case adds nothing, so either
        // gives an empty list.
        if (groupMemberHomeExercisesCategoriesEnum != null) switch (groupMemberHomeExercisesCategoriesEnum) {
            case GROUP_MEMBER_HOME_EXERCISES_STRETCHES:
            {
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_STRETCHES_ITEMS_CHIN_TUCK_SUPINE);
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_STRETCHES_ITEMS_CERVICAL_CHIN_TUCK_SUPINE_WITH_TOWEL);
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_STRETCHES_ITEMS_LEVATOR_SCAPULAE_STRETCH);
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_STRETCHES_ITEMS_RETRACTION_CHIN_TUCK);
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_STRETCHES_ITEMS_SUBOCCIPTAL_STRETCH);
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_STRETCHES_ITEMS_UPPER_TRAP_STRETCH);
                break;
            }
            case GROUP_MEMBER_HOME_EXERCISES_CONVERGENCE:
            {
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_CONVERGENCE_ITEMS_JUMP_CONVERGENCE);
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_CONVERGENCE_ITEMS_BROCK_STRING);
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_CONVERGENCE_ITEMS_PENCIL_PUSH_UPS);
                break;
            }
            case GROUP_MEMBER_HOME_EXERCISES_SMOOTH_PURSUITS:
            {
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_SMOOTH_PURSUITS_ITEMS_CLOCK_PURSUITS);
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_SMOOTH_PURSUITS_ITEMS_MOVING_TARGET_PURSUITS);
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_SMOOTH_PURSUITS_ITEMS_SWINGING_BALL_PURSUITS);
                break;
            }
            case GROUP_MEMBER_HOME_EXERCISES_SACCADES_PURSUITS:
            {
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_SACCADES_PURSUITS_ITEMS_CLOCK_SACCADES);
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_SACCADES_PURSUITS_ITEMS_LETER_GRID);
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_SACCADES_PURSUITS_ITEMS_MATCHING);
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_SACCADES_PURSUITS_ITEMS_NOTECARD_SACCADES);
                break;
            }
            case GROUP_MEMBER_HOME_EXERCISES_VESTIBULAR_OCULAR_REFLEX:
            {
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_VESTIBULAR_OCULAR_REFLEX_ITEMS_HEAD_NODS);
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_VESTIBULAR_OCULAR_REFLEX_ITEMS_HORIZONTAL_GAZE_STABILIZATION_LETTER_NOTECARDS);
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_VESTIBULAR_OCULAR_REFLEX_ITEMS_VERTICAL_GAZE_STABILIZATION_LETTER_NOTECARDS);
                break;
            }
            case GROUP_MEMBER_HOME_EXERCISES_VISUAL_MOTION_SENSITIVITY:
            {
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_VISUAL_MOTION_ENSITIVITY_ITEMS_HORIZONTAL_VOR_CANCELATION_LETTER_NOTECARDS);
                groupMemberHomeExercisesEnumList.add(GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_VISUAL_MOTION_ENSITIVITY_ITEMS_VERTICAL_VOR_CANCELATION_LETTER_NOTECARDS);
                break;
            }
            case GROUP_MEMBER_HOME_EXERCISES_ALL_EXERCISES:
            {
                // Adds every exercise constant in declaration order, so this list holds the items
                // of all the categories above and any other constants.
                groupMemberHomeExercisesEnumList.addAll(Arrays.asList(GroupMemberHomeExercisesEnum.values()));
                break;
            }
        }

        // The cast holds because the list was created as an ArrayList above. The adapter's
        // onBindData, onItemClick and getLayoutResId are overridden here to fill, handle and
        // inflate each row.
        dataBinding.homeExerciseListRecyclerview.setAdapter(new GenericAdapter<GroupMemberHomeExercisesEnum,
                DashboardGroupMemberHomeExerciseListItemBinding>(this, (ArrayList<GroupMemberHomeExercisesEnum>) groupMemberHomeExercisesEnumList) {
            @Override
            public void onBindData(GroupMemberHomeExercisesEnum groupMemberHomeExercisesEnum,
                                   int position, DashboardGroupMemberHomeExerciseListItemBinding dataBinding) {
                dataBinding.homeExerciseItemTitle.setText(groupMemberHomeExercisesEnum.getName());
            }

            @Override
            public void onItemClick(GroupMemberHomeExercisesEnum groupMemberHomeExercisesEnum, int position) {
                // Starts the detail screen from the adapter's context, and the exercise goes in as
                // a Serializable extra under "dashboard_group_member_home_exercise".
                Intent intent = new Intent(getContext(), GeneralAdviceDetailActivity.class);
                intent.putExtra("dashboard_group_member_home_exercise", groupMemberHomeExercisesEnum);
                startActivity(intent);
            }

            @Override
            public int getLayoutResId() {
                // Every row uses this layout, which backs
                // DashboardGroupMemberHomeExerciseListItemBinding.
                return R.layout.dashboard_group_member_home_exercise_list_item;
            }
        });
    }
}
