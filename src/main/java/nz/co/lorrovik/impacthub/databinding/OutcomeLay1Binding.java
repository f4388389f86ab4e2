/*
 * Holds the outcome_lay1 layout: a RelativeLayout root with three CheckBoxes, two containers and
 * two RegularTextViews. The inflate overloads build the view tree and call bind. bind looks up the
 * seven children by id in field order and either builds a holder with final fields or throws,
 * naming the first id it could not find. Every field is checked non-null before construction, so a
 * caller holding an instance can use each view without its own null checks.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class OutcomeLay1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkNoCriteria;

  @NonNull
  public final CheckBox checkRequireRemoval;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RegularTextView identifyTv;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final RegularTextView tvContinue;

  private OutcomeLay1Binding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull CheckBox checkNoCriteria, @NonNull CheckBox checkRequireRemoval,
      @NonNull RelativeLayout containerBottom, @NonNull RegularTextView identifyTv,
      @NonNull LinearLayout topContainer, @NonNull RegularTextView tvContinue) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkNoCriteria = checkNoCriteria;
    this.checkRequireRemoval = checkRequireRemoval;
    this.containerBottom = containerBottom;
    this.identifyTv = identifyTv;
    this.topContainer = topContainer;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params yet.
   */
  @NonNull
  public static OutcomeLay1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomeLay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, which bind needs. parent
    // still supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.outcome_lay1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutcomeLay1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups stop at the first absent view. For example, in a layout lacking both identify_tv and
    // tv_continue, id is R.id.identify_tv at the break, and the top_container and tv_continue
    // lookups never run.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_no_criteria;
      CheckBox checkNoCriteria = ViewBindings.findChildViewById(rootView, id);
      if (checkNoCriteria == null) {
        break missingId;
      }

      id = R.id.check_require_removal;
      CheckBox checkRequireRemoval = ViewBindings.findChildViewById(rootView, id);
      if (checkRequireRemoval == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.identify_tv;
      RegularTextView identifyTv = ViewBindings.findChildViewById(rootView, id);
      if (identifyTv == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all seven children are found, so any
      // wrong root type surfaces as a ClassCastException at this point.
      return new OutcomeLay1Binding((RelativeLayout) rootView, checkBox, checkNoCriteria,
          checkRequireRemoval, containerBottom, identifyTv, topContainer, tvContinue);
    }
    // The message names the view by resource name, for example the package:id/check_no_criteria
    // form when that checkbox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
