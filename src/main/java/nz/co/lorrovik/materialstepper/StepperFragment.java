/*
 * Abstract Fragment whose subclasses must implement onNextButtonHandler, returning a boolean
 * result.
 */
package nz.co.lorrovik.materialstepper;

import androidx.fragment.app.Fragment;

public abstract class StepperFragment extends Fragment {
    public abstract boolean onNextButtonHandler();
}
