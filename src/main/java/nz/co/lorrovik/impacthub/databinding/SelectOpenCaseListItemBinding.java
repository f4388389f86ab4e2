/*
 * Declares the data-binding type for select_open_case_list_item and exposes thirteen views: a
 * card, three image views, a linear layout, two relative layouts and six text views. Every inflate
 * and bind overload reaches ViewDataBinding with the select_open_case_list_item layout id.
 * Overloads without a component use DataBindingUtil's default component, and the overloads that
 * take a component are deprecated.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class SelectOpenCaseListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final LinearLayout images;

  @NonNull
  public final ImageView imgLeftArrow;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final ImageView playerAvatar;

  @NonNull
  public final RelativeLayout selectOpenCaseItemContent;

  @NonNull
  public final RegularTextView tvCompName;

  @NonNull
  public final RegularTextView tvContinue;

  @NonNull
  public final RegularTextView tvDate;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvTeamName;

  @NonNull
  public final RegularTextView tvVenueName;

  /**
   * All thirteen views are assigned unchanged. An implementing class must pass its mapped views in
   * this parameter order, which is alphabetical rather than layout order.
   */
  protected SelectOpenCaseListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView avatarCard, RelativeLayout containerBottom, LinearLayout images,
      ImageView imgLeftArrow, ImageView imgRightArrow, ImageView playerAvatar,
      RelativeLayout selectOpenCaseItemContent, RegularTextView tvCompName,
      RegularTextView tvContinue, RegularTextView tvDate, RegularTextView tvName,
      RegularTextView tvTeamName, RegularTextView tvVenueName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarCard = avatarCard;
    this.containerBottom = containerBottom;
    this.images = images;
    this.imgLeftArrow = imgLeftArrow;
    this.imgRightArrow = imgRightArrow;
    this.playerAvatar = playerAvatar;
    this.selectOpenCaseItemContent = selectOpenCaseItemContent;
    this.tvCompName = tvCompName;
    this.tvContinue = tvContinue;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTeamName = tvTeamName;
    this.tvVenueName = tvVenueName;
  }

  @NonNull
  public static SelectOpenCaseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument overload with the default component, so every
    // inflate path with a root reaches inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectOpenCaseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.select_open_case_list_item under root and returns the
    // result typed as this binding.
    return ViewDataBinding.<SelectOpenCaseListItemBinding>inflateInternal(inflater, R.layout.select_open_case_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectOpenCaseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectOpenCaseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectOpenCaseListItemBinding>inflateInternal(inflater, R.layout.select_open_case_list_item, null, false, component);
  }

  public static SelectOpenCaseListItemBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component; the view is expected to come
    // from select_open_case_list_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectOpenCaseListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to ViewDataBinding.bind goes with the view, and the cast assumes the
    // view was inflated from select_open_case_list_item.
    return (SelectOpenCaseListItemBinding)bind(component, view, R.layout.select_open_case_list_item);
  }
}
