/*
 * Exposes typed handles to the nine views of one owned-group item layout, plus static factories
 * that inflate or bind it. Each inflate overload reaches inflateInternal with
 * R.layout.fragment_group_owned_groups_slide_page_item. Each bind overload reaches the library
 * bind call with the same resource. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). All view fields are final and are assigned once, from
 * constructor arguments a subclass passes by position.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class FragmentGroupOwnedGroupsSlidePageItemBinding extends ViewDataBinding {
  /**
   * The item's root container. It comes from slot 0 of the mapped array rather than from a view
   * with its own id.
   */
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
  public final RegularTextView tvInvite;

  @NonNull
  public final RegularTextView tvMemberCount;

  @NonNull
  public final RegularTextView tvView;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. View arguments are matched
   * purely by position, so swapping two same-typed arguments, such as tvGroupCode and tvGroupName,
   * would silently swap the fields.
   */
  protected FragmentGroupOwnedGroupsSlidePageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerMember, LinearLayout containerName,
      RelativeLayout contentContainer, ImageView imgMember, RegularTextView tvGroupCode,
      RegularTextView tvGroupName, RegularTextView tvInvite, RegularTextView tvMemberCount,
      RegularTextView tvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMember = containerMember;
    this.containerName = containerName;
    this.contentContainer = contentContainer;
    this.imgMember = imgMember;
    this.tvGroupCode = tvGroupCode;
    this.tvGroupName = tvGroupName;
    this.tvInvite = tvInvite;
    this.tvMemberCount = tvMemberCount;
    this.tvView = tvView;
  }

  /**
   * attachToRoot true adds the inflated item to root, while false only uses root for layout
   * parameters.
   */
  @Deprecated
  public static FragmentGroupOwnedGroupsSlidePageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentGroupOwnedGroupsSlidePageItemBinding>inflateInternal(inflater, R.layout.fragment_group_owned_groups_slide_page_item, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentGroupOwnedGroupsSlidePageItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<FragmentGroupOwnedGroupsSlidePageItemBinding>inflateInternal(inflater, R.layout.fragment_group_owned_groups_slide_page_item, null, false, component);
  }

  public static FragmentGroupOwnedGroupsSlidePageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGroupOwnedGroupsSlidePageItemBinding inflate(LayoutInflater inflater) {
    // Delegates to the two-argument overload, passing the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupOwnedGroupsSlidePageItemBinding bind(View view, Object component) {
    // The view must be the root of the owned-group item layout for the cast to this type to hold.
    return (FragmentGroupOwnedGroupsSlidePageItemBinding)bind(component, view, R.layout.fragment_group_owned_groups_slide_page_item);
  }

  public static FragmentGroupOwnedGroupsSlidePageItemBinding bind(View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
