/*
 * Gives typed access to the toolbar, app bar, collapsing toolbar and RecyclerView of the
 * activity_home_exercise_list_detail layout, along with static inflate and bind factories. The
 * factories route through ViewDataBinding, and ActivityHomeExerciseListDetailBindingImpl sets the
 * final handles once. The layout's root has no public handle here; callers reach it through
 * getRoot().
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityHomeExerciseListDetailBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar baseToolBar;

  @NonNull
  public final RecyclerView homeExerciseListRecyclerview;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  /**
   * Parameters arrive in alphabetical order; the Impl fills them from slots 3, 4, 1 and 2 and
   * passes 0 observed fields.
   */
  protected ActivityHomeExerciseListDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar baseToolBar, RecyclerView homeExerciseListRecyclerview,
      AppBarLayout mainAppbar, CollapsingToolbarLayout mainCollapsing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolBar = baseToolBar;
    this.homeExerciseListRecyclerview = homeExerciseListRecyclerview;
    this.mainAppbar = mainAppbar;
    this.mainCollapsing = mainCollapsing;
  }

  @NonNull
  public static ActivityHomeExerciseListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeExerciseListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeExerciseListDetailBinding>inflateInternal(inflater, nz.co.lorrovik.impacthub.R.layout.activity_home_exercise_list_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeExerciseListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeExerciseListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and unattached, so the caller must place binding.getRoot() in
    // the view hierarchy.
    return ViewDataBinding.<ActivityHomeExerciseListDetailBinding>inflateInternal(inflater, nz.co.lorrovik.impacthub.R.layout.activity_home_exercise_list_detail, null, false, component);
  }

  public static ActivityHomeExerciseListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeExerciseListDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (ActivityHomeExerciseListDetailBinding)bind(component, view, nz.co.lorrovik.impacthub.R.layout.activity_home_exercise_list_detail);
  }
}
