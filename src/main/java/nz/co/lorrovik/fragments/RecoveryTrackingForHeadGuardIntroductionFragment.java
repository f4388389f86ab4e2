package nz.co.lorrovik.fragments;

import androidx.fragment.app.Fragment;

import nz.co.lorrovik.app.R;

/**
 * One page of the group introduction; its caption is set by IntroductionForGroupActivity.
 */
public class RecoveryTrackingForHeadGuardIntroductionFragment extends Fragment {

    /**
     * Public and no-arg so the fragment manager can recreate it; Fragment inflates the head guard
     * layout.
     */
    public RecoveryTrackingForHeadGuardIntroductionFragment() {
        super(R.layout.fragment_intro_recovery_tracking_head_guard);
    }
}
