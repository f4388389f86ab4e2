package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import nz.co.lorrovik.hitiq.view.components.Dashes
import nz.co.lorrovik.hitiq.view.components.DownArrow
import nz.co.lorrovik.hitiq.view.components.FlatArrow
import nz.co.lorrovik.hitiq.view.components.UpArrow

/**
 * Each lambda is built once when the file is first loaded and then shared, so every use reads the
 * same instance rather than creating a new one per call.
 */
internal val lambda1 = assessmentPartTandemGaitLambda1()

internal val lambda2 = assessmentPartTandemGaitLambda2()

internal val lambda3 = assessmentPartTandemGaitLambda3()

internal val lambda4 = assessmentPartTandemGaitLambda4()

internal val lambda5 = assessmentPartTandemGaitLambda5()

internal val lambda6 = assessmentPartTandemGaitLambda6()

internal val lambda7 = assessmentPartTandemGaitLambda7()

internal val lambda8 = assessmentPartTandemGaitLambda8()

internal val lambda9 = assessmentPartTandemGaitLambda9()

internal val lambda10 = assessmentPartTandemGaitLambda10()

internal val lambda11 = assessmentPartTandemGaitLambda11()

internal val lambda12 = assessmentPartTandemGaitLambda12()

internal val lambda13 = @Composable {
    Dashes()
}

internal val lambda14 = @Composable {
    Dashes()
}

/**
 * lambda15, lambda16 and lambda17 each draw one arrow: flat, up and down, in that order.
 */
internal val lambda15 = @Composable {
    FlatArrow()
}

internal val lambda16 = @Composable {
    UpArrow()
}

internal val lambda17 = @Composable {
    DownArrow()
}

internal val lambda18 = assessmentPartTandemGaitLambda18()
