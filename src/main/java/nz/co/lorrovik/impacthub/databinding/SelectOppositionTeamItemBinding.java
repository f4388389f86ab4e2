/*
 * Holds typed references to the opposition-team item layout's container and name views, set once
 * by the protected constructor. Every static factory ends in the parent's inflateInternal or bind,
 * keyed by the select_opposition_team_item layout id. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to their deprecated twins, so each pair
 * shares one path.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class SelectOppositionTeamItemBinding extends ViewDataBinding {
  public final RelativeLayout containerName;

  public final RegularTextView tvName;

  protected SelectOppositionTeamItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerName, RegularTextView tvName) {
    // _localFieldCount goes straight to the parent, which sizes its observable-field tracking from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerName = containerName;
    this.tvName = tvName;
  }

  @NonNull
  public static SelectOppositionTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component and reuses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectOppositionTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have LayoutInflater meaning: root supplies layout params, and true
    // also adds the view to it.
    return ViewDataBinding.<SelectOppositionTeamItemBinding>inflateInternal(inflater, R.layout.select_opposition_team_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectOppositionTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectOppositionTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned binding's root is not attached to any view
    // group.
    return ViewDataBinding.<SelectOppositionTeamItemBinding>inflateInternal(inflater, R.layout.select_opposition_team_item, null, false, component);
  }

  public static SelectOppositionTeamItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectOppositionTeamItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The parent resolves view against this layout id and returns a ViewDataBinding, which the
    // cast narrows to this type.
    return (SelectOppositionTeamItemBinding)bind(component, view, R.layout.select_opposition_team_item);
  }
}
