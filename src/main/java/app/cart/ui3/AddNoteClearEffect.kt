package app.cart.ui3

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * AddNoteClearEffect — requests focus for the note field when the note is blank.
 */
class AddNoteClearEffect(private val note: String, private val clearLoyaltyNote: FocusRequester) {

suspend operator fun invoke(scope: CoroutineScope) {
    // An empty or whitespace-only note pulls focus to the field; a filled note leaves focus alone.
    if (note.isBlank()) {
        clearLoyaltyNote.requestFocus()
    }
}
}
