/*
 * Binds the asx_part_immediate_memory_word_roll layout, whose root is a LinearLayout, to typed
 * fields. bind casts the root first, then checks eight descendant IDs in a fixed order and throws
 * a NullPointerException naming the first absent one. It builds the instance only once all eight
 * are found. AsxPartImmediateMemoryFragBinding also calls this bind on the view it finds under
 * word_list_roll, so the class serves both standalone inflation and that nested use.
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
import nz.co.lorrovik.widget.RegularTextView;

public final class AsxPartImmediateMemoryWordRollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * activityAssessment does not come from a child lookup. It is the root view itself, so this
   * field and getRoot return the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout activityAssessment;

  @NonNull
  public final LinearLayout bottomWordContainer;

  /**
   * containerBottom is a plain RelativeLayout here. AsxPartImmediateMemoryInstructionsFragBinding
   * instead wraps a view with this same ID in a nested binding.
   */
  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final LinearLayout highlightedWordContainer;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RegularTextView tvCurrentWordLabel;

  @NonNull
  public final RegularTextView tvWord;

  @NonNull
  public final RegularTextView tvWordNext;

  @NonNull
  public final RegularTextView tvWordPrev;

  /**
   * The arguments are positional, and the four RegularTextView and four LinearLayout child
   * parameters share types. Reordering them still compiles but mis-wires fields, so the order must
   * match the call at the end of bind.
   */
  private AsxPartImmediateMemoryWordRollBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAssessment, @NonNull LinearLayout bottomWordContainer,
      @NonNull RelativeLayout containerBottom, @NonNull LinearLayout highlightedWordContainer,
      @NonNull LinearLayout questionContainer, @NonNull RegularTextView tvCurrentWordLabel,
      @NonNull RegularTextView tvWord, @NonNull RegularTextView tvWordNext,
      @NonNull RegularTextView tvWordPrev) {
    this.rootView = rootView;
    this.activityAssessment = activityAssessment;
    this.bottomWordContainer = bottomWordContainer;
    this.containerBottom = containerBottom;
    this.highlightedWordContainer = highlightedWordContainer;
    this.questionContainer = questionContainer;
    this.tvCurrentWordLabel = tvCurrentWordLabel;
    this.tvWord = tvWord;
    this.tvWordNext = tvWordNext;
    this.tvWordPrev = tvWordPrev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartImmediateMemoryWordRollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done separately from inflation, so bind receives the layout's own root.
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static AsxPartImmediateMemoryWordRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.asx_part_immediate_memory_word_roll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartImmediateMemoryWordRollBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast sits inside the labeled block but has no break path. A root that is not a
      // LinearLayout throws ClassCastException here, before any child lookup, so the missing-view
      // message never appears in that case.
      LinearLayout activityAssessment = (LinearLayout) rootView;

      id = R.id.bottom_word_container;
      LinearLayout bottomWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomWordContainer == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.highlighted_word_container;
      LinearLayout highlightedWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (highlightedWordContainer == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.tv_current_word_label;
      RegularTextView tvCurrentWordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWordLabel == null) {
        break missingId;
      }

      // tv_word is checked before tv_word_next and tv_word_prev. If all three are absent, the
      // error names tv_word.
      id = R.id.tv_word;
      RegularTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_next;
      RegularTextView tvWordNext = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNext == null) {
        break missingId;
      }

      id = R.id.tv_word_prev;
      RegularTextView tvWordPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvWordPrev == null) {
        break missingId;
      }

      // This second cast repeats the one at the top of the block and cannot fail by this point.
      // The same rootView object is stored both as the private root and as activityAssessment.
      return new AsxPartImmediateMemoryWordRollBinding((LinearLayout) rootView,
          activityAssessment, bottomWordContainer, containerBottom, highlightedWordContainer,
          questionContainer, tvCurrentWordLabel, tvWord, tvWordNext, tvWordPrev);
    }
    // The ID is turned into its full resource name. For example, a missing question_container
    // yields a message ending in id/question_container, and in nested use that message comes out
    // of the outer binding's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
