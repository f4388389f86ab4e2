/*
 * Binds the group_members_bottom_sheet_item layout, whose LinearLayout root holds an AvatarView
 * and a RegularTextView. Inflation always finishes in bind, which looks up the avatar and then the
 * name view by id. It throws a NullPointerException naming whichever is absent first; the root
 * itself needs no lookup.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.AvatarView;
import nz.co.lorrovik.widget.RegularTextView;

public final class GroupMembersBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView groupMemberImg;

  @NonNull
  public final LinearLayout groupMemberView;

  @NonNull
  public final RegularTextView tvName;

  private GroupMembersBottomSheetItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView groupMemberImg, @NonNull LinearLayout groupMemberView,
      @NonNull RegularTextView tvName) {
    this.rootView = rootView;
    this.groupMemberImg = groupMemberImg;
    this.groupMemberView = groupMemberView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMembersBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMembersBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets its layout params apply; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.group_members_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMembersBottomSheetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_member_img;
      AvatarView groupMemberImg = ViewBindings.findChildViewById(rootView, R.id.group_member_img);
      if (groupMemberImg == null) {
        break missingId;
      }

      // groupMemberView is the root itself cast to LinearLayout, so it and getRoot() return the
      // same object. id is not changed here because nothing is looked up, though a root of another
      // type throws ClassCastException.
      LinearLayout groupMemberView = (LinearLayout) rootView;

      id = R.id.tv_name;
      RegularTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new GroupMembersBottomSheetItemBinding((LinearLayout) rootView, groupMemberImg,
          groupMemberView, tvName);
    }
    // getResourceName gives the id's full resource name, package included, so the message
    // identifies the missing child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
