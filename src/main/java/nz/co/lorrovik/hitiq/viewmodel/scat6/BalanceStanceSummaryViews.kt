/*
 * Builds a fixed set of composable summary cells for balance stances: an initial cell per stance
 * and surface, plus one for each named outcome (default, no change, more errors, fewer errors,
 * other change). Each cell is a composableLambdaInstance with its own constant key and tracked set
 * to false, cast back to a plain composable function type, which is why unchecked casts are
 * suppressed for the whole file. A cell draws one of four things: the error table from
 * BalanceErrorRows, or a FlatArrow, UpArrow or Dashes marker. BalanceErrorRows reads its counts
 * from the shared view model found through ServiceLocator, so every cell that shows the table
 * shows the same numbers.
 */
@file:Suppress("UNCHECKED_CAST")

package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.view.components.Dashes
import nz.co.lorrovik.hitiq.view.components.FlatArrow
import nz.co.lorrovik.hitiq.view.components.UpArrow
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator

  /**
   * Each field is created once when the file is first touched and reused on every recomposition,
   * so callers pass the same instance each time rather than allocating a new lambda.
   */
  internal val balanceExamInitialSummaryView: @Composable () -> Unit = composableLambdaInstance(
      key = 434406914,
      tracked = false,
      block = @Composable {
        // The key above is this lambda's group identity in the composition. With tracked false,
        // the instance does not record the scopes that call it. That suits a block like this one,
        // which captures no values and so never needs its body replaced.
        BalanceErrorRows()
      }
  ) as @Composable () -> Unit

  internal val singleLegInitialSummaryView: @Composable () -> Unit = composableLambdaInstance(
      key = 814894265,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      }
  ) as @Composable () -> Unit

  internal val doubleLegInitialSummaryView: @Composable () -> Unit = composableLambdaInstance(
      key = 1126649922,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      }
  ) as @Composable () -> Unit

  internal val tandemStanceInitialSummaryView: @Composable () -> Unit = composableLambdaInstance(
      key = -233192762,
      tracked = false,
      block = @Composable {
        // Tandem stance and single leg on foam are the two initial cells that show a flat arrow
        // instead of the error table. The other initial cells all call BalanceErrorRows.
        FlatArrow()
      }
  ) as @Composable () -> Unit

  internal val singleLegOnFoamInitialSummaryView: @Composable () -> Unit = composableLambdaInstance(
      key = 611329317,
      tracked = false,
      block = @Composable {
        FlatArrow()
      }
  ) as @Composable () -> Unit

  internal val doubleLegOnFoamInitialSummaryView: @Composable () -> Unit = composableLambdaInstance(
      key = 892116462,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      }
  ) as @Composable () -> Unit

  internal val tandemStanceOnFoamInitialSummaryView: @Composable () -> Unit = composableLambdaInstance(
      key = -1669881022,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

  internal val singleLegDefaultView: @Composable () -> Unit = composableLambdaInstance(
      key = -792763788,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      }
  ) as @Composable () -> Unit

  internal val singleLegNoChangeView: @Composable () -> Unit = composableLambdaInstance(
      key = -1894099161,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

  internal val singleLegMoreErrorsView: @Composable () -> Unit = composableLambdaInstance(
      key = 428320208,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

  internal val singleLegFewerErrorsView: @Composable () -> Unit = composableLambdaInstance(
      key = 1925766319,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

  internal val singleLegOtherChangeView: @Composable () -> Unit = composableLambdaInstance(
      key = -855072144,
      tracked = false,
      block = @Composable {
        // For single leg, every outcome except other change renders the error table, and other
        // change renders dashes instead.
        Dashes()
      },
  ) as @Composable () -> Unit

  internal val doubleLegDefaultView: @Composable () -> Unit = composableLambdaInstance(
      key = -678296885,
      tracked = false,
      block = @Composable {
        // Double leg shows dashes for default and no change, the table for more and fewer errors,
        // and an up arrow for other change.
        Dashes()
      },
  ) as @Composable () -> Unit

  internal val doubleLegNoChangeView: @Composable () -> Unit = composableLambdaInstance(
      key = -1779632258,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as @Composable () -> Unit

  internal val doubleLegMoreErrorsView: @Composable () -> Unit = composableLambdaInstance(
      key = 542787111,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

  internal val doubleLegFewerErrorsView: @Composable () -> Unit = composableLambdaInstance(
      key = 2040233222,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

  internal val doubleLegOtherChangeView: @Composable () -> Unit = composableLambdaInstance(
      key = -740605241,
      tracked = false,
      block = @Composable {
        UpArrow()
      },
  ) as @Composable () -> Unit

  internal val tandemStanceDefaultView: @Composable () -> Unit = composableLambdaInstance(
      key = -1080224905,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as @Composable () -> Unit

  internal val tandemStanceNoChangeView: @Composable () -> Unit = composableLambdaInstance(
      key = -1707147804,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

  internal val tandemStanceMoreErrorsView: @Composable () -> Unit = composableLambdaInstance(
      key = -2139897189,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

  internal val tandemStanceFewerErrorsView: @Composable () -> Unit = composableLambdaInstance(
      key = 746859356,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

  internal val tandemStanceOtherChangeView: @Composable () -> Unit = composableLambdaInstance(
      key = -1882586629,
      tracked = false,
      block = @Composable {
        // As with double leg, other change for tandem stance shows an up arrow. Its default cell
        // is dashes, while no change, more errors and fewer errors show the table.
        UpArrow()
      },
  ) as @Composable () -> Unit

  internal val singleLegOnFoamDefaultView: @Composable () -> Unit = composableLambdaInstance(
      key = 2046106248,
      tracked = false,
      block = @Composable {
        // Single leg on foam shows dashes for default, no change and other change, and the table
        // only for more and fewer errors.
        Dashes()
      },
  ) as @Composable () -> Unit

  internal val singleLegOnFoamNoChangeView: @Composable () -> Unit = composableLambdaInstance(
      key = -96174853,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as @Composable () -> Unit

  internal val singleLegOnFoamMoreErrorsView: @Composable () -> Unit = composableLambdaInstance(
      key = 1358719204,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

  internal val singleLegOnFoamFewerErrorsView: @Composable () -> Unit = composableLambdaInstance(
      key = -1702183805,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

  internal val singleLegOnFoamOtherChangeView: @Composable () -> Unit = composableLambdaInstance(
      key = 380988804,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as @Composable () -> Unit

  internal val doubleLegOnFoamDefaultView: @Composable () -> Unit = composableLambdaInstance(
      key = 2056117663,
      tracked = false,
      block = @Composable {
        // Double leg on foam reverses the single leg on foam pattern: the table for default and no
        // change, and dashes for the three change outcomes.
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

  internal val doubleLegOnFoamNoChangeView: @Composable () -> Unit = composableLambdaInstance(
      key = -86163438,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

  internal val doubleLegOnFoamMoreErrorsView: @Composable () -> Unit = composableLambdaInstance(
      key = 1368730619,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as @Composable () -> Unit

  internal val doubleLegOnFoamFewerErrorsView: @Composable () -> Unit = composableLambdaInstance(
      key = -1692172390,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as @Composable () -> Unit

  internal val doubleLegOnFoamOtherChangeView: @Composable () -> Unit = composableLambdaInstance(
      key = 391000219,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as @Composable () -> Unit

  internal val tandemStanceOnFoamDefaultView: @Composable () -> Unit = composableLambdaInstance(
      key = -591610549,
      tracked = false,
      block = @Composable {
        // Tandem stance on foam shows dashes only for its default cell; every other outcome, other
        // change included, shows the table.
        Dashes()
      },
  ) as @Composable () -> Unit

  internal val tandemStanceOnFoamNoChangeView: @Composable () -> Unit = composableLambdaInstance(
      key = 1926128120,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

  internal val tandemStanceOnFoamMoreErrorsView: @Composable () -> Unit = composableLambdaInstance(
      key = -134971025,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

  internal val tandemStanceOnFoamFewerErrorsView: @Composable () -> Unit = composableLambdaInstance(
      key = -1045850768,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

  internal val tandemStanceOnFoamOtherChangeView: @Composable () -> Unit = composableLambdaInstance(
      key = 766884047,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as @Composable () -> Unit

/**
 * Summary cell for the balance error counts: one row per stance, firm surface then foam, with the
 * errors currently counted in the shared balance view model.
 */
@Composable
internal fun BalanceErrorRows() {
    // The view model is looked up on every composition rather than passed in, so all the summary
    // cells that call this function read the same counters. Changing the locator's instance
    // changes what every one of them shows.
    val vm = ServiceLocator.getInstance().sharedAssessmentPartBalanceStanceExaminationViewModel
    // Each pair joins a string resource id for the row label with the holder of that stance's
    // count. List order is display order, so reordering these entries reorders the rows on screen.
    val rows = listOf(
        R.string.ID_COMP_BALANCE_DOUBLE_LEG to vm.balanceAssessmentDoubleLegErrorCount,
        R.string.ID_COMP_BALANCE_TANDEM_STANCE to vm.balanceAssessmentTandemStanceErrorCount,
        R.string.ID_COMP_BALANCE_SINGLE_LEG to vm.balanceAssessmentSingleLegErrorCount,
        R.string.ID_COMP_BALANCE_DOUBLE_LEG_FOAM to vm.balanceAssessmentOnFoamDoubleLegErrorCount,
        R.string.ID_COMP_BALANCE_TANDEM_STANCE_FOAM to vm.balanceAssessmentOnFoamTandemStanceErrorCount,
        R.string.ID_COMP_BALANCE_SINGLE_LEG_FOAM to vm.balanceAssessmentOnFoamSingleLegErrorCount,
    )
    // The column has no modifier, so its size and placement come entirely from whichever cell
    // content or parent calls this function.
    Column {
        // Each Pair is destructured into its label id and count holder. Rows get no explicit keys,
        // so they are matched by position, which holds because the list is rebuilt with the same
        // six entries every time.
        rows.forEach { (title, errorCount) ->
            Row {
                // weight(1f) gives the label all the width the count does not use, which pushes
                // the count to the row's right edge. Both texts use 12 sp so the two columns line
                // up.
                Text(text = stringResource(title), modifier = Modifier.weight(1f), fontSize = 12.sp)
                // intValue is read here, during composition. If the holder is Compose state, this
                // read registers the row for recomposition, so a new count in the view model
                // redraws it. A count of 3 is shown as the text "3".
                Text(text = errorCount.intValue.toString(), fontSize = 12.sp)
            }
        }
    }
}
