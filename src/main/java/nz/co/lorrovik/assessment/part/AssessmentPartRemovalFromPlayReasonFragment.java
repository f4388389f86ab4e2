/*
 * Shows the removal-from-play reasons as check boxes generated from a private enum, tracks whether
 * the list has been answered, and copies each box's checked state into a matching boolean field of
 * an Assessment. The host context, captured in onAttach as an AssessmentPartListener, receives
 * each continue tap. updateCompletionBar sets the inherited isComplete flag, which getSummaryValue
 * turns into a tick or a dash. onCreateView must run before populateAssessmentData or
 * updateCompletionBar, because both read the option group it binds.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.customviews.CustomFontCheckBox;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartRemovalFromPlayReasonFragment extends AssessmentPart
{
    /**
     * Simple class name, passed to fieldLogging each time this part is found complete.
     */
    private String TAG = this.getClass().getSimpleName();

    /**
     * Host cast in onAttach; every continue tap is forwarded to it, so it stays null until the
     * fragment is attached.
     */
    private AssessmentPartListener assessmentPartListener;

    /**
     * Option group built from RemovalFromPlayReasonEnum; populateAssessmentData reads its children
     * by position, so initViews must have set it first.
     */
    private RadioGroupFromEnum<RemovalFromPlayReasonEnum> removalFromPlayReasonOptions;
    private Switch switchNoCat1Criteria;
    private TextView tv_continue;

    private Runnable mOptionsUpdater = new Runnable()
    {
        @Override
        public void run()
        {
            updateCompletionBar();
        }
    };

    /**
     * Each constant supplies the label resource of one generated option. Declaration order
     * matters: populateAssessmentData finds each option as child offset plus ordinal, so inserting
     * or reordering a constant shifts which Assessment field every later box is written to.
     */
    private enum RemovalFromPlayReasonEnum implements EnumWithResource
    {
        REMOVAL_REASON_1( R.string.cat_1_removal_reason_1 ),
        REMOVAL_REASON_2( R.string.cat_1_removal_reason_2 ),
        REMOVAL_REASON_3( R.string.cat_1_removal_reason_impact_seizure ),
        REMOVAL_REASON_4 (R.string.cat_1_removal_reason_tonic_posturing ),
        REMOVAL_REASON_5( R.string.cat_1_removal_reason_4 ),
        REMOVAL_REASON_6( R.string.cat_1_removal_reason_5 ),
        REMOVAL_REASON_7( R.string.cat_1_removal_reason_6 ),
        REMOVAL_REASON_8( R.string.cat_1_removal_reason_7 ),
        REMOVAL_REASON_9( R.string.cat_1_removal_reason_8 ),
        REMOVAL_REASON_10( R.string.cat_1_removal_reason_9 ),

        REMOVAL_REASON_11( R.string.nrl_cat_2_removal_reason_1 ),
        REMOVAL_REASON_12( R.string.nrl_cat_2_removal_reason_5 ),
        REMOVAL_REASON_13( R.string.nrl_cat_2_removal_reason_6 ),

        REMOVAL_REASON_14( R.string.nrl_removal_from_play_reason_instructed_by_CMO ),


        ;

        private int resId;

        RemovalFromPlayReasonEnum( int resId )
        {
            this.resId = resId;
        }

        @Override
        public int getResId()
        {
            return resId;
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        try
        {
            // The host must implement AssessmentPartListener; a failed cast is rethrown with the
            // host's name in the message, so the mismatch surfaces at attach time rather than on
            // the first continue tap.
            assessmentPartListener = (AssessmentPartListener) context;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString()
                    + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate( R.layout.asx_part_removal_from_play_reason_frag, container, false );

        // Views are bound before the view is returned, since every later method reads
        // removalFromPlayReasonOptions.
        initViews(view);
        addData();


        return view;
    }

    private void initViews(View view)
    {
        removalFromPlayReasonOptions = (RadioGroupFromEnum) view.findViewById(R.id.removal_from_play_reason_check_box );
        // Generates the options from the enum, and the offset-plus-ordinal lookups in
        // populateAssessmentData assume they follow its declaration order.
        removalFromPlayReasonOptions.createRadioButtons( RemovalFromPlayReasonEnum.class );

        tv_continue = (TextView) view.findViewById( R.id.tv_continue );
        tv_continue.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Asks the host to advance by one part.
                continueClicked( 1 );
            }
        } );
    }

    private void addData()
    {

    }

    @Override
    public void populateAssessmentData(Assessment assessment)
    {
        // Nothing is written until the group reports itself completed, so an unanswered list
        // leaves the Assessment's existing values untouched.
        if ( removalFromPlayReasonOptions.completed() )
        {
            // Index of the first generated option among the group's children; a negative result
            // skips the whole block. Example: with offset 1, REMOVAL_REASON_3 (ordinal 2) is read
            // from child 3.
            int offset = removalFromPlayReasonOptions.getIndexOfFirstItem();
            if ( offset > -1 )
            {
                // Each reason is copied as a plain checked flag, so an unchecked box stores false
                // rather than keeping an earlier value.
                assessment.nrlRemovalFromPlayTrainerReasonLossOfConsciousness
                        = ((CustomFontCheckBox) removalFromPlayReasonOptions.getChildAt( offset + RemovalFromPlayReasonEnum.REMOVAL_REASON_1.ordinal()) ).isChecked();
                assessment.nrlRemovalFromPlayTrainerReasonNoProtectiveActionInFall
                        = ((CustomFontCheckBox) removalFromPlayReasonOptions.getChildAt( offset + RemovalFromPlayReasonEnum.REMOVAL_REASON_2.ordinal() ) ).isChecked();
                assessment.nrlRemovalFromPlayTrainerReasonImpactSeizure
                        = ((CustomFontCheckBox) removalFromPlayReasonOptions.getChildAt( offset + RemovalFromPlayReasonEnum.REMOVAL_REASON_3.ordinal() ) ).isChecked();
                assessment.nrlRemovalFromPlayTrainerReasonTonicPosturing
                        = ((CustomFontCheckBox) removalFromPlayReasonOptions.getChildAt( offset + RemovalFromPlayReasonEnum.REMOVAL_REASON_4.ordinal() ) ).isChecked();
                assessment.nrlRemovalFromPlayTrainerReasonConfusionDisorientation
                        = ((CustomFontCheckBox) removalFromPlayReasonOptions.getChildAt( offset + RemovalFromPlayReasonEnum.REMOVAL_REASON_5.ordinal() ) ).isChecked();
                assessment.nrlRemovalFromPlayTrainerReasonMemoryImpairment
                        = ((CustomFontCheckBox) removalFromPlayReasonOptions.getChildAt( offset + RemovalFromPlayReasonEnum.REMOVAL_REASON_6.ordinal() ) ).isChecked();
                assessment.nrlRemovalFromPlayTrainerReasonBalanceDisturbance
                        = ((CustomFontCheckBox) removalFromPlayReasonOptions.getChildAt( offset + RemovalFromPlayReasonEnum.REMOVAL_REASON_7.ordinal() ) ).isChecked();
                assessment.nrlRemovalFromPlayTrainerReasonPlayerReportsConcussionSymptoms
                        = ((CustomFontCheckBox) removalFromPlayReasonOptions.getChildAt( offset + RemovalFromPlayReasonEnum.REMOVAL_REASON_8.ordinal() ) ).isChecked();
                assessment.nrlRemovalFromPlayTrainerReasonDazedBlankNotNormalSelf
                        = ((CustomFontCheckBox) removalFromPlayReasonOptions.getChildAt( offset + RemovalFromPlayReasonEnum.REMOVAL_REASON_9.ordinal() ) ).isChecked();
                assessment.nrlRemovalFromPlayTrainerReasonBehaviourChange
                        = ((CustomFontCheckBox) removalFromPlayReasonOptions.getChildAt( offset + RemovalFromPlayReasonEnum.REMOVAL_REASON_10.ordinal() ) ).isChecked();
                assessment.nrlRemovalFromPlayTrainerReasonLossOfResponsiveness
                        = ((CustomFontCheckBox) removalFromPlayReasonOptions.getChildAt( offset + RemovalFromPlayReasonEnum.REMOVAL_REASON_11.ordinal() ) ).isChecked();
                assessment.nrlRemovalFromPlayTrainerReasonSuspectedFacialFracture
                        = ((CustomFontCheckBox) removalFromPlayReasonOptions.getChildAt( offset + RemovalFromPlayReasonEnum.REMOVAL_REASON_12.ordinal() ) ).isChecked();
                assessment.nrlRemovalFromPlayTrainerReasonSlowToStand
                        = ((CustomFontCheckBox) removalFromPlayReasonOptions.getChildAt( offset + RemovalFromPlayReasonEnum.REMOVAL_REASON_13.ordinal() ) ).isChecked();
                assessment.nrlRemovalFromPlayTrainerReasonInstructedByCMOToRemovePlayer
                        = ((CustomFontCheckBox) removalFromPlayReasonOptions.getChildAt( offset + RemovalFromPlayReasonEnum.REMOVAL_REASON_14.ordinal() ) ).isChecked();
            }
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump)
    {
        assessmentPartListener.onContinueClicked( numberToJump );
    }

    @Override
    public void updateCompletionBar()
    {
        // Completion depends on the option group alone; fieldLogging runs on every call that finds
        // it complete, not just the first.
        isComplete = removalFromPlayReasonOptions.completed();

        if ( isComplete )
        {
            fieldLogging(TAG);
        }
    }

    @Override
    public SummaryValue getSummaryValue()
    {

        String mikesString1 = AssessmentNewActivity1.EM_DASH, mikesString2 = AssessmentNewActivity1.EM_DASH, mikesString3 = AssessmentNewActivity1.EM_DASH, mikesTickOrDash = AssessmentNewActivity1.EM_DASH;

        // Only the middle slot varies: a checkmark once isComplete is true, otherwise the same em
        // dash as the other two slots. isComplete changes only in updateCompletionBar, so the
        // summary reflects its last call.
        mikesTickOrDash = isComplete ? getString( R.string.generic_checkmark ) : mikesString2;

        return new SummaryValue(mikesString1, mikesTickOrDash, mikesString3);
    }


}
