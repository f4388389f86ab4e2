package nz.co.lorrovik.hitiq.model

import androidx.compose.runtime.MutableState

data class BooleanCheckmark(
    val id: String,
    val l10nResourceId: Int,
    val state: MutableState<TriState>,
    val negativeTextResourceId: Int? = null,
    val affirmativeTextResourceId: Int? = null,
)
