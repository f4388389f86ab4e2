/*
 * Wraps the layout_emoji_words_incl layout, whose RelativeLayout root is the only view it exposes.
 * With no children to look up, bind just checks for null and casts the root.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nz.co.lorrovik.impacthub.R;

public final class LayoutEmojiWordsInclBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutEmojiWordsInclBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmojiWordsInclBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmojiWordsInclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used only for layout params; attaching happens below only
    // when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_emoji_words_incl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmojiWordsInclBinding bind(@NonNull View rootView) {
    // Stands in for the missing-view check, throwing with the parameter name when no root is
    // given; a root of another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmojiWordsInclBinding((RelativeLayout) rootView);
  }
}
