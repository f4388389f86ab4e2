/*
 * Holds non-null typed references to the four views of the asx_part_nrl_hia_summary_frag layout: a
 * RadioGroupFromEnum of summary options, a plain EditText signature field, a continue text view
 * and a bottom container. The inflate overloads inflate that layout and pass its root to bind.
 * bind looks the views up one id at a time and, on the first one not found, throws with that id's
 * resource name instead of returning a partly filled binding.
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

public final class AsxPartNrlHiaSummaryFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RadioGroupFromEnum nrlHiaSummaryOptions;

  @NonNull
  public final EditText nrlHiaSummarySignature;

  @NonNull
  public final RegularTextView tvContinue;

  private AsxPartNrlHiaSummaryFragBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom, @NonNull RadioGroupFromEnum nrlHiaSummaryOptions,
      @NonNull EditText nrlHiaSummarySignature, @NonNull RegularTextView tvContinue) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.nrlHiaSummaryOptions = nrlHiaSummaryOptions;
    this.nrlHiaSummarySignature = nrlHiaSummarySignature;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartNrlHiaSummaryFragBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartNrlHiaSummaryFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout params; when attachToParent is true the root is added
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.asx_part_nrl_hia_summary_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartNrlHiaSummaryFragBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it identifies the view that was missing.
    int id;
    // The first null lookup leaves this block, so the constructor runs only when all four views
    // exist.
    missingId: {
      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.nrl_hia_summary_options;
      RadioGroupFromEnum nrlHiaSummaryOptions = ViewBindings.findChildViewById(rootView, id);
      if (nrlHiaSummaryOptions == null) {
        break missingId;
      }

      id = R.id.nrl_hia_summary_signature;
      EditText nrlHiaSummarySignature = ViewBindings.findChildViewById(rootView, id);
      if (nrlHiaSummarySignature == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new AsxPartNrlHiaSummaryFragBinding((RelativeLayout) rootView, containerBottom,
          nrlHiaSummaryOptions, nrlHiaSummarySignature, tvContinue);
    }
    // Example: if nrl_hia_summary_signature is absent, id holds R.id.nrl_hia_summary_signature and
    // the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
