package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

/**
 * Typed access to the views of dashboard_group_member_home_exercise_item. Each public field is set
 * once in the constructor and is declared non-null.
 */
public abstract class DashboardGroupMemberHomeExerciseItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView groupMemberHomeExerciseCard;

  @NonNull
  public final RelativeLayout groupMemberHomeExerciseLayout;

  @NonNull
  public final RelativeLayout groupMemberHomeExerciseLayoutAllExercise;

  @NonNull
  public final RelativeLayout groupMemberHomeExerciseLayoutSingleExercise;

  @NonNull
  public final RegularTextView tvGroupMemberDoExercise;

  @NonNull
  public final RegularTextView tvGroupMemberHomeExercise;

  @NonNull
  public final RegularTextView tvGroupMemberHomeExerciseAllExercise;

  @NonNull
  public final RegularTextView tvGroupMemberHomeExerciseDesc;

  /**
   * The view arguments are stored as given, in the same order as the fields. Subclasses must pass
   * them in this order.
   */
  protected DashboardGroupMemberHomeExerciseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView groupMemberHomeExerciseCard,
      RelativeLayout groupMemberHomeExerciseLayout,
      RelativeLayout groupMemberHomeExerciseLayoutAllExercise,
      RelativeLayout groupMemberHomeExerciseLayoutSingleExercise,
      RegularTextView tvGroupMemberDoExercise, RegularTextView tvGroupMemberHomeExercise,
      RegularTextView tvGroupMemberHomeExerciseAllExercise,
      RegularTextView tvGroupMemberHomeExerciseDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupMemberHomeExerciseCard = groupMemberHomeExerciseCard;
    this.groupMemberHomeExerciseLayout = groupMemberHomeExerciseLayout;
    this.groupMemberHomeExerciseLayoutAllExercise = groupMemberHomeExerciseLayoutAllExercise;
    this.groupMemberHomeExerciseLayoutSingleExercise = groupMemberHomeExerciseLayoutSingleExercise;
    this.tvGroupMemberDoExercise = tvGroupMemberDoExercise;
    this.tvGroupMemberHomeExercise = tvGroupMemberHomeExercise;
    this.tvGroupMemberHomeExerciseAllExercise = tvGroupMemberHomeExerciseAllExercise;
    this.tvGroupMemberHomeExerciseDesc = tvGroupMemberHomeExerciseDesc;
  }

  /**
   * Inflates with no parent and without attaching. Layout params from the root element are
   * therefore not applied until the view is added to a parent.
   */
  @NonNull
  public static DashboardGroupMemberHomeExerciseItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid message logs. However, this is not the preferred way of passing
   * custom DataBindingComponent and should be made from Activity/Fragment using
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent
   *        (androidx.databinding.DataBindingComponent)} or when making direct call to
   *              {@link
   *              #inflate(LayoutInflater, ViewGroup,
   *              boolean,Object)}
   */
  @Deprecated
  @NonNull
  public static DashboardGroupMemberHomeExerciseItemBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    return (DashboardGroupMemberHomeExerciseItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_group_member_home_exercise_item, null, false, component);
  }

  /**
   * With attachToRoot true, root must be non-null so the inflated view can be added to it. With
   * false, root only supplies layout params.
   */
  @NonNull
  public static DashboardGroupMemberHomeExerciseItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid message logs. However, this is not the preferred way of passing
   * custom DataBindingComponent and should be made from Activity/Fragment using
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent
   *        (androidx.databinding.DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static DashboardGroupMemberHomeExerciseItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object component) {
    return (DashboardGroupMemberHomeExerciseItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_group_member_home_exercise_item, root, attachToRoot, component);
  }

  /**
   * view must be the root of a dashboard_group_member_home_exercise_item layout. Binding any other
   * layout fails because it carries a different layout id.
   */
  public static DashboardGroupMemberHomeExerciseItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid message logs. However, this is not the preferred way of passing
   * custom DataBindingComponent and should be made from Activity/Fragment using
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent
   *        (androidx.databinding.DataBindingComponent)}.
   */
  @Deprecated
  public static DashboardGroupMemberHomeExerciseItemBinding bind(@NonNull View view,
      Object component) {
    return (DashboardGroupMemberHomeExerciseItemBinding) bind(component, view, R.layout.dashboard_group_member_home_exercise_item);
  }
}
