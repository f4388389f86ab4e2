/*
 * Declares the view fields and static factories for the existing-subscriptions slide page, a
 * ScrollView holding a RecyclerView, on top of the data binding base class ViewDataBinding. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_group_existing_subscriptions_slide_page, and each bind overload ends in
 * ViewDataBinding.bind with the same layout id, so the library returns the concrete subclass
 * rather than this abstract type. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the binding component.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.lorrovik.impacthub.R;

public abstract class FragmentGroupExistingSubscriptionsSlidePageBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView content;

  @NonNull
  public final RecyclerView existingSubscriptionsRecyclerView;

  /**
   * _localFieldCount sets how many observable fields the base class tracks; the subclass passes 0.
   */
  protected FragmentGroupExistingSubscriptionsSlidePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView content,
      RecyclerView existingSubscriptionsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.existingSubscriptionsRecyclerView = existingSubscriptionsRecyclerView;
  }

  @NonNull
  public static FragmentGroupExistingSubscriptionsSlidePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers never need the deprecated overload that takes
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupExistingSubscriptionsSlidePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentGroupExistingSubscriptionsSlidePageBinding>inflateInternal(inflater, R.layout.fragment_group_existing_subscriptions_slide_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupExistingSubscriptionsSlidePageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupExistingSubscriptionsSlidePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attach false, so the view is created standalone and parent layout
    // params are not applied.
    return ViewDataBinding.<FragmentGroupExistingSubscriptionsSlidePageBinding>inflateInternal(inflater, R.layout.fragment_group_existing_subscriptions_slide_page, null, false, component);
  }

  @NonNull
  public static FragmentGroupExistingSubscriptionsSlidePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupExistingSubscriptionsSlidePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this page's layout; the layout id passed
    // here tells the library which binding to build.
    return (FragmentGroupExistingSubscriptionsSlidePageBinding)bind(component, view, R.layout.fragment_group_existing_subscriptions_slide_page);
  }
}
