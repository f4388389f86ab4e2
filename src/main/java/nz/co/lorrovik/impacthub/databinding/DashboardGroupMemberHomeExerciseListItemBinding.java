package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

/**
 * Typed access to the three id-bearing views of dashboard_group_member_home_exercise_list_item.
 * The root LinearLayout is not exposed by this class.
 */
public abstract class DashboardGroupMemberHomeExerciseListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final RegularTextView homeExerciseItemTitle;

  @NonNull
  public final RegularTextView tvContinue;

  /**
   * Stores the views in parameter order. Callers must pass the card first, then the title, then
   * the continue text.
   */
  protected DashboardGroupMemberHomeExerciseListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView avatarCard, RegularTextView homeExerciseItemTitle,
      RegularTextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarCard = avatarCard;
    this.homeExerciseItemTitle = homeExerciseItemTitle;
    this.tvContinue = tvContinue;
  }

  /**
   * Uses the default component and inflates with no parent. The result is detached, and the root's
   * layout params wait until it is added to a parent.
   */
  @NonNull
  public static DashboardGroupMemberHomeExerciseListItemBinding inflate(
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
  public static DashboardGroupMemberHomeExerciseListItemBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    return (DashboardGroupMemberHomeExerciseListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_group_member_home_exercise_list_item, null, false, component);
  }

  /**
   * root may be null only when attachToRoot is false. When root is given, it supplies the layout
   * params even if the view is not attached.
   */
  @NonNull
  public static DashboardGroupMemberHomeExerciseListItemBinding inflate(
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
  public static DashboardGroupMemberHomeExerciseListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object component) {
    return (DashboardGroupMemberHomeExerciseListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_group_member_home_exercise_list_item, root, attachToRoot, component);
  }

  /**
   * Expects the root view of a dashboard_group_member_home_exercise_list_item layout. Views from
   * another layout carry a different layout id and cannot be bound.
   */
  public static DashboardGroupMemberHomeExerciseListItemBinding bind(@NonNull View view) {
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
  public static DashboardGroupMemberHomeExerciseListItemBinding bind(@NonNull View view,
      Object component) {
    return (DashboardGroupMemberHomeExerciseListItemBinding) bind(component, view, R.layout.dashboard_group_member_home_exercise_list_item);
  }
}
