/*
 * View binding for fragment_screen_slide_page. bind checks that the radio group and the title text
 * exist below the given root, then wraps them. The root ScrollView is exposed both through getRoot
 * and as content. Both inflate overloads end in bind, so views created either way pass the same
 * checks.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

/**
 * A view-binding utility class for fragment_screen_slide_page.xml, providing direct
 * access to the views in that layout.
 */
public final class FragmentScreenSlidePageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final RadioGroupFromEnum radioGroup;

  @NonNull
  public final TextView titleText;

  private FragmentScreenSlidePageBinding(@NonNull ScrollView rootView, @NonNull ScrollView content,
      @NonNull RadioGroupFromEnum radioGroup, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.content = content;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenSlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens by hand next, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_screen_slide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenSlidePageBinding bind(@NonNull View rootView) {
    // The root view itself is the "content" scroll view.
    ScrollView view = (ScrollView) rootView;
    int id;
    id = R.id.radio_group;
    // radio_group is checked before title_text, so when both are missing the exception names only
    // radio_group.
    RadioGroupFromEnum radioGroup = ViewBindings.findChildViewById(rootView, id);
    if (radioGroup == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reaching this line means both lookups succeeded, so every field holds a non-null view as its
    // annotation states.
    return new FragmentScreenSlidePageBinding((ScrollView) rootView, view, radioGroup, titleText);
  }
}
