package nz.co.lorrovik.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import nz.co.lorrovik.app.R;

/**
 * One page of the group introduction; its caption is set by IntroductionForGroupActivity.
 */
public class SuspectedConcussionForGroupIntroductionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro_suspected_concussion, container, false);
    }
}
