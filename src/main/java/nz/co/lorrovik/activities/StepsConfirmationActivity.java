/*
 * Runs a seven-step flow on ProgressMobileStepper, with init supplying the step fragment classes.
 * PassStep2 and PassStep6 store a choice and advance to the next step. The back key is ignored,
 * and finishing the stepper shows a completion dialog.
 */
package nz.co.lorrovik.activities;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.fragments.Step1Fragment;
import nz.co.lorrovik.fragments.Step2Fragment;
import nz.co.lorrovik.fragments.Step3Fragment;
import nz.co.lorrovik.fragments.Step4Fragment;
import nz.co.lorrovik.fragments.Step5Fragment;
import nz.co.lorrovik.fragments.Step6Fragment;
import nz.co.lorrovik.fragments.Step7Fragment;
import nz.co.lorrovik.materialstepper.ProgressMobileStepper;

public class StepsConfirmationActivity extends ProgressMobileStepper {

    /**
     * Static, so the value is shared by every instance and can be read without a reference to this
     * activity; it starts as "year".
     */
    public static String fragmentClick = "year";
    List<Class> stepperFragmentList = new ArrayList<>();

    @Override
    public List<Class> init() {

        // Step1Fragment sits at index 0 through Step7Fragment at index 6 of the returned list.
        stepperFragmentList.add(Step1Fragment.class);
        stepperFragmentList.add(Step2Fragment.class);
        stepperFragmentList.add(Step3Fragment.class);
        stepperFragmentList.add(Step4Fragment.class);
        stepperFragmentList.add(Step5Fragment.class);
        stepperFragmentList.add(Step6Fragment.class);
        stepperFragmentList.add(Step7Fragment.class);


        return stepperFragmentList;
    }


    /**
     * Empty body, so the back key neither leaves the activity nor returns to an earlier step.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onStepperCompleted() {
        // The dialog's Yes listener does nothing, so any dismissal just closes the dialog and the
        // activity stays open.
        showCompletedDialog();
    }

    protected void showCompletedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Hooray");
        builder.setMessage("We've completed the stepper")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.create().show();
    }

    /**
     * The role picked on step 2 ("player", "coach", "parent", "assitant" or "other").
     */
    String role = "";

    /**
     * Records the role picked on step 2 and moves on to the next step.
     */
    public void PassStep2(String role) {
        this.role = role;
        onNextStep();
    }

    /**
     * Records the plan picked on step 6 ("year" or "license"), which Step7Fragment reads, and
     * moves on to the next step.
     */
    public void PassStep6(String plan) {
        fragmentClick = plan;
        onNextStep();
    }
}
