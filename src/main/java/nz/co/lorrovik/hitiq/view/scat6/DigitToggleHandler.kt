/*
 * Callback passing a digit key to the view model's recalled toggle.
 */
package nz.co.lorrovik.hitiq.view.scat6

class DigitToggleHandler(private val view: AssessmentPartCognitiveConcentrationDigitsPart2View) : (String) -> Unit {
    override fun invoke(key: String) =
        view.vm.toggleRecalledInDigitList(key)
}
