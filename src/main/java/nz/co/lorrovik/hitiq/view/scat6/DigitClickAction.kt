/*
 * Zero-argument callback that passes the bound digit's key to the supplied toggle function.
 */
package nz.co.lorrovik.hitiq.view.scat6

import nz.co.lorrovik.hitiq.model.DigitsBackwardsString

class DigitClickAction(
    private val toggleRecalled: (String) -> Unit,
    private val digit: DigitsBackwardsString
) : () -> Unit {
    override fun invoke() = toggleRecalled(digit.key)
}
