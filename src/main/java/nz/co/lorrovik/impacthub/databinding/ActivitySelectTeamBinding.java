package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.lorrovik.impacthub.R;

/**
 * Binding for the activity_select_team layout: a list of teams under the title/cancel toolbar.
 * The toolbar is included without an id, so its views are found by id, not through a field.
 * No SelectTeamActivity exists yet to use it; the fields follow the other select screens.
 */
public abstract class ActivitySelectTeamBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the Impl supplies the view it mapped from id recyclerview.
   */
  @NonNull
  public final RecyclerView recyclerview;

  protected ActivitySelectTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  /**
   * Uses the default component registered with DataBindingUtil, if any.
   */
  @NonNull
  public static ActivitySelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root gives the layout params even when attachToRoot is false. With true, the view
   * is also added to root.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTeamBinding>inflateInternal(inflater, R.layout.activity_select_team, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivitySelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTeamBinding>inflateInternal(inflater, R.layout.activity_select_team, null, false, component);
  }

  /**
   * Expects a view inflated from activity_select_team, and the cast relies on a binding of that
   * layout being returned.
   */
  public static ActivitySelectTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectTeamBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectTeamBinding)bind(component, view, R.layout.activity_select_team);
  }
}
