/*
 * Records a star pick with no clearing rule: ratingState gets the fixed starValue, selectedState
 * gets the passed value, and that same value is reported.
 */
package app.order.review

internal class RatingStarSelectHandler(
    private val starValue: Int,
    private val onStarSelected: (Int) -> Unit,
    private val ratingState: androidx.compose.runtime.MutableState<Int>,
    private val selectedState: androidx.compose.runtime.MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        ratingState.value = starValue
        selectedState.value = value
        onStarSelected(selectedState.value)
    }
}
