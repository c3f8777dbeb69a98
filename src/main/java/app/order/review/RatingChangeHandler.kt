/*
 * Handles a rating change in three steps: it hides the keyboard unless the view is read-only, then
 * either stores the chosen rating or clears both states, and finally reports the resulting
 * selection.
 */
package app.order.review

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class RatingChangeHandler(
    private val isReadOnly: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val hasRating: Boolean,
    private val selectedValue: Int,
    private val onRatingSelected: (Int) -> Unit,
    private val ratingState: androidx.compose.runtime.MutableState<Int>,
    private val selectedState: androidx.compose.runtime.MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (!isReadOnly) {
            keyboardController?.hide()
        }
        // A zero value or an already given rating clears the selection.
        if (value != 0 && !hasRating) {
            // For example, value 3 with no prior rating sets ratingState to selectedValue and
            // selectedState to 3, so 3 is reported; otherwise -1 and 0 are stored and 0 is
            // reported.
            ratingState.value = selectedValue
            selectedState.value = value
        } else {
            ratingState.value = -1
            selectedState.value = 0
        }
        onRatingSelected(selectedState.value)
    }
}
