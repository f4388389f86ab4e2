/*
 * Binds the HIA summary layout, giving typed access to the bottom container, the summary option
 * group, a signature EditText and the continue text view. Callers inflate through either overload
 * or bind an existing root. Every route checks the four ids in turn and throws, naming the first
 * absent one, before any binding is built.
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

public final class AsxPartRlwcHiaSummaryFragBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; the four public fields are views found
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RadioGroupFromEnum rlwcHiaSummaryOptions;

  /**
   * Typed as a plain EditText, so any EditText subclass placed under this id in the layout is
   * accepted by the lookup.
   */
  @NonNull
  public final EditText rlwcHiaSummarySignature;

  @NonNull
  public final RegularTextView tvContinue;

  /**
   * Only bind reaches this, and only once every lookup has returned a view, so all four fields are
   * non-null.
   */
  private AsxPartRlwcHiaSummaryFragBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom,
      @NonNull RadioGroupFromEnum rlwcHiaSummaryOptions,
      @NonNull EditText rlwcHiaSummarySignature, @NonNull RegularTextView tvContinue) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.rlwcHiaSummaryOptions = rlwcHiaSummaryOptions;
    this.rlwcHiaSummarySignature = rlwcHiaSummarySignature;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartRlwcHiaSummaryFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartRlwcHiaSummaryFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind casts; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.asx_part_rlwc_hia_summary_frag, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartRlwcHiaSummaryFragBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result breaks to the exception after this block, so a partly found layout never
    // yields a binding.
    missingId: {
      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.rlwc_hia_summary_options;
      RadioGroupFromEnum rlwcHiaSummaryOptions = ViewBindings.findChildViewById(rootView, id);
      if (rlwcHiaSummaryOptions == null) {
        break missingId;
      }

      id = R.id.rlwc_hia_summary_signature;
      EditText rlwcHiaSummarySignature = ViewBindings.findChildViewById(rootView, id);
      if (rlwcHiaSummarySignature == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new AsxPartRlwcHiaSummaryFragBinding((RelativeLayout) rootView, containerBottom,
          rlwcHiaSummaryOptions, rlwcHiaSummarySignature, tvContinue);
    }
    // For example, if rlwc_hia_summary_signature is absent, the first two lookups pass and id is
    // left at that signature id. The message names it, and tv_continue is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
