/*
 * Suspends for five seconds, then sets the given state to false.
 */
package app.cart.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun HideAfterDelay(visibleState: MutableState<Boolean>) {
    delay(5000)
    visibleState.value = false
}
