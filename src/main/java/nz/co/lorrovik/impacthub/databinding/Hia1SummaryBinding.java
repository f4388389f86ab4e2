/*
 * Binds the hia1_summary layout: a LinearLayout root with a CheckBox and a RegularTextView for
 * comments. Inflating always finishes in bind, which finds the checkbox and then the comments view
 * by id. It throws a NullPointerException naming the first one missing.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class Hia1SummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RegularTextView tvComments;

  private Hia1SummaryBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull RegularTextView tvComments) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvComments = tvComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Hia1SummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hia1SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done by addView, which fails with a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hia1_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hia1SummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the message name the missing view; if only tv_comments
      // is absent, the checkbox lookup passes and tv_comments is named.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      RegularTextView tvComments = ViewBindings.findChildViewById(rootView, R.id.tv_comments);
      if (tvComments == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new Hia1SummaryBinding((LinearLayout) rootView, checkBox, tvComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
