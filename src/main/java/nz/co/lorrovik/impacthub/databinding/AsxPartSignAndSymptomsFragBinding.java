/*
 * Gives typed access to the views of the asx_part_sign_and_symptoms_frag layout, whose root is a
 * RelativeLayout. inflate builds the tree, and bind finds five child views by ID in a set order.
 * bind either returns a binding holding every view or throws NullPointerException naming the first
 * missing one. Fields are final and public except the root, which is reached through getRoot.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.RegularTextView;

public final class AsxPartSignAndSymptomsFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain RelativeLayout, with no nested binding for whatever it contains.
   */
  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final LinearLayout gameOptionsLayout;

  /**
   * The RadioGroupFromEnum found under sign_of_suspected_concussion_options; bind only checks that
   * it exists, not what it holds.
   */
  @NonNull
  public final RadioGroupFromEnum signOfSuspectedConcussionOptions;

  @NonNull
  public final RegularTextView tvContinue;

  @NonNull
  public final RegularTextView tvStartsin;

  private AsxPartSignAndSymptomsFragBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom, @NonNull LinearLayout gameOptionsLayout,
      @NonNull RadioGroupFromEnum signOfSuspectedConcussionOptions,
      @NonNull RegularTextView tvContinue, @NonNull RegularTextView tvStartsin) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.gameOptionsLayout = gameOptionsLayout;
    this.signOfSuspectedConcussionOptions = signOfSuspectedConcussionOptions;
    this.tvContinue = tvContinue;
    this.tvStartsin = tvStartsin;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartSignAndSymptomsFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so inflate returns its root; when attachToParent is
   * true that root is added to parent afterwards, which needs a non-null parent.
   */
  @NonNull
  public static AsxPartSignAndSymptomsFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.asx_part_sign_and_symptoms_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartSignAndSymptomsFragBinding bind(@NonNull View rootView) {
    // id is set just before each search, so when a break leaves the block it names the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.game_options_layout;
      LinearLayout gameOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameOptionsLayout == null) {
        break missingId;
      }

      // Searched after game_options_layout; if both are missing, only game_options_layout is
      // reported because the earlier check breaks first.
      id = R.id.sign_of_suspected_concussion_options;
      RadioGroupFromEnum signOfSuspectedConcussionOptions = ViewBindings.findChildViewById(rootView, id);
      if (signOfSuspectedConcussionOptions == null) {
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

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // RelativeLayout, even after every child was found.
      return new AsxPartSignAndSymptomsFragBinding((RelativeLayout) rootView, containerBottom,
          gameOptionsLayout, signOfSuspectedConcussionOptions, tvContinue, tvStartsin);
    }
    // Resolves the stored ID to its resource name so the exception identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
