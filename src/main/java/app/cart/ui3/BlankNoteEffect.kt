/*
 * When invoked, requests focus through the given requester only if the note text is blank.
 */
package app.cart.ui3

import androidx.compose.ui.focus.FocusRequester

class BlankNoteEffect(
    private val noteText: String,
    private val focusRequester: FocusRequester
) {
    operator fun invoke() { if (noteText.isBlank()) focusRequester.requestFocus() }
}
