/*
 * Binds the asx_part_immediate_memory_frag layout, whose fields mix plain views with nested
 * bindings built from sub-layouts. bind looks up six children by ID, and for three of them it
 * passes the found view to that sub-layout binding's own bind. One call therefore checks the outer
 * tree and the nested ones in sequence. Both inflate overloads end in bind, and construction
 * happens only after every lookup and nested bind succeeds.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;

public final class AsxPartImmediateMemoryFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a View: the sub-layout's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final AsxPartBottomContainerBinding bottomContainer;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * wordListRoll and wordRoll come from different IDs (word_list_roll and word_roll) and are held
   * separately. The same holds for wordListView and wordSelect.
   */
  @NonNull
  public final AsxPartImmediateMemoryWordRollBinding wordListRoll;

  @NonNull
  public final AsxPartImmediateMemoryWordSelectBinding wordListView;

  @NonNull
  public final LinearLayout wordRoll;

  @NonNull
  public final LinearLayout wordSelect;

  private AsxPartImmediateMemoryFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding bottomContainer,
      @NonNull ViewSwitcher viewSwitcher,
      @NonNull AsxPartImmediateMemoryWordRollBinding wordListRoll,
      @NonNull AsxPartImmediateMemoryWordSelectBinding wordListView,
      @NonNull LinearLayout wordRoll, @NonNull LinearLayout wordSelect) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.viewSwitcher = viewSwitcher;
    this.wordListRoll = wordListRoll;
    this.wordListView = wordListView;
    this.wordRoll = wordRoll;
    this.wordSelect = wordSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartImmediateMemoryFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params, and attaching is done separately, so bind
   * always gets the layout's own root. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static AsxPartImmediateMemoryFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.asx_part_immediate_memory_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartImmediateMemoryFragBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_container;
      View bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }
      // The nested bind runs on the found view at once, before the next lookup. Any failure it
      // raises comes ahead of the checks on viewSwitcher and later IDs.
      AsxPartBottomContainerBinding bottomContainerBinding = AsxPartBottomContainerBinding.bind(bottomContainer);

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      id = R.id.word_list_roll;
      View wordListRoll = ViewBindings.findChildViewById(rootView, id);
      if (wordListRoll == null) {
        break missingId;
      }
      // AsxPartImmediateMemoryWordRollBinding.bind casts this view to LinearLayout and checks its
      // own eight children. A missing inner view therefore surfaces here as an error naming that
      // inner ID, not word_list_roll.
      AsxPartImmediateMemoryWordRollBinding wordListRollBinding = AsxPartImmediateMemoryWordRollBinding.bind(wordListRoll);

      id = R.id.word_list_view;
      View wordListView = ViewBindings.findChildViewById(rootView, id);
      if (wordListView == null) {
        break missingId;
      }
      AsxPartImmediateMemoryWordSelectBinding wordListViewBinding = AsxPartImmediateMemoryWordSelectBinding.bind(wordListView);

      id = R.id.word_roll;
      LinearLayout wordRoll = ViewBindings.findChildViewById(rootView, id);
      if (wordRoll == null) {
        break missingId;
      }

      id = R.id.word_select;
      LinearLayout wordSelect = ViewBindings.findChildViewById(rootView, id);
      if (wordSelect == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      return new AsxPartImmediateMemoryFragBinding((RelativeLayout) rootView,
          bottomContainerBinding, viewSwitcher, wordListRollBinding, wordListViewBinding, wordRoll,
          wordSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
