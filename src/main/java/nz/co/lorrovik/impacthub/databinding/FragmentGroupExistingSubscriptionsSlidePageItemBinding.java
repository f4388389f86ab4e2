/*
 * Holds the seven views of a slide page item layout as final public fields for callers to fill:
 * three text views, an image, two relative layouts and one linear layout. Static factories either
 * inflate fragment_group_existing_subscriptions_slide_page_item through
 * ViewDataBinding.inflateInternal or wrap an already inflated view through ViewDataBinding.bind.
 * The overloads that take no component pass DataBindingUtil's default to the ones that do.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class FragmentGroupExistingSubscriptionsSlidePageItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerMember;

  @NonNull
  public final LinearLayout containerName;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final RegularTextView tvLicenceKey;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvValidDate;

  /**
   * The argument order is the contract with the subclass. The three text views share a type, so
   * passing them in a different order would still compile but would show the wrong text in each
   * view.
   */
  protected FragmentGroupExistingSubscriptionsSlidePageItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RelativeLayout containerMember, LinearLayout containerName,
      RelativeLayout contentContainer, ImageView imgMember, RegularTextView tvLicenceKey,
      RegularTextView tvName, RegularTextView tvValidDate) {
    // The base class receives the local field count before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMember = containerMember;
    this.containerName = containerName;
    this.contentContainer = contentContainer;
    this.imgMember = imgMember;
    this.tvLicenceKey = tvLicenceKey;
    this.tvName = tvName;
    this.tvValidDate = tvValidDate;
  }

  @NonNull
  public static FragmentGroupExistingSubscriptionsSlidePageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupExistingSubscriptionsSlidePageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The parent is used for layout parameters, and it receives the view only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentGroupExistingSubscriptionsSlidePageItemBinding>inflateInternal(inflater, R.layout.fragment_group_existing_subscriptions_slide_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupExistingSubscriptionsSlidePageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the detached two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupExistingSubscriptionsSlidePageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and not attached, so the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentGroupExistingSubscriptionsSlidePageItemBinding>inflateInternal(inflater, R.layout.fragment_group_existing_subscriptions_slide_page_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentGroupExistingSubscriptionsSlidePageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupExistingSubscriptionsSlidePageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the binding class by layout id, so this cast only succeeds for views
    // from this layout.
    return (FragmentGroupExistingSubscriptionsSlidePageItemBinding)bind(component, view, R.layout.fragment_group_existing_subscriptions_slide_page_item);
  }
}
