/*
 * Gives typed access to the team item layout, holding its name container and name text view.
 * Inflation and binding of an existing view both route through the parent class with the
 * select_team_item layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, so only two methods reach the
 * parent.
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

public abstract class SelectTeamItemBinding extends ViewDataBinding {
  public final RelativeLayout containerName;

  public final RegularTextView tvName;

  protected SelectTeamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerName, RegularTextView tvName) {
    // The parent is built first, and then the views are kept as the public final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerName = containerName;
    this.tvName = tvName;
  }

  @NonNull
  public static SelectTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates select_team_item. When attachToRoot is true the view is also added to root.
    return ViewDataBinding.<SelectTeamItemBinding>inflateInternal(inflater, R.layout.select_team_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated root free for the caller to add later.
    return ViewDataBinding.<SelectTeamItemBinding>inflateInternal(inflater, R.layout.select_team_item, null, false, component);
  }

  public static SelectTeamItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectTeamItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by layout id and casts the result to this class.
    return (SelectTeamItemBinding)bind(component, view, R.layout.select_team_item);
  }
}
