/*
 * Forwards the no-correct-response checked state to the view model's reverse-digits handler.
 */
package nz.co.lorrovik.hitiq.view.scat6

class NoCorrectResponseToggle(private val view: AssessmentPartCognitiveConcentrationDigitsPart2View) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) =
        view.vm.onToggleNoCorrectResponseDigitsReverse(checked)
}
