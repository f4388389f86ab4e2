/*
 * Declares the data-binding base for the activity_player_ecs_item layout. It holds four
 * RegularEditText fields named for first name, last name, email and mobile number, two TextViews
 * and a bare View. Every inflate and bind overload ends in ViewDataBinding with that layout id.
 * Those lacking a component argument pass DataBindingUtil's default. A subclass supplies the views
 * through the protected constructor.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularEditText;

public abstract class ActivityPlayerEcsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddEc;

  @NonNull
  public final RegularEditText tvEmail;

  @NonNull
  public final RegularEditText tvFirstName;

  @NonNull
  public final RegularEditText tvLastName;

  @NonNull
  public final RegularEditText tvMobileNumber;

  @NonNull
  public final TextView tvRemove;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Subclasses pass views already cast to these types. _localFieldCount goes to ViewDataBinding
   * for observed-field tracking.
   */
  protected ActivityPlayerEcsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddEc, RegularEditText tvEmail, RegularEditText tvFirstName,
      RegularEditText tvLastName, RegularEditText tvMobileNumber, TextView tvRemove, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddEc = tvAddEc;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvMobileNumber = tvMobileNumber;
    this.tvRemove = tvRemove;
    this.view = view;
  }

  @NonNull
  public static ActivityPlayerEcsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerEcsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding class, so it must stay activity_player_ecs_item for
    // the return type to hold.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_player_ecs_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerEcsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerEcsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_player_ecs_item, null, false, component);
  }

  public static ActivityPlayerEcsItemBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerEcsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from activity_player_ecs_item; a view from another layout fails at
    // this cast.
    return (ActivityPlayerEcsItemBinding)bind(component, view, R.layout.activity_player_ecs_item);
  }
}
