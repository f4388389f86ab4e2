/*
 * Declares the typed view fields of the consent and terms screen layout and the static factories
 * that create or attach its data binding. The layout covers a player info header with an avatar
 * and name and email text, three question blocks each paired with a button, two switches, a terms
 * checkbox and a save area inside a scroll view. The factories pass the layout resource ID to
 * ViewDataBinding, which builds a concrete subclass. That subclass passes the located views into
 * the protected constructor, where every field is set once and never reassigned. Each short
 * overload fills in DataBindingUtil's default component and defers to a deprecated overload.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.AvatarView;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class ActivityNzrTermsBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final Toolbar baseToolBar;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final LinearLayout layoutEducationQuestion;

  @NonNull
  public final LinearLayout layoutManagementQuestion;

  @NonNull
  public final RelativeLayout layoutNzrOptions;

  @NonNull
  public final RelativeLayout layoutPlayerInfo;

  @NonNull
  public final RelativeLayout layoutSave;

  @NonNull
  public final LinearLayout layoutSharingDataQuestion;

  @NonNull
  public final AppBarLayout mainAppbar;

  /**
   * A layout view field, separate from the getRoot accessor that ViewDataBinding provides.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  /**
   * switchManagement and switchSharingData are the only Switch views here. checkboxTerms is a
   * CheckBox, so callers must read checked state from the right widget type.
   */
  @NonNull
  public final Switch switchManagement;

  @NonNull
  public final Switch switchSharingData;

  @NonNull
  public final RegularTextView tvConsentDesc;

  /**
   * Declared as Button despite the tv prefix, so code that touches it must use Button's API.
   * tvManagement and tvSharingData are the same.
   */
  @NonNull
  public final Button tvEducation;

  @NonNull
  public final RegularTextView tvEducationQuestion;

  @NonNull
  public final RegularTextView tvLaySummary;

  @NonNull
  public final Button tvManagement;

  @NonNull
  public final RegularTextView tvManagementQuestion;

  /**
   * A plain TextView, unlike the many RegularTextView fields. tvPlayerEmail and tvPlayerName are
   * also plain TextViews.
   */
  @NonNull
  public final TextView tvNzrConsent;

  @NonNull
  public final RegularTextView tvOpenLinkReminder;

  @NonNull
  public final TextView tvPlayerEmail;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final RegularTextView tvSave;

  @NonNull
  public final Button tvSharingData;

  @NonNull
  public final RegularTextView tvSharingDataQuestion;

  @NonNull
  public final RegularTextView tvTerms;

  /**
   * Takes 28 views in alphabetical order of field name, and each is assigned to the field of the
   * same name. A subclass that passes two views of the same type in swapped positions would
   * compile but wire them to the wrong fields. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityNzrTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, Toolbar baseToolBar, CheckBox checkboxTerms,
      LinearLayout layoutEducationQuestion, LinearLayout layoutManagementQuestion,
      RelativeLayout layoutNzrOptions, RelativeLayout layoutPlayerInfo,
      RelativeLayout layoutSave, LinearLayout layoutSharingDataQuestion, AppBarLayout mainAppbar,
      ConstraintLayout root, ScrollView scrollView, Switch switchManagement,
      Switch switchSharingData, RegularTextView tvConsentDesc, Button tvEducation,
      RegularTextView tvEducationQuestion, RegularTextView tvLaySummary, Button tvManagement,
      RegularTextView tvManagementQuestion, TextView tvNzrConsent,
      RegularTextView tvOpenLinkReminder, TextView tvPlayerEmail, TextView tvPlayerName,
      RegularTextView tvSave, Button tvSharingData, RegularTextView tvSharingDataQuestion,
      RegularTextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.baseToolBar = baseToolBar;
    this.checkboxTerms = checkboxTerms;
    this.layoutEducationQuestion = layoutEducationQuestion;
    this.layoutManagementQuestion = layoutManagementQuestion;
    this.layoutNzrOptions = layoutNzrOptions;
    this.layoutPlayerInfo = layoutPlayerInfo;
    this.layoutSave = layoutSave;
    this.layoutSharingDataQuestion = layoutSharingDataQuestion;
    this.mainAppbar = mainAppbar;
    this.root = root;
    this.scrollView = scrollView;
    this.switchManagement = switchManagement;
    this.switchSharingData = switchSharingData;
    this.tvConsentDesc = tvConsentDesc;
    this.tvEducation = tvEducation;
    this.tvEducationQuestion = tvEducationQuestion;
    this.tvLaySummary = tvLaySummary;
    this.tvManagement = tvManagement;
    this.tvManagementQuestion = tvManagementQuestion;
    this.tvNzrConsent = tvNzrConsent;
    this.tvOpenLinkReminder = tvOpenLinkReminder;
    this.tvPlayerEmail = tvPlayerEmail;
    this.tvPlayerName = tvPlayerName;
    this.tvSave = tvSave;
    this.tvSharingData = tvSharingData;
    this.tvSharingDataQuestion = tvSharingDataQuestion;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public static ActivityNzrTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so it behaves like the four-argument
    // overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNzrTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects which binding implementation the runtime builds. attachToRoot true
    // adds the inflated views to root.
    return ViewDataBinding.<ActivityNzrTermsBinding>inflateInternal(inflater, R.layout.activity_nzr_terms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNzrTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so the root's layout parameters are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNzrTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument overload with a null parent and no attaching.
    return ViewDataBinding.<ActivityNzrTermsBinding>inflateInternal(inflater, R.layout.activity_nzr_terms, null, false, component);
  }

  public static ActivityNzrTermsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_nzr_terms hierarchy, because that layout
    // ID is what the runtime uses to choose the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNzrTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding returned by the inherited bind to this type.
    return (ActivityNzrTermsBinding)bind(component, view, R.layout.activity_nzr_terms);
  }
}
