/*
 * Holds the view references for one member row of the open-cases list, with static inflate and
 * bind entry points for R.layout.activity_my_members_open_cases_item.
 * ActivityMyMembersOpenCasesItemBindingImpl locates the seven views, and the protected constructor
 * stores them in public final fields. Callers can therefore inflate a row and read its views
 * directly.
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

public abstract class ActivityMyMembersOpenCasesItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerName;

  @NonNull
  public final RelativeLayout contentContainer;

  /**
   * This is the row's root view itself, not a child: the impl passes slot 0 for it.
   */
  @NonNull
  public final RelativeLayout groupMemberHomeExerciseLayout;

  /**
   * Typed as the app's AvatarView rather than a plain ImageView.
   */
  @NonNull
  public final AvatarView imgMember;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvOpenCaseDate;

  @NonNull
  public final RegularTextView tvRtpStageNumber;

  /**
   * Only stores the views; _localFieldCount is forwarded so ViewDataBinding can size its
   * observed-field tracking.
   */
  protected ActivityMyMembersOpenCasesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerName, RelativeLayout contentContainer,
      RelativeLayout groupMemberHomeExerciseLayout, AvatarView imgMember, RegularTextView tvName,
      RegularTextView tvOpenCaseDate, RegularTextView tvRtpStageNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerName = containerName;
    this.contentContainer = contentContainer;
    this.groupMemberHomeExerciseLayout = groupMemberHomeExerciseLayout;
    this.imgMember = imgMember;
    this.tvName = tvName;
    this.tvOpenCaseDate = tvOpenCaseDate;
    this.tvRtpStageNumber = tvRtpStageNumber;
  }

  @NonNull
  public static ActivityMyMembersOpenCasesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMembersOpenCasesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the row is added to it.
    // Passing the parent with false keeps the parent's params without attaching the row.
    return ViewDataBinding.<ActivityMyMembersOpenCasesItemBinding>inflateInternal(inflater, R.layout.activity_my_members_open_cases_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyMembersOpenCasesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMembersOpenCasesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root gets no layout params until it is attached.
    return ViewDataBinding.<ActivityMyMembersOpenCasesItemBinding>inflateInternal(inflater, R.layout.activity_my_members_open_cases_item, null, false, component);
  }

  public static ActivityMyMembersOpenCasesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMembersOpenCasesItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by layout id and narrows it to this type.
    return (ActivityMyMembersOpenCasesItemBinding)bind(component, view, R.layout.activity_my_members_open_cases_item);
  }
}
