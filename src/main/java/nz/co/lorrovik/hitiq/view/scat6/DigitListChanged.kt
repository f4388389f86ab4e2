/*
 * Selection-change callback that stores the newly chosen list on the digits view's view model.
 */
package nz.co.lorrovik.hitiq.view.scat6

import nz.co.lorrovik.hitiq.model.WordList

class DigitListChanged(private val view: AssessmentPartCognitiveConcentrationDigitsPart2View) : (WordList) -> Unit {
    override fun invoke(newOption: WordList) {
        view.vm.setDigitListUsed(newOption)
    }
}
