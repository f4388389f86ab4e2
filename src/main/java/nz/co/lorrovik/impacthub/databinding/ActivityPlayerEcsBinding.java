/*
 * Declares the data-binding base for the activity_player_ecs layout. It exposes the included
 * toolbar as a nested ToolbarBinding, along with the app bar, a RecyclerView and a save text view.
 * Every static inflate and bind overload ends in ViewDataBinding with this layout id. The
 * overloads without a component argument supply DataBindingUtil's default component.
 * ActivityPlayerEcsBindingImpl provides the views through the protected constructor.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class ActivityPlayerEcsBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding baseToolBar;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final RecyclerView playerEcRecyclerView;

  @NonNull
  public final RegularTextView tvSaveChanges;

  /**
   * Only subclasses call this, with views already cast. _localFieldCount is handed to
   * ViewDataBinding, which sizes its observed-field tracking from it.
   */
  protected ActivityPlayerEcsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding baseToolBar, AppBarLayout mainAppbar, RecyclerView playerEcRecyclerView,
      RegularTextView tvSaveChanges) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolBar = baseToolBar;
    this.mainAppbar = mainAppbar;
    this.playerEcRecyclerView = playerEcRecyclerView;
    this.tvSaveChanges = tvSaveChanges;
  }

  @NonNull
  public static ActivityPlayerEcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerEcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal finds the concrete binding class from the layout id, so the layout id here
    // must match this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_player_ecs, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerEcsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerEcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_player_ecs, null, false, component);
  }

  public static ActivityPlayerEcsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerEcsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_player_ecs. A view from another layout
    // gives a binding of another class and fails here.
    return (ActivityPlayerEcsBinding)bind(component, view, R.layout.activity_player_ecs);
  }
}
