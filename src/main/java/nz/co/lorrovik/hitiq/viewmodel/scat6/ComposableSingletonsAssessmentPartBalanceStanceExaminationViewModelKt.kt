package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import nz.co.lorrovik.hitiq.view.components.Dashes
import nz.co.lorrovik.hitiq.view.components.FlatArrow
import nz.co.lorrovik.hitiq.view.components.UpArrow

/**
 * The unchecked cast is sound only because every block here takes no parameters, so the Compose
 * runtime invokes each instance as a (Composer, Int) -> Unit; a block that took arguments would
 * need a matching FunctionN type.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsAssessmentPartBalanceStanceExaminationViewModelKt {
  /**
   * Each field is created once when the object is first touched and reused on every recomposition,
   * so callers pass the same instance each time rather than allocating a new lambda.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 434406914,
      tracked = false,
      block = @Composable {
        // Many fields render the same BalanceErrorRows content, but each keeps its own key, so
        // they stay separate instances and are not interchangeable by identity.
        BalanceErrorRows()
      }
  ) as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 814894265,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      }
  ) as Function2<Composer, Int, Unit>

  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 1126649922,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      }
  ) as Function2<Composer, Int, Unit>

  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -233192762,
      tracked = false,
      block = @Composable {
        // FlatArrow and UpArrow read no captured values, which is what lets these blocks be held
        // as shared singletons.
        FlatArrow()
      }
  ) as Function2<Composer, Int, Unit>

  internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 611329317,
      tracked = false,
      block = @Composable {
        FlatArrow()
      }
  ) as Function2<Composer, Int, Unit>

  internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 892116462,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      }
  ) as Function2<Composer, Int, Unit>

  internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -1669881022,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -792763788,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      }
  ) as Function2<Composer, Int, Unit>

  internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -1894099161,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 428320208,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 1925766319,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -855072144,
      tracked = false,
      block = @Composable {
        // Dashes blocks follow the same rule: no arguments and no captured state, so one stored
        // instance serves every caller.
        Dashes()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -678296885,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_14: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -1779632258,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_15: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 542787111,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_16: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 2040233222,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_17: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -740605241,
      tracked = false,
      block = @Composable {
        UpArrow()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_18: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -1080224905,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_19: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -1707147804,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_20: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -2139897189,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_21: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 746859356,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_22: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -1882586629,
      tracked = false,
      block = @Composable {
        UpArrow()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_23: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 2046106248,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_24: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -96174853,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_25: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 1358719204,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_26: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -1702183805,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_27: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 380988804,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_28: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 2056117663,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_29: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -86163438,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_30: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 1368730619,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_31: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -1692172390,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_32: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 391000219,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_33: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -591610549,
      tracked = false,
      block = @Composable {
        Dashes()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_34: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 1926128120,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_35: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -134971025,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_36: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -1045850768,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>

  internal val lambda_37: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 766884047,
      tracked = false,
      block = @Composable {
        BalanceErrorRows()
      },
  ) as Function2<Composer, Int, Unit>
}
