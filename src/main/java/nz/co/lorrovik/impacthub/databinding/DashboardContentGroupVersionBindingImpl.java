/*
 * Wraps an inflated dashboard layout whose root is a DrawerLayout and exposes its views as typed
 * base-class fields, with no data variables to bind. The public constructor calls mapBindings once
 * to walk the view tree and fill an 89-slot array, and the private constructor casts each slot to
 * the field type the base class expects. One dirty bit in mDirtyFlags links three methods:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. With no variables or observable fields, a binding pass changes no view and only
 * resets the flag.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.lorrovik.impacthub.R;

public class DashboardContentGroupVersionBindingImpl extends DashboardContentGroupVersionBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and reserves no include slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array. Slots 0 to 2 are absent here.
     * mapBindings fills those from the tags it reads, and the constructor clears those tags
     * afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This is filled once when the class loads and shared by every instance. Each slot number
        // must match the cast at that index in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id toolbar lands in slot 3, and the private constructor
        // passes bindings[3], cast to View, to the matching base-class parameter.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.bottom_container, 4);
        sViewsWithIds.put(R.id.pullToRefreshGroupDashboard, 5);
        sViewsWithIds.put(R.id.btn_containers, 6);
        sViewsWithIds.put(R.id.tv_all_players, 7);
        sViewsWithIds.put(R.id.tv_tab_group, 8);
        sViewsWithIds.put(R.id.bottom_line_container, 9);
        sViewsWithIds.put(R.id.line_all, 10);
        sViewsWithIds.put(R.id.line_group, 11);
        sViewsWithIds.put(R.id.content_container, 12);
        sViewsWithIds.put(R.id.img_member, 13);
        sViewsWithIds.put(R.id.container_name, 14);
        sViewsWithIds.put(R.id.tv_current_person, 15);
        sViewsWithIds.put(R.id.tv_current_person_desc, 16);
        sViewsWithIds.put(R.id.group_member_assessment_view, 17);
        sViewsWithIds.put(R.id.assessment_numbers_view, 18);
        sViewsWithIds.put(R.id.assessment_numbers, 19);
        sViewsWithIds.put(R.id.baseline_numbers, 20);
        sViewsWithIds.put(R.id.recent_assessment_numbers, 21);
        sViewsWithIds.put(R.id.group_member_check_in, 22);
        sViewsWithIds.put(R.id.viewcentered, 23);
        sViewsWithIds.put(R.id.dashboard_group_version_current_person_scroll_view, 24);
        sViewsWithIds.put(R.id.dashboard_quick_links, 25);
        sViewsWithIds.put(R.id.horizontal_scroll_quick_links_view, 26);
        sViewsWithIds.put(R.id.join_group_card, 27);
        sViewsWithIds.put(R.id.join_group_card_illustration, 28);
        sViewsWithIds.put(R.id.tv_join_group_continue, 29);
        sViewsWithIds.put(R.id.link_account_card, 30);
        sViewsWithIds.put(R.id.link_account_card_illustration, 31);
        sViewsWithIds.put(R.id.tv_link_account_continue, 32);
        sViewsWithIds.put(R.id.add_member_card, 33);
        sViewsWithIds.put(R.id.add_member_card_illustration, 34);
        sViewsWithIds.put(R.id.tv_add_member_continue, 35);
        sViewsWithIds.put(R.id.my_member_card, 36);
        sViewsWithIds.put(R.id.my_member_card_illustration, 37);
        sViewsWithIds.put(R.id.tv_my_member_continue, 38);
        sViewsWithIds.put(R.id.my_groups_card, 39);
        sViewsWithIds.put(R.id.my_groups_card_illustration, 40);
        sViewsWithIds.put(R.id.tv_my_groups_continue, 41);
        sViewsWithIds.put(R.id.buy_subscription_card, 42);
        sViewsWithIds.put(R.id.buy_subscription_card_illustration, 43);
        sViewsWithIds.put(R.id.tv_buy_subscription_continue, 44);
        sViewsWithIds.put(R.id.assign_subscription_card, 45);
        sViewsWithIds.put(R.id.assign_subscription_card_illustration, 46);
        sViewsWithIds.put(R.id.tv_assign_subscription_continue, 47);
        sViewsWithIds.put(R.id.dashboard_tasks, 48);
        sViewsWithIds.put(R.id.view_above_general_advice, 49);
        sViewsWithIds.put(R.id.horizontal_scroll_tasks_view, 50);
        sViewsWithIds.put(R.id.dashboard_group_version_pick_task_illustration, 51);
        sViewsWithIds.put(R.id.intro_fragment_tasks_pick_task, 52);
        sViewsWithIds.put(R.id.intro_fragment_tasks_pick_task_desc, 53);
        sViewsWithIds.put(R.id.tv_do_task_now, 54);
        sViewsWithIds.put(R.id.dashboard_group_version_add_baseline_illustration, 55);
        sViewsWithIds.put(R.id.intro_fragment_tasks_add_baseline_task, 56);
        sViewsWithIds.put(R.id.intro_fragment_tasks_add_baseline_desc, 57);
        sViewsWithIds.put(R.id.tv_add_baseline_do_task_now, 58);
        sViewsWithIds.put(R.id.dashboard_general_advice, 59);
        sViewsWithIds.put(R.id.horizontal_scroll_general_advice_view, 60);
        sViewsWithIds.put(R.id.dashboard_group_version_member_scroll_view, 61);
        sViewsWithIds.put(R.id.dashboard_member_personal_advice, 62);
        sViewsWithIds.put(R.id.horizontal_scroll_group_member_personal_advice_view, 63);
        sViewsWithIds.put(R.id.dashboard_group_task_list, 64);
        sViewsWithIds.put(R.id.view_above_group_personal_advice, 65);
        sViewsWithIds.put(R.id.horizontal_scroll_group_member_task_list_view, 66);
        sViewsWithIds.put(R.id.symptoms_tracking_layout, 67);
        sViewsWithIds.put(R.id.symptoms_tracking_card, 68);
        sViewsWithIds.put(R.id.tv_symptom_tracking_desc, 69);
        sViewsWithIds.put(R.id.tv_symptom_tracking, 70);
        sViewsWithIds.put(R.id.brain_games_layout, 71);
        sViewsWithIds.put(R.id.brain_games_card, 72);
        sViewsWithIds.put(R.id.tv_brain_games_desc, 73);
        sViewsWithIds.put(R.id.tv_brain_games, 74);
        sViewsWithIds.put(R.id.ten_min_walk_layout, 75);
        sViewsWithIds.put(R.id.ten_min_walk_card, 76);
        sViewsWithIds.put(R.id.tv_ten_min_walk_desc, 77);
        sViewsWithIds.put(R.id.tv_ten_min_walk, 78);
        sViewsWithIds.put(R.id.cognitive_screen_layout, 79);
        sViewsWithIds.put(R.id.cognitive_screen_card, 80);
        sViewsWithIds.put(R.id.tv_cognitive_screen_desc, 81);
        sViewsWithIds.put(R.id.tv_cognitive_screen, 82);
        sViewsWithIds.put(R.id.close_injury_layout, 83);
        sViewsWithIds.put(R.id.close_injury_card, 84);
        sViewsWithIds.put(R.id.tv_close_injury_desc, 85);
        sViewsWithIds.put(R.id.tv_close_injury, 86);
        sViewsWithIds.put(R.id.dashboard_group_exercise, 87);
        // Slot 88 is the highest, so the public constructor asks for 89 entries. Adding a view id
        // means giving it a new slot here, raising that size by one and adding its cast in the
        // right parameter position.
        sViewsWithIds.put(R.id.group_member_exercise_recyclerview, 88);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Builds the binding for an already inflated root view. The bindingComponent may be null.
     */
    public DashboardContentGroupVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run inside the this(...) call so the filled array can reach the
        // private constructor. The size 89 is the top slot 88 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 89, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument after the 0 is one slot cast to the type of the base-class parameter at that
     * position. The casts follow parameter order, not slot order; for example, slot 33 comes first
     * and slot 0 comes thirty-first. A cast to the wrong type at a position throws
     * ClassCastException when the binding is built.
     */
    private DashboardContentGroupVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local-field count means the binding observes no fields, which is why onFieldChange
        // never has anything to report.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[20]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[72]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[84]
            , (android.widget.RelativeLayout) bindings[83]
            , (androidx.cardview.widget.CardView) bindings[80]
            , (android.widget.RelativeLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[59]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[87]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[64]
            , (android.widget.ImageView) bindings[55]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[61]
            , (android.widget.ImageView) bindings[51]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[62]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[25]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[48]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[88]
            , (nz.co.lorrovik.widget.HorizontalScrollViewWithSnappingEffectLayout) bindings[60]
            , (nz.co.lorrovik.widget.HorizontalScrollViewWithSnappingEffectLayout) bindings[63]
            , (android.widget.HorizontalScrollView) bindings[66]
            , (android.widget.HorizontalScrollView) bindings[26]
            , (android.widget.HorizontalScrollView) bindings[50]
            , (nz.co.lorrovik.widget.AvatarView) bindings[13]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[57]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[56]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[52]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[53]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[68]
            , (android.widget.RelativeLayout) bindings[67]
            , (androidx.cardview.widget.CardView) bindings[76]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.view.View) bindings[3]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[58]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[35]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[7]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[47]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[74]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[73]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[44]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[86]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[85]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[82]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[81]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[15]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[16]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[54]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[29]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[32]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[41]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[38]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[70]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[69]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[8]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[78]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[77]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[23]
            );
        // The root DrawerLayout from slot 0 is one of the three views whose tags were read during
        // mapping. Clearing them here leaves those tags free for other use.
        this.drawerLayout.setTag(null);
        this.leftDrawer.setTag(null);
        // Slot 1 has no base-class field, so this class keeps it as its own private field.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find the binding from
        // that view later.
        setRootTag(root);
        // This runs last, after every field is set. It replaces the all-ones starting value of
        // mDirtyFlags with the single bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Because there are no variables, bit 0x1 is the only flag in use. Setting it marks the whole
     * binding as needing a pass.
     */
    @Override
    public void invalidateAll() {
        // The lock is on this object, the same one executeBindings uses, so this write cannot
        // interleave with the clear there.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This is called after the lock is released. The pass it schedules calls executeBindings,
        // which takes the same lock again.
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, because the constructor's
     * invalidateAll sets bit 0x1. After that it stays false until invalidateAll is called again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts here, so both the all-ones initial value and 0x1 report
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable ids are handled, so nothing is stored and no rebind is requested. The result is
     * true for any id and value, null included.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no bound expressions to apply to views, so the pass only clears the dirty flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 under the lock ends the pending state that invalidateAll started, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
