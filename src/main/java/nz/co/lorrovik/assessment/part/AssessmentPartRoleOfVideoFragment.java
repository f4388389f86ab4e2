/*
 * Asks whether video was used in the off-field screen and, on YES, shows three follow-up
 * single-choice groups whose answers are stored as json values. The yes/no line drives everything
 * through mOptionsUpdater: each answer clears the groups, shows or hides them, then recomputes the
 * inherited isComplete flag. addData restores earlier answers from getAssessment() once initViews
 * has bound the views, and populateAssessmentData writes the answers back. Continue taps go to the
 * host captured in onAttach.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartRoleOfVideoFragment extends AssessmentPart
{
    /**
     * Simple class name, passed to fieldLogging when the part is found complete.
     */
    private String TAG = this.getClass().getSimpleName();

    /**
     * Host cast in onAttach; receives every continue tap.
     */
    private AssessmentPartListener assessmentPartListener;

    private RadioGroupFromEnum<InjuryIdentifiedBy> mInjuryIdentifiedBy;
    private RadioGroupFromEnum<Criteria1ClarificationBy> mCriteria1ClarificationBy;
    private RadioGroupFromEnum<ReturnToPlaySupportedBy> mReturnToPlaySupportedBy;
    /**
     * Yes/no answer that gates the three groups; its changed listener is mOptionsUpdater.
     */
    private TwoOptionQuestionLine mVideoUsedOrNotOptions;

    private TextView tv_continue;

    /**
     * The jsonValue, not the constant name, is what gets stored and matched: VIDEO_AND_ON_SIDELINE
     * is saved as VIDEO_AND_SIDELINE. Declaration order must match the generated buttons, because
     * addData checks child offset plus ordinal.
     */
    private enum InjuryIdentifiedBy implements EnumWithResource
    {
        VIDEO_ONLY("VIDEO_ONLY",R.string.assessment_video_role_video_only),
        VIDEO_AND_ON_SIDELINE("VIDEO_AND_SIDELINE", R.string.assessment_video_role_video_and_sideline),
        SIDELINE_FIELD_ONLY("SIDELINE_ONLY", R.string.assessment_video_role_sideline_field_only);

        private final String jsonValue;
        private final int resId;

        InjuryIdentifiedBy (String jsonValue, int resId)
        {
            this.jsonValue = jsonValue;
            this.resId = resId;
        }

        @Override
        public int getResId()
        {
            return resId;
        }
        public String getJsonValue() { return jsonValue; }
    }

    /**
     * Mirrors InjuryIdentifiedBy's json values and labels; it backs the criterion-1 group and its
     * stored string.
     */
    private enum Criteria1ClarificationBy implements EnumWithResource
    {
        VIDEO_ONLY("VIDEO_ONLY",R.string.assessment_video_role_video_only),
        VIDEO_AND_ON_SIDELINE("VIDEO_AND_SIDELINE", R.string.assessment_video_role_video_and_sideline),
        SIDELINE_FIELD_ONLY("SIDELINE_ONLY", R.string.assessment_video_role_sideline_field_only);

        private final String jsonValue;
        private final int resId;

        Criteria1ClarificationBy (String jsonValue, int resId)
        {
            this.jsonValue = jsonValue;
            this.resId = resId;
        }

        @Override
        public int getResId()
        {
            return resId;
        }
        public String getJsonValue() { return jsonValue; }
    }

    /**
     * Maps to a boolean rather than a string: VIDEO_CONTRIBUTED stores true and
     * VIDEO_DID_NOT_CONTRIBUTE stores false.
     */
    private enum ReturnToPlaySupportedBy implements EnumWithResource
    {
        VIDEO_DID_NOT_CONTRIBUTE(false,R.string.assessment_video_role_video_did_not_contribute),
        VIDEO_CONTRIBUTED(true,R.string.assessment_video_role_video_contributed);

        private final boolean jsonValue;
        private final int resId;

        ReturnToPlaySupportedBy(boolean jsonValue, int resId)
        {
            this.jsonValue = jsonValue;
            this.resId = resId;
        }

        @Override
        public int getResId()
        {
            return resId;
        }
        public boolean getJsonValue() { return jsonValue; }
    }

    /**
     * Visibility is refreshed first, so the groups are already cleared when completion is
     * recomputed from them.
     */
    private final Runnable mOptionsUpdater = new Runnable()
    {
        @Override
        public void run()
        {
            updateRoleOfVideoIdentification();
            updateCompletionBar();
        }
    };

    private void updateRoleOfVideoIdentification()
    {
        // Every call with an answer clears all three groups, so switching between YES and NO
        // discards any follow-up choices.
        if ( mVideoUsedOrNotOptions.completed() )
        {
            mInjuryIdentifiedBy.clearCheck();
            mCriteria1ClarificationBy.clearCheck();
            mReturnToPlaySupportedBy.clearCheck();

            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);

            // YES reveals and animates the groups; NO hides them with GONE so they take no space.
            if (mVideoUsedOrNotOptions.value().equals( TwoOptionQuestionLine.Option.YES) )
            {
                mInjuryIdentifiedBy.setVisibility( View.VISIBLE);
                mCriteria1ClarificationBy.setVisibility( View.VISIBLE );
                mReturnToPlaySupportedBy.setVisibility( View.VISIBLE );

                mInjuryIdentifiedBy.startAnimation( animation );
                mCriteria1ClarificationBy.startAnimation( animation );
                mReturnToPlaySupportedBy.startAnimation( animation );
            }
            else
            {
                mInjuryIdentifiedBy.setVisibility( View.GONE );
                mCriteria1ClarificationBy.setVisibility( View.GONE );
                mReturnToPlaySupportedBy.setVisibility( View.GONE );
            }
        }
        else
        {
            // With no answer yet the groups stay hidden, and their selections are left as they
            // are.
            mInjuryIdentifiedBy.setVisibility( View.GONE );
            mCriteria1ClarificationBy.setVisibility( View.GONE );
            mReturnToPlaySupportedBy.setVisibility( View.GONE );
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        try
        {
            assessmentPartListener = (AssessmentPartListener) context;
        }
        catch (ClassCastException e)
        {
            // The host must implement AssessmentPartListener; the rethrown exception names it.
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment framework adds the returned view itself.
        View view = inflater.inflate( R.layout.asx_part_hia1_summary_role_of_video_frag, container, false );

        // initViews must run before addData and before the continue listener below, since both use
        // the views it assigns.
        initViews(view);
        addData();

        tv_continue.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                continueClicked( 1 );
            }
        } );

        return view;
    }

    private void initViews(View view)
    {
        mVideoUsedOrNotOptions = (TwoOptionQuestionLine) view.findViewById( R.id.hia1_summary_role_of_video_used_or_not );
        mVideoUsedOrNotOptions.setChangedListener( mOptionsUpdater );

        mInjuryIdentifiedBy = (RadioGroupFromEnum) view.findViewById( R.id.injury_identified_by );
        mInjuryIdentifiedBy.createRadioButtons ( InjuryIdentifiedBy.class);
        mInjuryIdentifiedBy.setChangedListener( mChangeListener );

        mCriteria1ClarificationBy = (RadioGroupFromEnum) view.findViewById( R.id.criteria_1_clarification_by );
        mCriteria1ClarificationBy.createRadioButtons( Criteria1ClarificationBy.class )
                                    .setChangedListener( mChangeListener );

        mReturnToPlaySupportedBy = (RadioGroupFromEnum) view.findViewById( R.id.return_to_play_supported_by );
        mReturnToPlaySupportedBy.createRadioButtons( ReturnToPlaySupportedBy.class )
                                   .setChangedListener( mChangeListener );

        tv_continue = (TextView) view.findViewById( R.id.tv_continue );
    }

    /**
     * Recomputes completion when any of the three groups changes. It is a field initializer, so it
     * is already set when initViews passes it to the groups, even though it is declared after
     * initViews.
     */
    private Runnable mChangeListener = new Runnable()
    {
        @Override
        public void run()
        {
            updateCompletionBar();
        }
    };

    private void addData()
    {
        // Restores state only when an assessment exists and the video question was answered;
        // otherwise the form starts empty.
        if (getAssessment() != null)
        {
            if (getAssessment().hia1OffFieldScreenVideoUsed != null)
            {
                if (getAssessment().hia1OffFieldScreenVideoUsed)
                {
                    mVideoUsedOrNotOptions.setYesNo(TwoOptionQuestionLine.Option.YES);

                    int offset;

                    if ( getAssessment().hia1OffFieldScreenHeadInjuryIdentifiedBy != null )
                    {
                        // Finds the constant whose jsonValue equals the stored string and checks
                        // the button at offset plus ordinal; a value matching no constant leaves
                        // the group unchecked. Example: VIDEO_AND_SIDELINE matches
                        // VIDEO_AND_ON_SIDELINE, ordinal 1, so child offset+1 is checked.
                        for (final InjuryIdentifiedBy injuryIdentifiedBy : InjuryIdentifiedBy.values())
                        {
                            if ( getAssessment().hia1OffFieldScreenHeadInjuryIdentifiedBy.equals( injuryIdentifiedBy.getJsonValue() ) )
                            {
                                offset = mInjuryIdentifiedBy.getIndexOfFirstItem();
                                final RadioButton enumHolder = ((RadioButton) mInjuryIdentifiedBy.getChildAt( offset + injuryIdentifiedBy.ordinal()));
                                // The check is posted rather than set at once.
                                // updateRoleOfVideoIdentification, called at the end of addData,
                                // clears all three groups synchronously, and the posted runnable
                                // runs later on the UI thread, so the restored selection survives
                                // that clear.
                                enumHolder.post(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        enumHolder.setChecked(true);
                                    }
                                });

                                break;
                            }
                        }
                    }

                    if ( getAssessment().hia1OffFieldScreenCriteria1ClarificationBy != null )
                    {
                        for (final Criteria1ClarificationBy criteria1ClarificationBy : Criteria1ClarificationBy.values())
                        {
                            if ( getAssessment().hia1OffFieldScreenCriteria1ClarificationBy.equals( criteria1ClarificationBy.getJsonValue() ) )
                            {
                                offset = mCriteria1ClarificationBy.getIndexOfFirstItem();
                                final RadioButton enumHolder = ((RadioButton) mCriteria1ClarificationBy.getChildAt( offset + criteria1ClarificationBy.ordinal()));
                                enumHolder.post(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        enumHolder.setChecked(true);
                                    }
                                });
                                break;
                            }
                        }
                    }

                    if ( getAssessment().hia1OffFieldScreenReturnToPlaySupportedByVideoContribution != null )
                    {
                        for (final ReturnToPlaySupportedBy returnToPlaySupportedBy : ReturnToPlaySupportedBy.values())
                        {
                            // The stored boolean is compared with each constant's boolean, so true
                            // selects VIDEO_CONTRIBUTED, ordinal 1, at child offset+1.
                            if ( getAssessment().hia1OffFieldScreenReturnToPlaySupportedByVideoContribution.equals( returnToPlaySupportedBy.getJsonValue() ) )
                            {
                                offset = mReturnToPlaySupportedBy.getIndexOfFirstItem();
                                final RadioButton enumHolder = ((RadioButton) mReturnToPlaySupportedBy.getChildAt( offset + returnToPlaySupportedBy.ordinal()));
                                enumHolder.post(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        enumHolder.setChecked(true);
                                    }
                                });
                                break;
                            }
                        }
                    }
                }
                else
                    mVideoUsedOrNotOptions.setYesNo(TwoOptionQuestionLine.Option.NO);

                // Applies visibility for the restored yes/no answer; its clearCheck runs before
                // the posted checks above take effect.
                updateRoleOfVideoIdentification();
            }
        }
    }

    @Override
    public void populateAssessmentData(Assessment assessment)
    {
        // Only an explicit NO stores false, and the three identification fields then keep whatever
        // values they already held. Any other state is stored as true, along with each group's
        // selected json value.
        if ( mVideoUsedOrNotOptions.value() == TwoOptionQuestionLine.Option.NO)
            assessment.hia1OffFieldScreenVideoUsed = false;
        else
        {
            assessment.hia1OffFieldScreenVideoUsed = true;

            assessment.hia1OffFieldScreenHeadInjuryIdentifiedBy = mInjuryIdentifiedBy.getSingleValue().getJsonValue();
            assessment.hia1OffFieldScreenCriteria1ClarificationBy = mCriteria1ClarificationBy.getSingleValue().getJsonValue();
            assessment.hia1OffFieldScreenReturnToPlaySupportedByVideoContribution = mReturnToPlaySupportedBy.getSingleValue().getJsonValue();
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
        // Starts true and is lowered by any unanswered group or an unanswered yes/no line, but a
        // NO answer forces it back to true because the groups are hidden. Example: YES with
        // criterion 1 unchosen gives false; NO with every group empty gives true.
        isComplete = true;

        if ( !mInjuryIdentifiedBy.completed() ) isComplete = false;
        if ( !mCriteria1ClarificationBy.completed() ) isComplete = false;
        if ( !mReturnToPlaySupportedBy.completed() ) isComplete = false;
        if ( !mVideoUsedOrNotOptions.completed() )
        {
            isComplete = false;
        }
        else if ( mVideoUsedOrNotOptions.value() == TwoOptionQuestionLine.Option.NO )
        {
            isComplete = true;
        }

        if ( !isComplete )
            return;

        // Logging happens only on a call that ends complete.
        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue()
    {
        // This part contributes no summary value; callers receive null.
        return null;
    }
}
