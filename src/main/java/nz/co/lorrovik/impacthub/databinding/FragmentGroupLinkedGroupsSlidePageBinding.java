/*
 * Provides the view fields and static factories for the linked-groups slide page, a ScrollView
 * containing a RecyclerView, on the data binding base class ViewDataBinding. inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.fragment_group_linked_groups_slide_page, and
 * bind overloads in ViewDataBinding.bind with that layout id, so the library decides which
 * concrete binding to construct. The non-deprecated overloads pass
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

public abstract class FragmentGroupLinkedGroupsSlidePageBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView content;

  @NonNull
  public final RecyclerView linkedGroupsRecyclerView;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * subclass passes 0.
   */
  protected FragmentGroupLinkedGroupsSlidePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView content, RecyclerView linkedGroupsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.linkedGroupsRecyclerView = linkedGroupsRecyclerView;
  }

  @NonNull
  public static FragmentGroupLinkedGroupsSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupLinkedGroupsSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentGroupLinkedGroupsSlidePageBinding>inflateInternal(inflater, R.layout.fragment_group_linked_groups_slide_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupLinkedGroupsSlidePageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupLinkedGroupsSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false creates a standalone tree without parent layout params.
    return ViewDataBinding.<FragmentGroupLinkedGroupsSlidePageBinding>inflateInternal(inflater, R.layout.fragment_group_linked_groups_slide_page, null, false, component);
  }

  @NonNull
  public static FragmentGroupLinkedGroupsSlidePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupLinkedGroupsSlidePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to construct; the cast succeeds only for a
    // view inflated from this page's layout.
    return (FragmentGroupLinkedGroupsSlidePageBinding)bind(component, view, R.layout.fragment_group_linked_groups_slide_page);
  }
}
