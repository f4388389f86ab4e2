/*
 * Holds typed references to the dismiss row and the list of the team_filter_bottom_sheet layout,
 * on top of the data binding base class. Every inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent(). The class is abstract, so the
 * object returned is a subclass that the data binding runtime picks for this layout id.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.lorrovik.impacthub.R;

public abstract class TeamFilterBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetDismiss;

  @NonNull
  public final RecyclerView listRecylerview;

  protected TeamFilterBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheetDismiss, RecyclerView listRecylerview) {
    // The base class is set up before the view fields are assigned, and the fields are final, so a
    // binding can never be pointed at other views.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetDismiss = bottomSheetDismiss;
    this.listRecylerview = listRecylerview;
  }

  @NonNull
  public static TeamFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, so root may be null only
    // when attachToRoot is false.
    return ViewDataBinding.<TeamFilterBottomSheetBinding>inflateInternal(inflater, R.layout.team_filter_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static TeamFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and its root's XML layout params are
    // not resolved against any parent.
    return ViewDataBinding.<TeamFilterBottomSheetBinding>inflateInternal(inflater, R.layout.team_filter_bottom_sheet, null, false, component);
  }

  public static TeamFilterBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamFilterBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from team_filter_bottom_sheet, because bind picks
    // the binding class from that layout id.
    return (TeamFilterBottomSheetBinding)bind(component, view, R.layout.team_filter_bottom_sheet);
  }
}
