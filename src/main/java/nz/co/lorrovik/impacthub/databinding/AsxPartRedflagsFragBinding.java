/*
 * Wraps the inflated red-flags layout so callers reach its five required child views through typed
 * final fields instead of repeated view lookups. Either inflate overload loads the layout and
 * hands the new root to bind. You can also call bind directly on a view inflated elsewhere. bind
 * looks up each child in a fixed order and fails fast if any one is absent. Once built, the
 * binding only holds references, so every field points at a view inside the hierarchy returned by
 * getRoot.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.RegularTextView;

public final class AsxPartRedflagsFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final EditText redFlagsClinicalNotes;

  @NonNull
  public final RadioGroupFromEnum suspectedConcussionRedFlagOptions;

  @NonNull
  public final RegularTextView tvContinue;

  @NonNull
  public final RegularTextView tvStartsin;

  /**
   * Private so instances come only from bind, which has already rejected every null argument
   * before calling this.
   */
  private AsxPartRedflagsFragBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom, @NonNull EditText redFlagsClinicalNotes,
      @NonNull RadioGroupFromEnum suspectedConcussionRedFlagOptions,
      @NonNull RegularTextView tvContinue, @NonNull RegularTextView tvStartsin) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.redFlagsClinicalNotes = redFlagsClinicalNotes;
    this.suspectedConcussionRedFlagOptions = suspectedConcussionRedFlagOptions;
    this.tvContinue = tvContinue;
    this.tvStartsin = tvStartsin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartRedflagsFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartRedflagsFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; parent only supplies layout params here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.asx_part_redflags_frag, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call is made on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartRedflagsFragBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.redFlagsClinicalNotes;
      EditText redFlagsClinicalNotes = ViewBindings.findChildViewById(rootView, id);
      if (redFlagsClinicalNotes == null) {
        break missingId;
      }

      id = R.id.suspected_concussion_red_flag_options;
      RadioGroupFromEnum suspectedConcussionRedFlagOptions = ViewBindings.findChildViewById(rootView, id);
      if (suspectedConcussionRedFlagOptions == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_startsin;
      RegularTextView tvStartsin = ViewBindings.findChildViewById(rootView, id);
      if (tvStartsin == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new AsxPartRedflagsFragBinding((RelativeLayout) rootView, containerBottom,
          redFlagsClinicalNotes, suspectedConcussionRedFlagOptions, tvContinue, tvStartsin);
    }
    // Reached only through a break, with id holding the first lookup that failed. For example, a
    // root lacking tv_continue passes the first three checks, so this resolves R.id.tv_continue to
    // its full name in the package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
