package nz.co.lorrovik.fragments;

import androidx.fragment.app.Fragment;

import nz.co.lorrovik.app.R;

/**
 * One page of the group introduction; its caption is set by IntroductionForGroupActivity.
 */
public class GeneralAdviceForGroupIntroductionFragment extends Fragment {

    /**
     * Public and no-arg so the fragment manager can recreate it; Fragment inflates the layout.
     */
    public GeneralAdviceForGroupIntroductionFragment() {
        super(R.layout.fragment_intro_general_advice);
    }
}
