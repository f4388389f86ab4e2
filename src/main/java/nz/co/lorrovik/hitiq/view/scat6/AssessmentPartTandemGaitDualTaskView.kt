/*
 * Shows the dual-task tandem gait part of the SCAT6 assessment as a tabbed screen with a practice
 * run, three timed trials and an alternate trial, plus two instruction screens. The view class
 * takes the shared tandem gait view model from the service locator, registers its part with the
 * skip-module manager and hands its View composable to the base class. Each trial tab pairs a
 * count-up timer and an error counter with a word list. Timer callbacks call updateTotals, so the
 * summary rows under the tabs show each trial time, the total errors and the fastest time from
 * view model state. The alternate tab's seed stepper forwards changes to the view model through a
 * LaunchedEffect.
 */
package nz.co.lorrovik.hitiq.view.scat6

import android.graphics.BitmapFactory
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Looks3
import androidx.compose.material.icons.filled.LooksOne
import androidx.compose.material.icons.filled.LooksTwo
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material.icons.filled.School
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import java.io.File
import kotlin.math.abs
import nz.co.lorrovik.app.R as CommonRes
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.model.Layout
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.ContinueToNextArrowView
import nz.co.lorrovik.hitiq.view.components.DividerContentView
import nz.co.lorrovik.hitiq.view.components.ErrorCounterView
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.view.components.SkipModuleToggle
import nz.co.lorrovik.hitiq.view.components.SpeechBubbleInstructionsView
import nz.co.lorrovik.hitiq.view.components.WordListView
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartTandemGaitViewModel
import nz.co.lorrovik.hitiq.view.components.CountupTimerView

/**
 * Tandem Gait View
 */
class AssessmentPartTandemGaitDualTaskView(showPractice: Boolean = false) : ComposeAssessmentPartBase() {
  private val TAG = this.javaClass.simpleName
  /**
   * Every tab, the summary rows, the skip toggle and the continue view read and write this one
   * shared instance, so timer and error values survive switching tabs.
   */
  val vm: AssessmentPartTandemGaitViewModel = ServiceLocator.getInstance().sharedAssessmentPartTandemGaitViewModel
  /**
   * Used both to register with the skip-module manager in init and to tell SkipModuleToggle which
   * part it controls.
   */
  private val assessmentPart get() = AssessmentScat6.AssessmentPartId.COORD_BALANCE_TANDEM_GAIT_DUAL_TASK

  /**
   * The declaration order is the left-to-right order of the bottom navigation items, because View
   * builds them from values().
   */
  enum class BottomTabItem(val resId: Int, val icon: ImageVector) {
    Tab1(CommonRes.string.ID_BALANCE_TANDEM_GAIT_PRACTICE, Icons.Filled.School),
    Tab2(CommonRes.string.ID_BALANCE_TANDEM_GAIT_TRIAL_1, Icons.Filled.LooksOne),
    Tab3(CommonRes.string.ID_BALANCE_TANDEM_GAIT_TRIAL_2, Icons.Filled.LooksTwo),
    Tab4(CommonRes.string.ID_BALANCE_TANDEM_GAIT_TRIAL_3, Icons.Filled.Looks3),
    Tab5(CommonRes.string.ID_BALANCE_TANDEM_GAIT_ALTERNATE, Icons.Filled.Add)
  }

  // Formats a float with one decimal place, e.g.:
  //   589.271F -> "589.3"
  //   0.1076F  -> "0.1"
  fun format(value: Float): String { return "%.1f".format(value) }

  /**
   * The view lambda captures the constructor's showPractice, so one instance is either a practice
   * screen or a trials screen for its whole life; the part is registered with the skip-module
   * manager each time an instance is built.
   */
  init {
    view = { View(showPractice) }
    viewModel = vm
    ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(assessmentPart)
  }

  @Composable
  @Preview(name = "Scat6 View", showBackground = true)
  fun View(showPractice: Boolean = false) {
    BaseView()

    Column(Modifier.fillMaxSize().padding(
      horizontal=0.dp,
      vertical=0.dp)
    ) {
      // The remembered tab starts at Trial 1 (Tab2) and keeps the user's choice across
      // recompositions.
      val selectedTab = remember { mutableStateOf(BottomTabItem.Tab2) }
      // In practice mode this write runs on every composition, so Tab1 is the only tab shown; the
      // bottom bar is hidden in that mode too, so there is no way to switch.
      if(showPractice) selectedTab.value = BottomTabItem.Tab1
      // The weight gives the list all leftover height, which keeps the bottom bar, summary, skip
      // toggle and continue view pinned below it; the list holds exactly one item, the selected
      // tab's content.
      LazyColumn(
          modifier = Modifier
              .fillMaxSize()
              .weight(1f)
              .padding(
                  start = 12.dp,
                  end = 12.dp)
      ) {
        // Changing selectedTab recomposes this block and swaps the single item for the new tab's
        // content.
        when(selectedTab.value) {
          BottomTabItem.Tab1 -> item { TabContent1(vm) }
          BottomTabItem.Tab2 -> item { TabContent2(vm) }
          BottomTabItem.Tab3 -> item { TabContent3(vm) }
          BottomTabItem.Tab4 -> item { TabContent4(vm) }
          BottomTabItem.Tab5 -> item { TabContent5(vm) }
        }
      }

      if(!showPractice) {
        BottomNavigation(
            backgroundColor = Scat6Color.BLUE_LIGHT
        ) {
          // Tapping an item only writes selectedTab; the highlighted item and the list content
          // both follow from that state.
          BottomTabItem.values().forEachIndexed { index, bottomTabItem ->
            BottomNavigationItem(
                icon = { Icon(bottomTabItem.icon, contentDescription = null) },
                label = { Text(stringResource(bottomTabItem.resId)) },
                selected = bottomTabItem == selectedTab.value,
                onClick = { selectedTab.value = bottomTabItem }
            )
          }
        }
      }
      // The summary is shown in both practice and trial modes, and it reads the trial values even
      // when the practice tab is on screen.
      DividerContentView {
        Column {
          Row(
              modifier = Modifier
                  .fillMaxWidth()
                  .padding(
                      start = 32.dp,
                      top = 16.dp,
                      end = 32.dp,
                      bottom = 0.dp),
              verticalAlignment = Alignment.CenterVertically
          ) {
            Text(text = stringResource(CommonRes.string.ID_BALANCE_TANDEM_GAIT_ERRORS))
            Spacer(modifier = Modifier.weight(1f))

            // Times are shown as absolute values with one decimal and an "s" suffix; for example,
            // a stored -12.34 becomes "12.3s", and 0 becomes "0.0s".
            val trial1 = "${format(abs(vm.dualTaskTrial1TimeTaken.value))}s"
            val trial2 = "${format(abs(vm.dualTaskTrial2TimeTaken.value))}s"
            val trial3 = "${format(abs(vm.dualTaskTrial3TimeTaken.value))}s"
            val alternate = "${format(abs(vm.dualTaskAlternateTrialTimeTaken.value))}s"
            Text(text= trial1, color= Color.Gray, fontSize = 12.sp)
            Spacer(Modifier.width(8.dp))
            Text(text= trial2, color= Color.Gray, fontSize = 12.sp)
            Spacer(Modifier.width(8.dp))
            Text(text= trial3, color= Color.Gray, fontSize = 12.sp)
            Spacer(Modifier.width(8.dp))
            Text(text= alternate, color= Color.Gray, fontSize = 12.sp)
            Spacer(modifier = Modifier.weight(1f))

            // Invokes the composable lambda held in this view model state, placing whatever it
            // draws between the trial times and the error total.
            vm.tandemGaitDualSummaryView.value()
            // The total is shown through toInt, so any fractional part is dropped; for example,
            // 3.0 shows as "3".
            val value = "${vm.dualTaskTotalErrors.value.toInt()}"
            Text(text = value,
                 color = Scat6Color.PRIMARY_BLUE,
                 fontSize = 16.sp,
                 fontWeight = FontWeight.Bold)
          }
          Row(
              modifier = Modifier
                  .fillMaxWidth()
                  .padding(
                      start = 32.dp,
                      top = 16.dp,
                      end = 32.dp,
                      bottom = 16.dp),
              verticalAlignment = Alignment.CenterVertically
          ) {
            Text(text = stringResource(CommonRes.string.ID_BALANCE_TANDEM_GAIT_FASTEST))
            Spacer(modifier = Modifier.weight(1f))

            // Formatted the same way as the trial times; for example, 9.96 shows as "10.0s".
            val fastest = "${format(abs(vm.dualTaskFastestTrialTime.value))}s"
            Text(text = fastest,
                color = Scat6Color.PRIMARY_BLUE,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold)
          }
        }
      }

      // The toggle's state is what each tab reads through skipModuleTandemGaitDualTask to disable
      // its Section.
      SkipModuleToggle(vm, assessmentPart, "ID_TANDEM_GAIT_DUAL_TASK")

      // Practice and trial screens report to the continue view under different caller ids, so the
      // two screens can be told apart.
      val letterKey = if(showPractice) "ID_TANDEM_GAIT_DUAL_TASK_PRACTICE"
                      else             "ID_TANDEM_GAIT_DUAL_TASK"
      // viewModel is the base-class property that init set to vm, so this is the same shared
      // instance.
      ContinueToNextView(numberToJump = 1,
          viewModel = viewModel,
          callerId = letterKey)
    }
  }

  @Composable
  @Preview(name = "AATGDT", showBackground = true)
  fun AssessmentPartTandemGaitDualTaskView_Preview() { View() }

  @Composable
  fun TabContent1(viewModel: AssessmentPartTandemGaitViewModel) {
    // The practice tab has no timer, so it only counts errors against the practice word list.
    val wordList = viewModel.practiceNumberList
    Column {
      Row(verticalAlignment = Alignment.Top) {
        Spacer(modifier = Modifier.weight(1f))
        // The leading spacer pushes the error counter to the right edge of the row.
        ErrorCounterView(vm.dualTaskPracticeErrors, Layout.HORIZONTAL)
      }
      // While the part is marked as skipped, the section and its word list are disabled.
      Section(header = stringResource(CommonRes.string.ID_BALANCE_TANDEM_GAIT_DUAL_TASK_PRACTICE_HEADER),
              isEnabled = !viewModel.skipModuleTandemGaitDualTask.value) {
        WordListView(vm, wordList, AssessmentPartTandemGaitViewModel.TrialId.PRACTICE)
      }
    }
  }

  @Composable
  fun TabContent2(viewModel: AssessmentPartTandemGaitViewModel) {
    val wordList = viewModel.dualTaskTrial1NumberList
    Column {
      Row(verticalAlignment = Alignment.Top) {
        // The timer writes elapsed time into dualTaskTrial1TimeTaken, which the summary row reads.
        // Both callbacks recompute totals, and the reset state is shared by all four trial timers.
        CountupTimerView(
            vm.dualTaskTrial1TimeTaken,
            null,
            { vm.updateTotals() },
            { vm.updateTotals() },
            vm.resetTandemGaitDual)
        Spacer(modifier = Modifier.weight(1f))
        ErrorCounterView(vm.dualTaskTrial1Errors, Layout.HORIZONTAL)
      }
      Section(header = stringResource(CommonRes.string.ID_BALANCE_TANDEM_GAIT_TRIAL_1),
              isEnabled = !viewModel.skipModuleTandemGaitDualTask.value) {
        // The TrialId tells the shared WordListView which trial's answers it is recording.
        WordListView(vm, wordList, AssessmentPartTandemGaitViewModel.TrialId.TRIAL_1)
      }
    }
  }

  @Composable
  fun TabContent3(viewModel: AssessmentPartTandemGaitViewModel) {
    val wordList = viewModel.dualTaskTrial2NumberList
    Column {
      Row(verticalAlignment = Alignment.Top) {
        // Same wiring as Trial 1, but bound to the Trial 2 time state.
        CountupTimerView(
            vm.dualTaskTrial2TimeTaken,
            null,
            { vm.updateTotals() },
            { vm.updateTotals() },
            vm.resetTandemGaitDual)
        Spacer(modifier = Modifier.weight(1f))
        ErrorCounterView(vm.dualTaskTrial2Errors, Layout.HORIZONTAL)
      }
      Section(header = stringResource(CommonRes.string.ID_BALANCE_TANDEM_GAIT_TRIAL_2),
              isEnabled = !viewModel.skipModuleTandemGaitDualTask.value) {
        WordListView(vm, wordList, AssessmentPartTandemGaitViewModel.TrialId.TRIAL_2)
      }
    }
  }

  @Composable
  fun TabContent4(viewModel: AssessmentPartTandemGaitViewModel) {
    val wordList = viewModel.dualTaskTrial3NumberList
    Column {
      Row(verticalAlignment = Alignment.Top) {
        // Same wiring as Trial 1, but bound to the Trial 3 time state.
        CountupTimerView(
            vm.dualTaskTrial3TimeTaken,
            null,
            { vm.updateTotals() },
            { vm.updateTotals() },
            vm.resetTandemGaitDual)
        Spacer(modifier = Modifier.weight(1f))
        ErrorCounterView(vm.dualTaskTrial3Errors, Layout.HORIZONTAL)
      }
      Section(header = stringResource(CommonRes.string.ID_BALANCE_TANDEM_GAIT_TRIAL_3),
              isEnabled = !viewModel.skipModuleTandemGaitDualTask.value) {
        WordListView(vm, wordList, AssessmentPartTandemGaitViewModel.TrialId.TRIAL_3)
      }
    }
  }

  @Composable
  fun TabContent5(viewModel: AssessmentPartTandemGaitViewModel) {
    // remember captures the seed once, on first composition of this tab; later changes to the view
    // model's seed aren't reflected in seedValue. nextSeed is raised by the seed stepper when the
    // user presses it.
    val seedValue = remember { viewModel.dualTaskAlternateTrialNumberListSeed.value.toInt() }
    // A flag raised by the stepper and cleared by the effect below; flipping it is what restarts
    // the effect, since seedValue never changes after first composition.
    val nextSeed = remember { mutableStateOf(false) }

    val wordList = viewModel.dualTaskAlternateTrialNumberList
    Column {
      Row(verticalAlignment = Alignment.Top) {
        // Uses the parameter rather than vm, but both refer to the shared view model the tabs are
        // given.
        CountupTimerView(
            viewModel.dualTaskAlternateTrialTimeTaken,
            null,
            { viewModel.updateTotals() },
            { viewModel.updateTotals() },
            viewModel.resetTandemGaitDual)
        Spacer(modifier = Modifier.weight(1f))
        ErrorCounterView(viewModel.dualTaskAlternateTrialErrors, Layout.HORIZONTAL)
      }
      Section(header = stringResource(CommonRes.string.ID_BALANCE_TANDEM_GAIT_DUAL_TASK_ALTERNATE),
              isEnabled = !viewModel.skipModuleTandemGaitDualTask.value) {
        // Alternate trial content: instructions with a seed stepper, followed by the word list.
        // A seed change made by the user is passed on to the view model.
        // The seed read here is the value at this composition; the effect below passes that value
        // on.
        val seed by viewModel.dualTaskAlternateTrialNumberListSeed
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
          Text(stringResource(CommonRes.string.ID_BALANCE_TANDEM_GAIT_DUAL_TASK_ALTERNATE_INSTRUCTIONS))
          Spacer(Modifier.weight(1f))
          // Steps the seed by 1 between 84 and 99, so it has 16 values. The stepper writes the new
          // value into the state first and then raises nextSeed.
          Stepper(
              viewModel.dualTaskAlternateTrialNumberListSeed,
              1,
              84,
              99,
              { nextSeed.value = true })
          // Flow: a press sets the seed, then nextSeed becomes true and the keys change, so the
          // effect restarts and forwards the seed, then clears the flag. The restart with false
          // does nothing. For example, pressing increase at 84 forwards 85.
          LaunchedEffect(seedValue, nextSeed.value) {
            if (nextSeed.value) {
              // seed is a delegated local, so reading it here calls the state's getter and gets
              // the value stored when the effect runs.
              viewModel.onDualTaskAlternateTrialNumberListSeedChanged(seed)
              nextSeed.value = false
            }
          }
        }

        // The list is read from the view model at composition, so any update the view model makes
        // after a seed change appears on the next recomposition.
        WordListView(vm, wordList, AssessmentPartTandemGaitViewModel.TrialId.ALTERNATE)
      }
    }
  }

  /**
   * The assessment argument isn't used; loading is left entirely to the view model's
   * populateAssessment.
   */
  override fun populateAssessmentData(assessment: Assessment?) {
    viewModel.populateAssessment()
  }

  /**
   * A pair of decrease and increase buttons that change an Int state by step, kept within minValue
   * and maxValue, with a call to onValueChanged after every press.
   */
  @Composable
  fun Stepper(
      state: MutableState<Int>,
      step: Int,
      minValue: Int = Int.MIN_VALUE,
      maxValue: Int = Int.MAX_VALUE,
      onValueChanged: () -> Unit
  ) {
    val value = state.value
    Row(verticalAlignment = Alignment.CenterVertically) {
      // Keyed on value, so a new lambda is built whenever the value changes, and each press works
      // from the value on screen.
      val dec = remember(value, step, minValue, state, onValueChanged) {{
        // The change is applied only if it stays in range, but onValueChanged runs either way; for
        // example, with value 85, step 2 and min 84, the press leaves 85 and still calls it.
        if(value - step >= minValue) state.value = value - step
        onValueChanged.invoke()
      }}
      // The button is enabled only above the minimum. The icon check uses equality, so a value
      // left between the bound and one step away keeps the normal icon while pressing does
      // nothing.
      IconButton(onClick = dec, enabled = value > minValue) {
        // At the bound the button is disabled and shows a gray cancel icon.
        if (value == minValue) {
          Icon(Icons.Filled.Cancel, contentDescription = null, tint = Color.Gray)
        } else {
          Icon(Icons.Filled.RemoveCircle, contentDescription = "Decrease")
        }
      }
      val inc = remember(value, step, maxValue, state, onValueChanged) {{
        if(value + step <= maxValue) state.value = value + step
        onValueChanged.invoke()
      }}
      // Mirrors the decrease button; for example, at 99 with max 99 it is disabled and shows the
      // gray cancel icon.
      IconButton(onClick = inc, enabled = value < maxValue) {
        if (value == maxValue) {
          Icon(Icons.Filled.Cancel, contentDescription = null, tint = Color.Gray)
        } else {
          Icon(Icons.Filled.AddCircle, contentDescription = "Increase")
        }
      }
    }
  }

  /**
   * Starts at the lower bound of 84, so the preview shows the decrease button disabled with its
   * gray cancel icon.
   */
  @Preview
  @Composable
  // Stateless onValueChange lambda, so the preview stepper can be pressed without side effects.
  fun Stepper_Preview() { Stepper(mutableStateOf(84), 1, 84, 99, onValueChanged = {}) }
}

@Composable
fun AssessmentPartTandemGaitDualTaskInstruction1() {
    fun getAssessmentPart() = AssessmentScat6.AssessmentPartId.COORD_BALANCE_TANDEM_GAIT_DUAL_TASK

    // The continue arrow below advances the assessment through this shared view model.
    val sharedAssessmentPartTandemGaitViewModel = ServiceLocator.instance.sharedAssessmentPartTandemGaitViewModel

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Picture
        Section {
            // With altText null, a missing or unreadable image draws nothing at all.
            SimpleImageView(
                assetPath = "scat6Images/balance_walking_arrow_image.png",
                altText = null
            )
        }
        // Video
        Section {
            // Copied to the cache on first use and then played with the platform media controls.
            SimpleVideoView(
                assetPath = "scat6Videos/dual_task_tandem_walking.mp4"
            )
        }
        // Practice instructions
        Section(
            header = stringResource(CommonRes.string.ID_BALANCE_TANDEM_GAIT_PRACTICE),
            footer = stringResource(CommonRes.string.ID_BALANCE_TANDEM_GAIT_DUAL_TASK_INSTRUCTION_3),
        ) {
            // The footer uses instruction 3 while the bubble shows instruction 2, so the string
            // order on screen differs from the resource numbering.
            SpeechBubbleInstructionsView(stringResource(CommonRes.string.ID_BALANCE_TANDEM_GAIT_DUAL_TASK_INSTRUCTION_2))
            // The arrow sits inside the practice section, after the spoken instructions.
            ContinueToNextArrowView(sharedAssessmentPartTandemGaitViewModel)
        }
    }
}

@Composable
fun AssessmentPartTandemGaitDualTaskInstruction2() {
    val sharedAssessmentPartTandemGaitViewModel = ServiceLocator.instance.sharedAssessmentPartTandemGaitViewModel
    // A single section with the dual-task header, a speech bubble and a continue arrow.
    Section(

        header = stringResource(CommonRes.string.ID_BALANCE_TANDEM_GAIT_DUAL_TASK_HEADER)
    ) {
        // Instruction 2
        SpeechBubbleInstructionsView(stringResource(CommonRes.string.ID_BALANCE_TANDEM_GAIT_DUAL_TASK_INSTRUCTION_4))
        // Advances through the same shared view model as the first instruction screen.
        ContinueToNextArrowView(sharedAssessmentPartTandemGaitViewModel)

    }
}

@Preview(showBackground = true, backgroundColor = 0xffffffFF)
@Composable
fun AssessmentPartTandemGaitDualTaskInstruction2_Preview() {
    // Renders the second instruction screen, which reads its view model from the service locator.
    AssessmentPartTandemGaitDualTaskInstruction2()
}

@Preview(showBackground = true, backgroundColor = 0xffffffFF)
@Composable
fun AssessmentPartTandemGaitDualTaskInstruction1_Preview() {
    // Renders the first instruction screen, including the asset image and video.
    AssessmentPartTandemGaitDualTaskInstruction1()
}

/**
 * The image at assetPath in the app's assets, or altText when it can't be read.
 */
@Composable
private fun SimpleImageView(assetPath: String, altText: String?) {
    // The context is captured outside remember so the asset read below can use it.
    val context = LocalContext.current
    // Decoding happens once per assetPath. An exception from opening the asset becomes null
    // through getOrNull, and so does a null result from decodeStream.
    val bitmap = remember(assetPath) {
        runCatching { context.assets.open(assetPath).use { BitmapFactory.decodeStream(it) } }.getOrNull()
    }
    // The altText is used both as the image's content description and as the fallback text.
    if (bitmap != null) {
        Image(bitmap = bitmap.asImageBitmap(), contentDescription = altText, modifier = Modifier.fillMaxWidth())
    } else if (altText != null) {
        Text(altText)
    }
}

/**
 * Plays the video at assetPath in the app's assets, with the platform media controls. VideoView
 * can't open an asset, so the video is copied to the cache once.
 */
@Composable
private fun SimpleVideoView(assetPath: String) {
    // Without an update block, the video path is set only once, when the VideoView is created.
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { context ->
            VideoView(context).apply {
                // The controller is anchored to this VideoView, so its play controls show over the
                // video.
                setMediaController(MediaController(context).also { it.setAnchorView(this) })
                // Any failure to copy or open the file is swallowed, leaving an empty VideoView
                // without a path.
                runCatching {
                    // The cache file is named by the last path segment only; for example,
                    // scat6Videos/dual_task_tandem_walking.mp4 becomes
                    // dual_task_tandem_walking.mp4 in cacheDir.
                    val file = File(context.cacheDir, assetPath.substringAfterLast('/'))
                    // A file already in the cache is reused as is, so the asset is copied at most
                    // once per cache lifetime.
                    if (!file.exists()) {
                        context.assets.open(assetPath).use { input -> file.outputStream().use { input.copyTo(it) } }
                    }
                    // Playback reads the cached copy through a plain file path.
                    setVideoPath(file.path)
                }
            }
        }
    )
}
