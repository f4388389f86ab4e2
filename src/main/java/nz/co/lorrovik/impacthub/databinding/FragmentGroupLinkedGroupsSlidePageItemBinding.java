/*
 * Holds a slide page item layout's seven views as final public fields: two relative layouts, a
 * linear layout, an image and three text views. Static factories create the binding in one of two
 * ways. New views are inflated from fragment_group_linked_groups_slide_page_item through
 * ViewDataBinding.inflateInternal, and an existing view is wrapped through ViewDataBinding.bind.
 * Overloads that take no component supply DataBindingUtil's default component.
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

public abstract class FragmentGroupLinkedGroupsSlidePageItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerMember;

  @NonNull
  public final LinearLayout containerName;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final RegularTextView tvGroupCode;

  @NonNull
  public final RegularTextView tvGroupName;

  @NonNull
  public final RegularTextView tvMemberCount;

  /**
   * Parameters arrive in a fixed order from the subclass. tvGroupCode, tvGroupName and
   * tvMemberCount share a type, so reordering them compiles silently but mixes up the text views.
   */
  protected FragmentGroupLinkedGroupsSlidePageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerMember, LinearLayout containerName,
      RelativeLayout contentContainer, ImageView imgMember, RegularTextView tvGroupCode,
      RegularTextView tvGroupName, RegularTextView tvMemberCount) {
    // The base class is built with the local field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMember = containerMember;
    this.containerName = containerName;
    this.contentContainer = contentContainer;
    this.imgMember = imgMember;
    this.tvGroupCode = tvGroupCode;
    this.tvGroupName = tvGroupName;
    this.tvMemberCount = tvMemberCount;
  }

  @NonNull
  public static FragmentGroupLinkedGroupsSlidePageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupLinkedGroupsSlidePageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the new view is also added
    // to it.
    return ViewDataBinding.<FragmentGroupLinkedGroupsSlidePageItemBinding>inflateInternal(inflater, R.layout.fragment_group_linked_groups_slide_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupLinkedGroupsSlidePageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the detached form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupLinkedGroupsSlidePageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment; the caller adds the view where it belongs.
    return ViewDataBinding.<FragmentGroupLinkedGroupsSlidePageItemBinding>inflateInternal(inflater, R.layout.fragment_group_linked_groups_slide_page_item, null, false, component);
  }

  /**
   * Wraps a view that already contains this layout.
   */
  public static FragmentGroupLinkedGroupsSlidePageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupLinkedGroupsSlidePageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from fragment_group_linked_groups_slide_page_item,
    // because the library picks the binding class by layout id.
    return (FragmentGroupLinkedGroupsSlidePageItemBinding)bind(component, view, R.layout.fragment_group_linked_groups_slide_page_item);
  }
}
