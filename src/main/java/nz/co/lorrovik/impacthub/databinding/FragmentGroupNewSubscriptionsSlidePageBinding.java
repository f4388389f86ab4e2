/*
 * Exposes typed handles to the nine views of the new-subscriptions slide page layout, plus static
 * factories that inflate or bind that layout. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_group_new_subscriptions_slide_page. Every bind overload ends in the library
 * bind call with that same resource. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and are set once, in the
 * constructor, from arguments a subclass supplies in a fixed order.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.SpinnerFromList;

public abstract class FragmentGroupNewSubscriptionsSlidePageBinding extends ViewDataBinding {
  /**
   * The layout's root container. The subclass fills it from slot 0 rather than from a view with
   * its own mapped id.
   */
  @NonNull
  public final ScrollView content;

  @NonNull
  public final RegularEditText enteredLicenceKey;

  @NonNull
  public final RegularTextView introChooseMemberToAssign;

  @NonNull
  public final RegularTextView introEnterLicenceKey;

  @NonNull
  public final RegularTextView introEnterLicenceKeyDesc;

  @NonNull
  public final RegularTextView introSelectLicenceKey;

  @NonNull
  public final SpinnerFromList spinnerChooseMemberToAssign;

  @NonNull
  public final SpinnerFromList spinnerSelectLicenceKey;

  @NonNull
  public final RegularTextView tvAssignNow;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * are matched by position, so their order here must match the order the subclass passes its
   * casted slots.
   */
  protected FragmentGroupNewSubscriptionsSlidePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView content, RegularEditText enteredLicenceKey,
      RegularTextView introChooseMemberToAssign, RegularTextView introEnterLicenceKey,
      RegularTextView introEnterLicenceKeyDesc, RegularTextView introSelectLicenceKey,
      SpinnerFromList spinnerChooseMemberToAssign, SpinnerFromList spinnerSelectLicenceKey,
      RegularTextView tvAssignNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.enteredLicenceKey = enteredLicenceKey;
    this.introChooseMemberToAssign = introChooseMemberToAssign;
    this.introEnterLicenceKey = introEnterLicenceKey;
    this.introEnterLicenceKeyDesc = introEnterLicenceKeyDesc;
    this.introSelectLicenceKey = introSelectLicenceKey;
    this.spinnerChooseMemberToAssign = spinnerChooseMemberToAssign;
    this.spinnerSelectLicenceKey = spinnerSelectLicenceKey;
    this.tvAssignNow = tvAssignNow;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @Deprecated
  public static FragmentGroupNewSubscriptionsSlidePageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentGroupNewSubscriptionsSlidePageBinding>inflateInternal(inflater, R.layout.fragment_group_new_subscriptions_slide_page, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentGroupNewSubscriptionsSlidePageBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached and without
    // parent layout parameters.
    return ViewDataBinding.<FragmentGroupNewSubscriptionsSlidePageBinding>inflateInternal(inflater, R.layout.fragment_group_new_subscriptions_slide_page, null, false, component);
  }

  public static FragmentGroupNewSubscriptionsSlidePageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default component so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGroupNewSubscriptionsSlidePageBinding inflate(LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupNewSubscriptionsSlidePageBinding bind(View view, Object component) {
    // The view must be the root of this layout for the result to be this binding type; the return
    // value is cast to it.
    return (FragmentGroupNewSubscriptionsSlidePageBinding)bind(component, view, R.layout.fragment_group_new_subscriptions_slide_page);
  }

  public static FragmentGroupNewSubscriptionsSlidePageBinding bind(View view) {
    // Same as above, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
