/*
 * Holds typed references to the views of the investigations layout: five checkboxes, a recycler
 * view, two custom text views and a bottom container under a RelativeLayout root. Both inflate
 * overloads end in bind, which looks up each child by id and only then builds the holder. If any
 * child is absent, bind throws instead of returning a partly filled object, so every public field
 * is non-null once an instance exists.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class InvestigationsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxFormal;

  @NonNull
  public final CheckBox checkBoxImg;

  @NonNull
  public final CheckBox checkBoxNone;

  @NonNull
  public final CheckBox checkBoxOther;

  @NonNull
  public final CheckBox checkBoxRef;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RegularTextView tvContinue;

  @NonNull
  public final RegularTextView tvQuestionName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private InvestigationsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBoxFormal,
      @NonNull CheckBox checkBoxImg, @NonNull CheckBox checkBoxNone,
      @NonNull CheckBox checkBoxOther, @NonNull CheckBox checkBoxRef,
      @NonNull RelativeLayout containerBottom, @NonNull RecyclerView recyclerview,
      @NonNull RegularTextView tvContinue, @NonNull RegularTextView tvQuestionName) {
    this.rootView = rootView;
    this.checkBoxFormal = checkBoxFormal;
    this.checkBoxImg = checkBoxImg;
    this.checkBoxNone = checkBoxNone;
    this.checkBoxOther = checkBoxOther;
    this.checkBoxRef = checkBoxRef;
    this.containerBottom = containerBottom;
    this.recyclerview = recyclerview;
    this.tvContinue = tvContinue;
    this.tvQuestionName = tvQuestionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvestigationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvestigationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.investigations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestigationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run in field order, so with both checkBox_img and tv_continue absent, id still
    // holds checkBox_img when the break happens and the error names it.
    missingId: {
      id = R.id.checkBox_formal;
      CheckBox checkBoxFormal = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFormal == null) {
        break missingId;
      }

      id = R.id.checkBox_img;
      CheckBox checkBoxImg = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxImg == null) {
        break missingId;
      }

      id = R.id.checkBox_none;
      CheckBox checkBoxNone = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNone == null) {
        break missingId;
      }

      id = R.id.checkBox_other;
      CheckBox checkBoxOther = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOther == null) {
        break missingId;
      }

      id = R.id.checkBox_ref;
      CheckBox checkBoxRef = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRef == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_question_name;
      RegularTextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new InvestigationsBinding((RelativeLayout) rootView, checkBoxFormal, checkBoxImg,
          checkBoxNone, checkBoxOther, checkBoxRef, containerBottom, recyclerview, tvContinue,
          tvQuestionName);
    }
    // Converts the numeric id into its declared resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
