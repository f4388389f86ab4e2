/*
 * Shows the second part of a symptom evaluation as a pager over the view model's symptom
 * questions, one question at a time with seven severity buttons (0 to 6). The class holds the
 * current question index as Compose state; advance, reverse and delayedAdvance change it, and the
 * text helpers turn it into labels, so the pane recomposes on each move. The top-level composables
 * lay out the question item and the running totals, and selectionClick writes a chosen severity
 * into the question before running the caller's action. Construction registers this part with the
 * shared skip-module manager and hands View to the base class.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.model.SymptomsQuestion
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.DividerContentView
import nz.co.lorrovik.hitiq.view.components.SkipModuleToggle
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartSymptomEvalViewModel

/**
 * Symptom Eval part two view.
 */
@Suppress("TooManyFunctions")
class AssessmentPartSymptomEvalPart2View
/**
 * Instantiates a new Assessment part symptom eval part 2 view.
 */
    : ComposeAssessmentPartBase() {

    // A getter that returns the same part id on every read; the same id is registered in init and
    // passed to the skip toggle.
    private val assessmentPart: AssessmentScat6.AssessmentPartId
        get() = AssessmentScat6.AssessmentPartId.SYMPTOM_EVAL

    private val TAG = javaClass.simpleName

    // Holds the pending half-second advance so that a new request can cancel it first.
    private var timerJob: Job? = null
    // Taken from the ServiceLocator's shared property, and initialised before init runs because it
    // is declared above it.
    val vm: AssessmentPartSymptomEvalViewModel = ServiceLocator.getInstance()
        .sharedAssessmentPartSymptomEvalViewModel
    // Zero-based index of the shown question; composables that read it recompose when it changes.
    val currentQuestionIndex = mutableIntStateOf(0)
    // Set once in init from the question list size; advance and bottomButtonText use this
    // snapshot, while dividerContent reads the list size on each composition.
    private var questionCount: Int

    init {
        // The base class renders this lambda, so View is what appears for this part.
        view = { View() }
        viewModel = vm

        questionCount = vm.symptomQuestions.size
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(assessmentPart)
    }

    // Loads the main view and displays the symptom eval tile.
    @Composable
    fun View() {
        BaseView()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 12.dp, end = 12.dp)
        ) {
            // The weight lets the list take whatever height is left after the divider, skip toggle
            // and continue row.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
            ) {
                item {
                    symptomQuestionItem(this@AssessmentPartSymptomEvalPart2View)
                }
            }
            DividerContentView {
                dividerContent(this@AssessmentPartSymptomEvalPart2View)
            }
            SkipModuleToggle(vm, assessmentPart, "")

            ContinueToNextView(1, viewModel, "ID_SYMPTOM_EVAL_PART_TWO")
        }
    }

    @Composable
    fun SelectionButtonsView(
        symptomsQuestion: SymptomsQuestion,
        action: () -> Unit,
        disabled: Boolean,
        selectedSeverity: MutableState<Int>
    ) {
        Column(
            modifier = Modifier
                .background(Color.White)
        ) {
            Row {
                // The range is inclusive, giving seven buttons; a weighted spacer on each side
                // spreads them evenly across the row.
                for (i in 0..6) {
                    Spacer(modifier = Modifier.weight(1f))
                    // Selection is derived from the shared severity state, so a tap on one button
                    // deselects the others on recomposition.
                    RoundSelectionButton(
                        number = i,
                        isSelected = selectedSeverity.value == i,
                        disabled = disabled,
                        action = selectionClick(selectedSeverity, i, symptomsQuestion, action)
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }

    @Composable
    fun RoundSelectionButton(
        number: Int,
        isSelected: Boolean,
        disabled: Boolean,
        action: () -> Unit
    ) {
        // Disabled is checked first, so a disabled button shows gray even if it holds the selected
        // value.
        val backgroundColor =
            if (disabled) Color.Gray else if (isSelected) Scat6Color.PRIMARY_BLUE else Color.LightGray
        val contentColor =
            if (disabled) Color.DarkGray else if (isSelected) Color.White else Color.Black

        // Only the background color goes through the button colors; the number's color is passed
        // to the text directly.
        Button(
            onClick = action,
            modifier = Modifier
                .size(38.dp)
                .background(Color.Transparent),
            enabled = !disabled,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor)
        ) {
            roundSelectionButtonContent(number = number, disabled = disabled, contentColor = contentColor)
        }
    }

    internal fun delayedAdvance() {
        // delay for a half second then move to next question.
        // if already waiting then cancel so there is no double jump
        timerJob?.cancel()
        // Each call launches on a new Main-thread scope; only the stored job links calls, which is
        // why it is cancelled above.
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            advance()
        }
    }

    // At index count-2 or beyond the index is pinned to the last question, so it never passes the
    // end. For example, with 22 questions index 20 goes to 21 and index 21 stays at 21.
    internal fun advance() {
        if (currentQuestionIndex.value >= questionCount - 2)
            currentQuestionIndex.value = questionCount - 1
        else
            currentQuestionIndex.value += 1
    }

    internal fun reverse() {
        // Decrement first and then clamp, so tapping back on the first question leaves the index
        // at 0.
        currentQuestionIndex.value -= 1
        if (currentQuestionIndex.value < 0)
            currentQuestionIndex.value = 0
    }

    @Composable
    internal fun topButtonText() = if (currentQuestionIndex.value > 0) {
        // The zero-based current index equals the one-based number of the previous question; at
        // index 3 the label names question 3 while the pane shows question 4.
        String.format(stringResource(R.string.ID_SYMPTOM_QUESTION_N), currentQuestionIndex.value)
    } else {
        ""
    }

    @Composable
    internal fun bottomButtonText() = if (currentQuestionIndex.value < questionCount - 1) {
        String.format(stringResource(R.string.ID_SYMPTOM_QUESTION_N), currentQuestionIndex.value + 2)
    } else {
        ""
    }

    @Composable
    internal fun questionPaneHeaderText() =
        String.format(stringResource(R.string.ID_SYMPTOM_QUESTION_N), currentQuestionIndex.value + 1)

    // The current index must lie inside the question list, since it is used directly as a list
    // index.
    @Composable
    internal fun questionPaneBodyText() =
        stringResource(vm.symptomQuestions[currentQuestionIndex.value].sympQuestionResId)

    @Composable
    fun QuestionPaneView(paneHeight: Int, headerText: String, bodyText: String) {
        // The header takes its own height, and the body text is centered in what remains of the
        // given pane height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(paneHeight.dp)
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Scat6Color.PRIMARY_BLUE)
                    .padding(16.dp),
                text = headerText,
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    text = bodyText,
                    color = Color.Black,
                    fontSize = 24.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    // Transparent background and zero elevation make the button read as a plain blue label across
    // the full width.
    @Composable
    fun FullWidthTextButton(text: String, onClick: () -> Unit) {
        // The button is always enabled, so the enabled colors are the ones shown and onClick runs
        // on every tap.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = true,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = RoundedCornerShape(2.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = Scat6Color.PRIMARY_BLUE,
                disabledBackgroundColor = Color.White,
                disabledContentColor = Color.DarkGray
            )
        ) {
            fullWidthTextButtonContent(text)
        }
    }

    // The passed assessment is not read here; filling is delegated to the view model's
    // populateAssessment.
    override fun populateAssessmentData(assessment: Assessment) {
        viewModel.populateAssessment()
    }

    // For preview only.
    @Composable
    fun AssessmentPartSymptomEvalPart2View_Preview() {
        View()
    }
}

// The current question: previous-question label, question pane, severity buttons and
// next-question label. The fixed height gives the selection row's weighted spacer room inside the
// lazy list.
@Composable
internal fun symptomQuestionItem(view: AssessmentPartSymptomEvalPart2View) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(420.dp)
            .background(Color.White)
    ) {
        // An empty label still leaves a tappable button; on the first question reverse keeps the
        // index at 0.
        view.FullWidthTextButton(view.topButtonText()) { view.reverse() }
        view.QuestionPaneView(200, view.questionPaneHeaderText(), view.questionPaneBodyText())
        SelectionRowContent(this, view).Content()
        // On the last question advance leaves the index where it is, so this tap does nothing
        // visible.
        view.FullWidthTextButton(view.bottomButtonText()) { view.advance() }
    }
}

// Running totals of the rated symptoms, shown under the question list.
@Composable
internal fun dividerContent(view: AssessmentPartSymptomEvalPart2View) {
    // Read on each composition rather than from the class's stored count.
    val questionCount = view.vm.symptomQuestions.size
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.ID_SYMPTOMS_NUMBER_OF_SYMPTOMS))
            Spacer(Modifier.weight(1f))
            Text(
                text = String.format(
                    stringResource(R.string.ID_COMMON_FORMATTED_N_OF_N),
                    view.vm.totalSymptomsCount,
                    questionCount
                ),
                color = Scat6Color.PRIMARY_BLUE,
                fontWeight = FontWeight.Bold
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.ID_SYMPTOMS_SEVERITY_SCORE))
            Spacer(Modifier.weight(1f))
            // The maximum is six per question because the highest button is 6; for example, 22
            // questions give a maximum of 132.
            Text(
                text = String.format(
                    stringResource(R.string.ID_COMMON_FORMATTED_N_OF_N),
                    view.vm.totalSymptomsSeverity,
                    questionCount * 6
                ),
                color = Scat6Color.PRIMARY_BLUE,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

// Click handler of severity button i: shows it selected, stores it in the question, then runs the
// caller's action (notify, totals, advance).
internal fun selectionClick(
    selectedSeverity: MutableState<Int>,
    severity: Int,
    symptomsQuestion: SymptomsQuestion,
    action: () -> Unit
): () -> Unit = {
    selectedSeverity.value = severity
    symptomsQuestion.sympSeverity = severity
    action()
}

// The number on a round severity button. The 38dp button leaves almost no room inside its default
// padding, so the text is measured unbounded and stays on one line.
@Composable
internal fun roundSelectionButtonContent(number: Int, disabled: Boolean, contentColor: Color) {
    // Bold marks an enabled button's number; a disabled one uses normal weight.
    Text(
        text = number.toString(),
        modifier = Modifier.wrapContentWidth(unbounded = true),
        color = contentColor,
        fontSize = 16.sp,
        fontWeight = if (disabled) FontWeight.Normal else FontWeight.Bold,
        textAlign = TextAlign.Center,
        maxLines = 1,
        softWrap = false
    )
}

/**
 * The label for FullWidthTextButton, centered at 16sp in the button's blue content color.
 */
@Composable
internal fun fullWidthTextButtonContent(text: String) {
    Text(
        text = text,
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}
