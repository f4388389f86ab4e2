/*
 * Holds typed references to the views of the member list item layout, so callers can reach them
 * without looking up IDs. Callers get an instance from the static inflate or bind factories, which
 * hand the layout resource to the ViewDataBinding machinery. A concrete subclass then passes the
 * located views into the protected constructor, and each field is set exactly once there. The
 * single-argument and three-argument overloads each forward to a deprecated overload with
 * DataBindingUtil's default component, so both paths end in the same inflateInternal or bind call.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.AvatarView;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class ActivityMyMembersItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerMember;

  @NonNull
  public final LinearLayout containerName;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final AvatarView imgMember;

  @NonNull
  public final RelativeLayout pendingMemberContainer;

  @NonNull
  public final RelativeLayout tagContainer;

  @NonNull
  public final RegularTextView tvLicenceKey;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvTag;

  @NonNull
  public final RegularTextView tvValidDate;

  /**
   * Only subclasses can call this. They must pass views already found in the inflated hierarchy,
   * in this exact parameter order, because every argument is assigned straight to the final field
   * of the same name. _localFieldCount goes to ViewDataBinding unchanged and sizes its tracking of
   * observable fields.
   */
  protected ActivityMyMembersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerMember, LinearLayout containerName, RelativeLayout contentContainer,
      AvatarView imgMember, RelativeLayout pendingMemberContainer, RelativeLayout tagContainer,
      RegularTextView tvLicenceKey, RegularTextView tvName, RegularTextView tvTag,
      RegularTextView tvValidDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMember = containerMember;
    this.containerName = containerName;
    this.contentContainer = contentContainer;
    this.imgMember = imgMember;
    this.pendingMemberContainer = pendingMemberContainer;
    this.tagContainer = tagContainer;
    this.tvLicenceKey = tvLicenceKey;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvValidDate = tvValidDate;
  }

  @NonNull
  public static ActivityMyMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, so a caller that has not set one gets
    // the same result as passing null to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID tells the data binding runtime which binding class to build. When attachToRoot
    // is true, the inflated views are added to root before the binding is returned.
    return ViewDataBinding.<ActivityMyMembersItemBinding>inflateInternal(inflater, R.layout.activity_my_members_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyMembersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated unattached and its root layout parameters are
    // not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with a null parent and false, matching the inflate(inflater, root,
    // attachToRoot) path with no container.
    return ViewDataBinding.<ActivityMyMembersItemBinding>inflateInternal(inflater, R.layout.activity_my_members_item, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from activity_my_members_item, because the
   * layout ID passed further down is how the runtime picks the binding class.
   */
  public static ActivityMyMembersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMembersItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the cast narrows it to this type
    // for the caller.
    return (ActivityMyMembersItemBinding)bind(component, view, R.layout.activity_my_members_item);
  }
}
