/*
 * Shows a radio group built from an enum class given in the arguments, with an optional header and
 * an optional free-text field for other details. The enum class, header resource id and
 * other-details flag are read in onCreateView. Because the change listener is passed to the group
 * only when the view is created, setOnChangedListener must be called before that. completed,
 * getItem and getOtherTextVal let the incident detail screen read the selection.
 */
package nz.co.lorrovik.assessment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.part.AssessmentPartIncidentDetailFragment;
import nz.co.lorrovik.dashboard.fragment.OtherDetailsEditText;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class RadioGroupFromEnumFragment extends Fragment implements AssessmentPartIncidentDetailFragment.FragData {
    public static final String KEY_ENUM_CLAZZ = "KEY_ENUM_CLAZZ";
    public static final String KEY_HEADER_RES_ID = "KEY_HEADER_RES_ID";
    public static final String KEY_USE_OTHER_DETAILS = "KEY_USE_OTHER_DETAILS";
    /**
     * These three fields are filled from the arguments in onCreateView, not in onCreate.
     */
    private Class<?> typeParameterClass;
    private RadioGroupFromEnum<?> radioGroupFromEnum;
    private int headerResId;
    /**
     * Passed to the radio group in onCreateView; setting it after that does not reach a group that
     * already exists.
     */
    private Runnable onChangedListener;
    private OtherDetailsEditText otherDetails;

    public static RadioGroupFromEnumFragment newInstance(Bundle args) {
        RadioGroupFromEnumFragment fragment = new RadioGroupFromEnumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnChangedListener(Runnable onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    public RadioGroupFromEnum<?> getRadioGroupFromEnum() {
        return this.radioGroupFromEnum;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        boolean useOtherDetails = false;
        if (getArguments() != null) {
            this.typeParameterClass = (Class) getArguments().getSerializable(KEY_ENUM_CLAZZ);
            // getInt returns 0 when the key is absent, and the check below then leaves the header
            // unset.
            this.headerResId = getArguments().getInt(KEY_HEADER_RES_ID);
            useOtherDetails = getArguments().getBoolean(KEY_USE_OTHER_DETAILS);
        }
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_screen_slide_page, container, false);
        this.radioGroupFromEnum = (RadioGroupFromEnum) rootView.findViewById(R.id.radio_group);
        // createRadioButtons returns the group itself, which is why the listener can be chained
        // onto it.
        this.radioGroupFromEnum.createRadioButtons(this.typeParameterClass).setChangedListener(this.onChangedListener);
        if (this.headerResId > 0) {
            ((TextView) rootView.findViewById(R.id.title_text)).setText(this.headerResId);
        }
        if (useOtherDetails) {
            // The text field is added as the last child inside the radio group, below the buttons.
            this.otherDetails = new OtherDetailsEditText(activity);
            this.radioGroupFromEnum.addView(this.otherDetails);
        }
        return rootView;
    }

    /**
     * Returns null when no other-details field was created, because the flag was false or the view
     * does not exist yet, or when its text is null.
     */
    public String getOtherTextVal() {
        OtherDetailsEditText otherDetailsEditText = this.otherDetails;
        if (otherDetailsEditText == null || otherDetailsEditText.getText() == null) {
            return null;
        }
        return this.otherDetails.getText().toString();
    }

    /**
     * Returns false until the view has been created.
     */
    public boolean completed() {
        RadioGroupFromEnum<?> radioGroup = this.radioGroupFromEnum;
        if (radioGroup == null) {
            return false;
        }
        return radioGroup.completed();
    }

    /**
     * Returns the same group as getRadioGroupFromEnum, here for the FragData interface.
     */
    @Override
    public RadioGroupFromEnum<?> getItem() {
        return this.radioGroupFromEnum;
    }
}
