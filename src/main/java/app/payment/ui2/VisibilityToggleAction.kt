/*
 * Each call stores the negation of isCvvVisible(dataNeedsDeleting) back into that same state.
 */
package app.payment.ui2

import alerts.isCvvVisible
import androidx.compose.runtime.MutableState

class VisibilityToggleAction(val dataNeedsDeleting: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        val flag = !isCvvVisible(dataNeedsDeleting)
        dataNeedsDeleting.value = flag
    }
}
