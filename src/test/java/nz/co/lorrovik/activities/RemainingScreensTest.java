/*
 * Robolectric tests for the smaller screens: sign-up and verification, login, the introduction
 * pager, the stepper, the selection list, the emergency tabs, help, static layouts, and two dialog
 * fragments. Every test starts from a reset stub server, and the tests that reach the server first
 * build LoginNewActivity, which connects the app to it. Helpers type into EditTexts, find
 * code-built buttons by their text, peek at the next started activity without consuming it, and
 * read a snackbar's text. Server-side effects are checked by polling with TestWait.until, because
 * requests complete off the main thread.
 */
package nz.co.lorrovik.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.MainApplicationTest;
import nz.co.lorrovik.TestServer;
import nz.co.lorrovik.TestWait;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.dashboard.activity.HelpActivity;
import nz.co.lorrovik.dashboard.activity.InstructionalActivity;
import nz.co.lorrovik.dialogfragments.ChangeEventDlgFragment;
import nz.co.lorrovik.dialogfragments.DatePickerDialogFrag;
import nz.co.lorrovik.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemainingScreensTest {

    /**
     * Tests read registered users and verification codes back from it, and check that refused
     * sign-ups leave it unchanged.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        MainApplicationTest.stopProgram();
    }

    /**
     * Advances the main looper's clock by the given number of milliseconds, running animations and
     * delayed posts that fall due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Peeks rather than consumes, so repeated calls return the same start. Returns null when
     * nothing has been started.
     */
    private static String nextStarted(Activity a) {
        Intent next = shadowOf(a).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The stepper's buttons are built in code: found by their text. */
    private static Button button(View v, String text) {
        // Depth-first search for the first Button whose text equals the given string. Returns null
        // if there is none.
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The sign-up form filled in and sent, once the support info has come. */
    private static SignUpActivity signUp(String email, String password) {
        // The recovery-question spinner gets its adapter only once the support info arrives from
        // the server, and four questions are expected.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        AppCompatSpinner questions = signUp.findViewById(R.id.id_recovery_question);
        TestWait.until("support info", () -> questions.getAdapter() != null);
        assertEquals(4, questions.getAdapter().getCount());

        type(signUp, R.id.id_user_first_name, "Nia");
        type(signUp, R.id.id_user_last_name, "Hale");
        type(signUp, R.id.id_email_address, email);
        type(signUp, R.id.id_email_address_confirm, email);
        type(signUp, R.id.id_password, password);
        type(signUp, R.id.id_password_confirm, password);
        // Index 2 picks the third question, whose text the first test then finds stored on the
        // server.
        questions.setSelection(2);
        type(signUp, R.id.id_recovery_answer, "Nelson");
        ((CheckBox) signUp.findViewById(R.id.agree_to)).setChecked(true);
        // Returns as soon as save is tapped. The server's answer arrives asynchronously, so
        // callers wait for its effects.
        signUp.findViewById(R.id.tv_signup).performClick();
        return signUp;
    }

    /**
     * Uses the material library's snackbar_text id. Returns null while no snackbar is shown.
     */
    private static String snackbarText(Activity a) {
        TextView text = a.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void signUpRegistersAUserWhoVerifiesTheCodeAndSignsIn() {
        // the launcher joins the app to the server before any other screen
        Robolectric.buildActivity(LoginNewActivity.class).setup();
        // The code-entry screen is started from a posted callback, so each poll also advances the
        // looper by 200 ms.
        SignUpActivity signUp = signUp("nia@example.test", "Secret123");
        TestWait.until("registered", () -> server.user("nia@example.test") != null);
        TestWait.until("code entry opened", () -> {
            idle(200);
            return nextStarted(signUp) != null;
        });
        assertEquals(EnterVerificationCodeActivity.class.getName(), nextStarted(signUp));
        assertEquals("In which town were you born?", server.user("nia@example.test").get("recoveryQuestion").getAsString());

        EnterVerificationCodeActivity verify = Robolectric.buildActivity(EnterVerificationCodeActivity.class,
                shadowOf(signUp).getNextStartedActivity()).setup().get();
        // The verification code is read from the stub server for that email and typed in.
        type(verify, R.id.entered_verification_code, server.verificationCodeFor("nia@example.test"));
        verify.findViewById(R.id.tv_verify_now).performClick();
        TestWait.until("verified", () -> nextStarted(verify) != null);
        assertEquals(LoginNewActivity.class.getName(), nextStarted(verify));
        assertEquals("Your account is verified", ShadowToast.getTextOfLatestToast());

        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(login, R.id.username, "nia@example.test");
        type(login, R.id.password, "Secret123");
        login.findViewById(R.id.tv_login).performClick();
        // The login task field is cleared once authentication has finished, after which the splash
        // screen must have been started.
        TestWait.until("signed in", () -> login.mUserAuthenticationTask == null);
        assertEquals(SplashScreenActivity.class.getName(), nextStarted(login));
    }

    @Test
    public void verificationCodeCanBeResentToAPendingEmail() {
        Robolectric.buildActivity(LoginNewActivity.class).setup();
        // Started without extras. Resending reports the typed email back in the toast.
        EnterVerificationCodeActivity verify = Robolectric.buildActivity(EnterVerificationCodeActivity.class).setup().get();
        type(verify, R.id.resend_verification_code_email, "new.member@example.test");
        verify.findViewById(R.id.tv_resend_now).performClick();
        TestWait.until("resent", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("A verification code was sent to new.member@example.test", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void introductionPagesThroughToTheSplashScreen() {
        // Five pages. Four taps on next with 500 ms idles reach the last page, index 4. One more
        // tap opens the splash screen, finishes the intro and writes false to the first-time flag;
        // the default of true in the read shows that the flag was written.
        IntroductionForGroupActivity intro = Robolectric.buildActivity(IntroductionForGroupActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.intro_pager);
        TextView caption = intro.findViewById(R.id.intro_content);
        assertEquals(5, pager.getAdapter().getCount());
        for (int i = 1; i < 5; i++) {
            intro.findViewById(R.id.tv_next).performClick();
            idle(500);
        }
        assertEquals(4, pager.getCurrentItem());
        assertEquals(intro.getString(R.string.intro_fragment_recovery_tracking_head_guard), caption.getText().toString());
        intro.findViewById(R.id.tv_next).performClick();

        assertEquals(SplashScreenActivity.class.getName(), nextStarted(intro));
        assertTrue(intro.isFinishing());
        assertFalse(intro.getSharedPreferences("PREF_NZ_CO_CSX_HUB", 0).getBoolean("KEY_FIRST_TIME_LOGIN_OF_GROUP_VERSION", true));
    }

    @Test
    public void stepperRecordsTheRoleAndPlanAndEndsOnTheLicenceChoice() {
        // The sequence is Next, pick coach, Next three times, then pick the licence option. This
        // ends on step 6 with the licence container shown and payment hidden. fragmentClick is
        // read as a static field.
        StepsConfirmationActivity steps = Robolectric.buildActivity(StepsConfirmationActivity.class).setup().get();
        View root = steps.findViewById(android.R.id.content);
        button(root, "Next").performClick();
        idle(500);
        steps.findViewById(R.id.coach_container).performClick();
        idle(500);
        button(root, "Next").performClick();
        idle(500);
        button(root, "Next").performClick();
        idle(500);
        button(root, "Next").performClick();
        idle(500);
        steps.findViewById(R.id.license_container).performClick();
        idle(500);

        assertEquals(6, steps.getCurrentStep());
        assertEquals("coach", steps.role);
        assertEquals("license", StepsConfirmationActivity.fragmentClick);
        assertEquals(View.VISIBLE, steps.findViewById(R.id.licence_container).getVisibility());
        assertEquals(View.GONE, steps.findViewById(R.id.payment_container).getVisibility());
        steps.findViewById(R.id.licence_container).performClick();
        assertEquals(AssessmentNewActivity1.class.getName(), nextStarted(steps));
    }

    @Test
    public void selectingDataReturnsTheTappedCompetition() {
        // The "competion" value is passed as it stands and selects the competition list of 19
        // rows.
        Intent intent = new Intent(MainApplication.getContext(), SelectingDataActivity.class).putExtra("select", "competion");
        SelectingDataActivity select = Robolectric.buildActivity(SelectingDataActivity.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.recyclerview);
        assertEquals("Select Competition", ((TextView) select.findViewById(R.id.tv_player_his)).getText().toString());
        assertEquals(19, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns a holder only for rows already laid out, here
        // the second row. Tapping it returns that row's name under the same "select" key with
        // RESULT_OK.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("Super Rugby", shadowOf(select).getResultIntent().getStringExtra("select"));
        assertTrue(select.isFinishing());
    }

    @Test
    public void emergencyAssessmentTabsSwitchBetweenPracticeAndEvent() {
        EmergencyAssessmentActivity screen = Robolectric.buildActivity(EmergencyAssessmentActivity.class).setup().get();
        TextView practice = screen.findViewById(R.id.tv_practice);
        TextView event = screen.findViewById(R.id.tv_event);
        // The tapped tab's text turns white and the other tab's turns oil. Tapping the other tab
        // swaps the colours.
        practice.performClick();
        assertEquals(screen.getResources().getColor(R.color.white), practice.getCurrentTextColor());
        assertEquals(screen.getResources().getColor(R.color.oil), event.getCurrentTextColor());
        event.performClick();
        assertEquals(screen.getResources().getColor(R.color.white), event.getCurrentTextColor());
        assertEquals(screen.getResources().getColor(R.color.oil), practice.getCurrentTextColor());
    }

    @Test
    public void helpOpensTheInstructionsAndBackCloses() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals("Help", ((TextView) help.findViewById(R.id.tv_player_his)).getText().toString());
        // The save control stays hidden on both the help and instructions screens.
        assertEquals(View.GONE, help.findViewById(R.id.tvt_save).getVisibility());
        help.findViewById(R.id.conatiner_instructional).performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(InstructionalActivity.class.getName(), next.getComponent().getClassName());

        InstructionalActivity instructions = Robolectric.buildActivity(InstructionalActivity.class, next).setup().get();
        assertEquals(View.GONE, instructions.findViewById(R.id.tvt_save).getVisibility());
        instructions.findViewById(R.id.back_container).performClick();
        assertTrue(instructions.isFinishing());
    }

    @Test
    public void staticScreensShowTheirLayouts() {
        // Each screen is built through setup, and finding a view proves that its layout inflated.
        assertNotNull(Robolectric.buildActivity(TabsActivity.class).setup().get().findViewById(R.id.bottom_view));
        assertNotNull(Robolectric.buildActivity(SneakActivity.class).setup().get().findViewById(R.id.tv_continue));
        assertNotNull(Robolectric.buildActivity(nz.co.lorrovik.dashboard.activity.EmergencyContactDetailActivity.class).setup().get()
                .findViewById(android.R.id.content));
        assertNotNull(Robolectric.buildActivity(nz.co.lorrovik.dashboard.activity.MedicalInformationActivity.class).setup().get()
                .findViewById(android.R.id.content));
    }

    @Test
    public void changeEventDialogHandsTheChoiceToItsHost() {
        HelpActivity host = Robolectric.buildActivity(HelpActivity.class).setup().get();
        String[] chosen = new String[1];
        // The listener is registered by calling newInstance on the fragment just created. Tapping
        // create event must call onCreateNewEvents and dismiss the dialog, so the tag no longer
        // resolves.
        ChangeEventDlgFragment dialog = new ChangeEventDlgFragment();
        dialog.newInstance(new ChangeEventDlgFragment.OnChangeEventListener() {
            @Override
            public void onSelectFromExistingEvents() {
                chosen[0] = "existing";
            }

            @Override
            public void onCreateNewEvents() {
                chosen[0] = "new";
            }
        });
        dialog.show(host.getSupportFragmentManager(), "change");
        idle(100);
        dialog.getDialog().findViewById(R.id.tvCreateEvent).performClick();
        idle(100);

        assertEquals("new", chosen[0]);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("change"));
    }

    @Test
    public void datePickerOpensOnTheGivenOneBasedMonthAndHandsOnThePick() {
        HelpActivity host = Robolectric.buildActivity(HelpActivity.class).setup().get();
        int[] picked = new int[3];
        DatePickerDialogFrag frag = new DatePickerDialogFrag();
        frag.setDateListener((view, year, month, day) -> {
            picked[0] = year;
            picked[1] = month;
            picked[2] = day;
        });
        // Arguments are day, month and year, with the month one-based. For example, month 3 shows
        // as DatePicker month 2, since DatePicker counts from zero. Pressing OK hands 2025, 2, 14
        // to the listener, so the month arrives zero-based.
        frag.setDateTime(14, 3, 2025, true);
        frag.show(host.getSupportFragmentManager(), "date");
        idle(100);
        DatePickerDialog dialog = (DatePickerDialog) frag.getDialog();
        assertEquals(2, dialog.getDatePicker().getMonth());
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle(100);

        assertArrayEquals(new int[] {2025, 2, 14}, picked);
    }

    @Test
    public void signUpRefusesAWeakPasswordItselfAndShowsTheServersRefusal() {
        Robolectric.buildActivity(LoginNewActivity.class).setup();
        // This password differs from the accepted one only in having no upper-case letter. It is
        // refused before any request, with the password-spec snackbar, and no user is created.
        SignUpActivity weak = signUp("nia@example.test", "secret123");
        idle(100);
        assertEquals(weak.getString(R.string.required_password_spec), snackbarText(weak));
        assertNull(server.user("nia@example.test"));

        // "coach" is taken: the server's refusal comes back in an error body
        SignUpActivity taken = signUp("coach", "Secret123");
        TestWait.until("refused", () -> {
            idle(200);
            return snackbarText(taken) != null;
        });
        assertEquals(taken.getString(R.string.registration_indeterminate_error), snackbarText(taken));
        assertNull(shadowOf(taken).peekNextStartedActivity());
        assertEquals("coach-pass", server.user("coach").get("password").getAsString());
    }
}
