/*
 * Robolectric tests for the app's custom widgets, each built with the application wrapped in
 * AppTheme: a text view whose font comes from an attribute, a radio group built from an enum's
 * constants, and a two-option question line. The radio group and question are driven by clicks on
 * their buttons, and their reported value, selection, score and completed state are read back
 * after each click. Koin is stopped after every test.
 */
package nz.co.lorrovik.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.RadioButton;

import nz.co.lorrovik.datasource.json.Side;
import nz.co.lorrovik.impacthub.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * Wrapping the application in AppTheme gives the widgets a themed context to resolve their
     * styles from.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), nz.co.lorrovik.app.R.style.AppTheme);

    @After
    public void tearDown() {
        // Stopping Koin after each test ends the global Koin context that a test may have started.
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void fontAttributeSetsTheTypeface() {
        RegularTextView plain = new RegularTextView(context, Robolectric.buildAttributeSet().build());
        RegularTextView styled = new RegularTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontName, "MyriadPro-Bold.otf").build());

        // Different typeface objects show that the fontName attribute changed the font the plain
        // view would use.
        assertNotSame(plain.getTypeface(), styled.getTypeface());
    }

    @Test
    public void enumRadioGroupReportsItsChoice() {
        RadioGroupFromEnum<Side> group = new RadioGroupFromEnum<>(context);
        // One button is made per Side constant, so the group is expected to hold two, with index 1
        // labelled as the right side.
        group.createRadioButtons(Side.class);
        // A one-element array lets the lambda count changes, since captured locals cannot be
        // reassigned.
        int[] changes = {0};
        group.setChangedListener(() -> changes[0]++);

        assertEquals(2, group.getChildCount());
        assertEquals(context.getString(nz.co.lorrovik.app.R.string.side_right), ((RadioButton) group.getChildAt(1)).getText().toString());
        assertFalse(group.completed());
        group.getChildAt(1).performClick();
        assertEquals(Side.RIGHT, group.getSingleValue());
        group.getChildAt(0).performClick();
        assertEquals(Side.LEFT, group.getSingleValue());
        // After clicking both buttons in turn only the last choice remains, and the listener fired
        // once per click, giving 2.
        assertEquals(1, group.getSelection().size());
        assertEquals(2, changes[0]);
    }

    @Test
    public void twoOptionQuestionKeepsOneAnswer() {
        TwoOptionQuestionLine question = new TwoOptionQuestionLine(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.optionA, "Yes").addAttribute(R.attr.optionB, "No").build(), 0);
        RadioButton yes = question.findViewById(R.id.option_affirmative);
        RadioButton no = question.findViewById(R.id.option_negative);

        assertFalse(question.completed());
        yes.performClick();
        assertEquals(TwoOptionQuestionLine.Option.YES, question.value());
        assertTrue(question.toBoolean());
        // Clicking the negative button unchecks the affirmative one, so the question never holds
        // both answers.
        no.performClick();
        assertEquals(TwoOptionQuestionLine.Option.NO, question.value());
        assertFalse(yes.isChecked());
        // A NO answer scores 0 here.
        assertEquals(0, question.score());
        // clear unchecks both buttons and returns the question to not completed.
        question.clear();
        assertFalse(question.completed());
        assertFalse(no.isChecked());

        // without option texts the layout's own yes and no still answer
        TwoOptionQuestionLine unlabelled = new TwoOptionQuestionLine(context);
        unlabelled.findViewById(R.id.option_negative).performClick();
        assertEquals(TwoOptionQuestionLine.Option.NO, unlabelled.value());
    }
}
