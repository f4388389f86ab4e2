/*
 * Inflates or wraps the menu_list_item layout and keeps typed references to its views, so callers
 * can use each view without looking it up again. Both inflate overloads end in bind. bind finds
 * each child by id in a fixed order, then either builds a holder with final fields or throws,
 * naming the first id it could not find. The root view serves as both rootView and menuLay, so
 * getRoot and menuLay return the same RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class MenuListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the same object it stores in menuLay.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout leftLay;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout menuLay;

  @NonNull
  public final LinearLayout rightLay;

  @NonNull
  public final RegularTextView textView;

  private MenuListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adIcon,
      @NonNull ImageView badgeIcon, @NonNull ImageView imageView, @NonNull LinearLayout leftLay,
      @NonNull View lineView, @NonNull RelativeLayout menuLay, @NonNull LinearLayout rightLay,
      @NonNull RegularTextView textView) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.badgeIcon = badgeIcon;
    this.imageView = imageView;
    this.leftLay = leftLay;
    this.lineView = lineView;
    this.menuLay = menuLay;
    this.rightLay = rightLay;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until someone adds
   * it to one.
   */
  @NonNull
  public static MenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than parent.
    // Passing parent still lets the root receive matching layout params. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from menu_list_item whose root is a RelativeLayout. If a child id is
   * missing, it throws NullPointerException. If the root has another type, the cast throws
   * ClassCastException.
   */
  @NonNull
  public static MenuListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is reassigned just before every lookup, so when a break happens it holds the id of the
    // view that was not found.
    missingId: {
      id = R.id.adIcon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.leftLay;
      LinearLayout leftLay = ViewBindings.findChildViewById(rootView, id);
      if (leftLay == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // menuLay is the root itself, taken by a cast rather than a child lookup, so it has no null
      // check. If the root is not a RelativeLayout, the ClassCastException comes here, before
      // rightLay and textView are checked.
      RelativeLayout menuLay = (RelativeLayout) rootView;

      id = R.id.rightLay;
      LinearLayout rightLay = ViewBindings.findChildViewById(rootView, id);
      if (rightLay == null) {
        break missingId;
      }

      id = R.id.textView;
      RegularTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new MenuListItemBinding((RelativeLayout) rootView, adIcon, badgeIcon, imageView,
          leftLay, lineView, menuLay, rightLay, textView);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If only textView were
    // absent, the message would end with the resource name for R.id.textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
