package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import nz.co.lorrovik.hitiq.model.DigitsBackwardsString

class DigitGridContent(
    private val digits: State<List<DigitsBackwardsString>>,
    private val toggleRecalled: (String) -> Unit
) : (LazyGridScope) -> Unit {
    /**
     * Item count and item lookup both read digits.value, so an index is valid only while the list
     * keeps the size it had for this pass.
     */
    override fun invoke(grid: LazyGridScope) {
        grid.items(
            count = digits.value.size,
            itemContent = DigitGridItem(digits, toggleRecalled)
        )
    }
}
