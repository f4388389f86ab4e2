/*
 * Binds the inflated asx_part_cognitive_orientation_questions_frag layout to typed fields under a
 * RelativeLayout root. The inflate overloads build the tree and pass it to bind, which finds each
 * required child by id in a fixed order. bind turns the container_bottom view into its own nested
 * AsxPartBottomContainerBinding and throws, naming the first id it cannot find. On success every
 * field is set once and never reassigned.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public final class AsxPartCognitiveOrientationQuestionsFragBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to RelativeLayout only after all child lookups, so
     * a wrong root type fails last.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A nested binding, not a view. It wraps the container_bottom subtree, so that subtree's own
     * child views are reached through it.
     */
    @NonNull
    public final AsxPartBottomContainerBinding containerBottom;

    @NonNull
    public final GridLayout content;

    @NonNull
    public final LinearLayout normalAbnormalContainer;

    /**
     * The five orientation question rows share the TwoOptionQuestionLine type, and bind requires
     * each of them.
     */
    @NonNull
    public final TwoOptionQuestionLine orientationQuestionCurrentDate;

    @NonNull
    public final TwoOptionQuestionLine orientationQuestionCurrentDay;

    @NonNull
    public final TwoOptionQuestionLine orientationQuestionCurrentMonth;

    @NonNull
    public final TwoOptionQuestionLine orientationQuestionCurrentTime;

    @NonNull
    public final TwoOptionQuestionLine orientationQuestionCurrentYear;

    @NonNull
    public final RegularTextView tvBaseline;

    @NonNull
    public final RegularTextView tvChange;

    @NonNull
    public final RegularTextView tvCurrent;

    @NonNull
    public final RegularTextView tvNormalAbnormal;

    /**
     * Kept under its layout id as it stands. bind requires a LinearLayout with this id, like every
     * other field.
     */
    @NonNull
    public final LinearLayout xxxx;

    /**
     * Private, so the only way in is bind, after all lookups have passed.
     */
    private AsxPartCognitiveOrientationQuestionsFragBinding(@NonNull RelativeLayout rootView,
            @NonNull AsxPartBottomContainerBinding containerBottom,
            @NonNull GridLayout content, @NonNull LinearLayout normalAbnormalContainer,
            @NonNull TwoOptionQuestionLine orientationQuestionCurrentDate,
            @NonNull TwoOptionQuestionLine orientationQuestionCurrentDay,
            @NonNull TwoOptionQuestionLine orientationQuestionCurrentMonth,
            @NonNull TwoOptionQuestionLine orientationQuestionCurrentTime,
            @NonNull TwoOptionQuestionLine orientationQuestionCurrentYear,
            @NonNull RegularTextView tvBaseline, @NonNull RegularTextView tvChange,
            @NonNull RegularTextView tvCurrent, @NonNull RegularTextView tvNormalAbnormal,
            @NonNull LinearLayout xxxx) {
        this.rootView = rootView;
        this.containerBottom = containerBottom;
        this.content = content;
        this.normalAbnormalContainer = normalAbnormalContainer;
        this.orientationQuestionCurrentDate = orientationQuestionCurrentDate;
        this.orientationQuestionCurrentDay = orientationQuestionCurrentDay;
        this.orientationQuestionCurrentMonth = orientationQuestionCurrentMonth;
        this.orientationQuestionCurrentTime = orientationQuestionCurrentTime;
        this.orientationQuestionCurrentYear = orientationQuestionCurrentYear;
        this.tvBaseline = tvBaseline;
        this.tvChange = tvChange;
        this.tvCurrent = tvCurrent;
        this.tvNormalAbnormal = tvNormalAbnormal;
        this.xxxx = xxxx;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AsxPartCognitiveOrientationQuestionsFragBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so XML layout params on the root are not applied and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AsxPartCognitiveOrientationQuestionsFragBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. attachToRoot is false so the inflater
        // returns the layout root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.asx_part_cognitive_orientation_questions_frag, parent, false);
        // parent must be non-null here, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AsxPartCognitiveOrientationQuestionsFragBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the throw after the block reports the id that was being
        // sought.
        int id;
        missingId: {
            id = R.id.container_bottom;
            // Found as a plain View first because the binding type is not a View. The null check
            // must come before the nested bind.
            View containerBottom = ViewBindings.findChildViewById(rootView, id);
            if (containerBottom == null) {
                break missingId;
            }
            // The included view is bound by its own binding class, which checks its own children
            // before the remaining lookups here run.
            AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

            id = R.id.content;
            // The type comes from the assignment, so a view with this id that is not a GridLayout
            // fails with a cast error rather than a null.
            GridLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.normal_abnormal_container;
            LinearLayout normalAbnormalContainer = ViewBindings.findChildViewById(rootView, id);
            if (normalAbnormalContainer == null) {
                break missingId;
            }

            id = R.id.orientation_question_current_date;
            TwoOptionQuestionLine orientationQuestionCurrentDate = ViewBindings.findChildViewById(rootView, id);
            if (orientationQuestionCurrentDate == null) {
                break missingId;
            }

            id = R.id.orientation_question_current_day;
            TwoOptionQuestionLine orientationQuestionCurrentDay = ViewBindings.findChildViewById(rootView, id);
            if (orientationQuestionCurrentDay == null) {
                break missingId;
            }

            id = R.id.orientation_question_current_month;
            TwoOptionQuestionLine orientationQuestionCurrentMonth = ViewBindings.findChildViewById(rootView, id);
            if (orientationQuestionCurrentMonth == null) {
                break missingId;
            }

            id = R.id.orientation_question_current_time;
            TwoOptionQuestionLine orientationQuestionCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (orientationQuestionCurrentTime == null) {
                break missingId;
            }

            id = R.id.orientation_question_current_year;
            TwoOptionQuestionLine orientationQuestionCurrentYear = ViewBindings.findChildViewById(rootView, id);
            if (orientationQuestionCurrentYear == null) {
                break missingId;
            }

            id = R.id.tv_baseline;
            RegularTextView tvBaseline = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseline == null) {
                break missingId;
            }

            id = R.id.tv_change;
            RegularTextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_current;
            RegularTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = R.id.tv_normal_abnormal;
            RegularTextView tvNormalAbnormal = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalAbnormal == null) {
                break missingId;
            }

            id = R.id.xxxx;
            LinearLayout xxxx = ViewBindings.findChildViewById(rootView, id);
            if (xxxx == null) {
                break missingId;
            }

            // Reached only after all 13 lookups succeed. The root is cast here, unlike bindings
            // that cast it before searching.
            return new AsxPartCognitiveOrientationQuestionsFragBinding((RelativeLayout) rootView,
                    binding_containerBottom, content, normalAbnormalContainer,
                    orientationQuestionCurrentDate, orientationQuestionCurrentDay,
                    orientationQuestionCurrentMonth, orientationQuestionCurrentTime,
                    orientationQuestionCurrentYear, tvBaseline, tvChange, tvCurrent, tvNormalAbnormal,
                    xxxx);
        }
        // For example, if orientation_question_current_time is the first absent view, id still
        // holds its value, and getResourceName puts its full resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned; the caller gets a NullPointerException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
