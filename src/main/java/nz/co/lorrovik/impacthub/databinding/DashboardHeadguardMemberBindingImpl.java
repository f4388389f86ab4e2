/*
 * Concrete binding for dashboard_headguard_member: it locates the layout's views once, passes them
 * to the parent constructor, and keeps a dirty flag even though the layout binds no variables or
 * expressions. The static table sViewsWithIds maps view ids to slots in a 46-element array, and
 * mapBindings fills that array by walking the root's view tree. Slots 0 to 2 hold views reached by
 * their binding tags rather than by id. Construction ends with invalidateAll, which sets the flag
 * and calls requestRebind. executeBindings then only clears the flag again.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.lorrovik.impacthub.R;

public class DashboardHeadguardMemberBindingImpl extends DashboardHeadguardMemberBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are indexes into the bindings array; for example
     * R.id.toolbar maps to 3, so bindings[3] becomes the toolbar field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Entries cover indexes 3 to 45 without gaps or repeats; together with the tagged slots 0,
        // 1 and 2 they fill all 46 slots passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.pullToRefreshGroupDashboard, 4);
        sViewsWithIds.put(R.id.container_main, 5);
        sViewsWithIds.put(R.id.container_top_view, 6);
        sViewsWithIds.put(R.id.tv_hello, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_my_members, 9);
        sViewsWithIds.put(R.id.container_concussion_advice, 10);
        sViewsWithIds.put(R.id.avatarCard, 11);
        sViewsWithIds.put(R.id.concussion_advice_title, 12);
        sViewsWithIds.put(R.id.concussion_advice_content, 13);
        sViewsWithIds.put(R.id.container_last_symptom, 14);
        sViewsWithIds.put(R.id.option_affirmative, 15);
        sViewsWithIds.put(R.id.title_baseline_symp_score, 16);
        sViewsWithIds.put(R.id.score_baseline_symp, 17);
        sViewsWithIds.put(R.id.option_negative, 18);
        sViewsWithIds.put(R.id.title_last_symp_score, 19);
        sViewsWithIds.put(R.id.score_last_symp, 20);
        sViewsWithIds.put(R.id.container_quick_links, 21);
        sViewsWithIds.put(R.id.tv_quick_links, 22);
        sViewsWithIds.put(R.id.container_member_asx_history, 23);
        sViewsWithIds.put(R.id.img_asx_history, 24);
        sViewsWithIds.put(R.id.tv_getting_started, 25);
        sViewsWithIds.put(R.id.container_member_gp_code, 26);
        sViewsWithIds.put(R.id.img_gp_code, 27);
        sViewsWithIds.put(R.id.tv_csx_gp_code, 28);
        sViewsWithIds.put(R.id.container_member_check_in, 29);
        sViewsWithIds.put(R.id.img_check_in, 30);
        sViewsWithIds.put(R.id.tv_check_in, 31);
        sViewsWithIds.put(R.id.container_member_log_rtp_stage, 32);
        sViewsWithIds.put(R.id.img_log_rtp_stage, 33);
        sViewsWithIds.put(R.id.tv_log_rtp_stage, 34);
        sViewsWithIds.put(R.id.container_tasks, 35);
        sViewsWithIds.put(R.id.tv_tasks, 36);
        sViewsWithIds.put(R.id.tv_see_all, 37);
        sViewsWithIds.put(R.id.container_symptom_tracking, 38);
        sViewsWithIds.put(R.id.dashboard_member_symptom_tracking, 39);
        sViewsWithIds.put(R.id.intro_fragment_tasks_symptom_tracking, 40);
        sViewsWithIds.put(R.id.container_parent_report, 41);
        sViewsWithIds.put(R.id.dashboard_member_parent_report, 42);
        sViewsWithIds.put(R.id.intro_fragment_tasks_parent_report, 43);
        sViewsWithIds.put(R.id.container_close_injury, 44);
        sViewsWithIds.put(R.id.dashboard_member_close_injury, 45);
    }
    /**
     * The RelativeLayout in slot 1 gets no public field; it is kept here only so its binding tag
     * can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * The 46 passed to mapBindings is the array length and must be at least the highest slot index
     * plus one, here 45 + 1.
     */
    public DashboardHeadguardMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast has to match both the view's class in the layout and the parameter order of the
     * parent constructor. A wrong class throws ClassCastException at construction; a wrong slot of
     * the right class silently binds the wrong view.
     */
    private DashboardHeadguardMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[13]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[39]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[43]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[40]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[17]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[20]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[16]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[19]
            , (android.view.View) bindings[3]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[31]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[28]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[25]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[7]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[34]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[9]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[8]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[22]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[37]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[36]
            );
        // Binding tags are only needed to find views during mapBindings; clearing them afterwards
        // leaves the tag slot free for application use.
        this.drawerLayout.setTag(null);
        this.leftDrawer.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can find the
        // existing binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * The initializer runs after the parent constructor returns and before the rest of this
     * constructor's body. invalidateAll at the end of construction then replaces it with 0x1; any
     * nonzero value counts as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
