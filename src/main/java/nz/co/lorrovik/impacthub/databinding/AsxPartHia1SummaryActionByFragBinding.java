/*
 * Holds typed references to the views of the asx_part_hia1_summary_action_by_frag layout: two
 * enum-driven radio groups, a top LinearLayout, and an included bottom container. The bottom
 * container is wrapped in its own AsxPartBottomContainerBinding. The inflate methods create the
 * layout and hand its root to bind. bind resolves each ID in turn and throws a
 * NullPointerException naming the first one that is missing; otherwise it builds the immutable
 * binding.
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

public final class AsxPartHia1SummaryActionByFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view; its own getRoot gives the included layout's view.
   */
  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final RadioGroupFromEnum hiaSummaryCompleteBy;

  @NonNull
  public final RadioGroupFromEnum hiaSummaryRequestBy;

  @NonNull
  public final LinearLayout topContainer;

  private AsxPartHia1SummaryActionByFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom,
      @NonNull RadioGroupFromEnum hiaSummaryCompleteBy,
      @NonNull RadioGroupFromEnum hiaSummaryRequestBy, @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.hiaSummaryCompleteBy = hiaSummaryCompleteBy;
    this.hiaSummaryRequestBy = hiaSummaryRequestBy;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartHia1SummaryActionByFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, so the caller must attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartHia1SummaryActionByFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets the layout root; addView then attaches only
    // when asked, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.asx_part_hia1_summary_action_by_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartHia1SummaryActionByFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_bottom;
      // The lookup uses the View type because the result is passed to the nested binding instead
      // of being stored directly.
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks, so a missing view inside the included
      // layout fails there, before the remaining IDs here are checked.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.hia_summary_complete_by;
      RadioGroupFromEnum hiaSummaryCompleteBy = ViewBindings.findChildViewById(rootView, id);
      if (hiaSummaryCompleteBy == null) {
        break missingId;
      }

      id = R.id.hia_summary_request_by;
      RadioGroupFromEnum hiaSummaryRequestBy = ViewBindings.findChildViewById(rootView, id);
      if (hiaSummaryRequestBy == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout.
      return new AsxPartHia1SummaryActionByFragBinding((RelativeLayout) rootView,
          binding_containerBottom, hiaSummaryCompleteBy, hiaSummaryRequestBy, topContainer);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
