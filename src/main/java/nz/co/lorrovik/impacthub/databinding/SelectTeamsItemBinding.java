/*
 * Holds the team selection row's container, name text and switch as public final fields. All
 * static factories resolve to the parent's inflateInternal or bind for the select_teams_item
 * layout. The overloads without a component supply DataBindingUtil.getDefaultComponent() and defer
 * to the deprecated ones that accept it.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class SelectTeamsItemBinding extends ViewDataBinding {
  public final RelativeLayout containerMember;

  public final SwitchCompat teamSelectSwitchButton;

  public final RegularTextView tvTeamName;

  protected SelectTeamsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerMember, SwitchCompat teamSelectSwitchButton,
      RegularTextView tvTeamName) {
    // Passes the local field count to the parent, then keeps the three views. containerMember is
    // expected to be the layout root, as the matching binding implementation casts index 0 to it.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMember = containerMember;
    this.teamSelectSwitchButton = teamSelectSwitchButton;
    this.tvTeamName = tvTeamName;
  }

  @NonNull
  public static SelectTeamsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, so all paths meet in one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectTeamsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates select_teams_item. root gives layout params, and attachToRoot true also adds the
    // view to it.
    return ViewDataBinding.<SelectTeamsItemBinding>inflateInternal(inflater, R.layout.select_teams_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectTeamsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectTeamsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<SelectTeamsItemBinding>inflateInternal(inflater, R.layout.select_teams_item, null, false, component);
  }

  public static SelectTeamsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectTeamsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding that the parent resolves for view and this layout id.
    return (SelectTeamsItemBinding)bind(component, view, R.layout.select_teams_item);
  }
}
