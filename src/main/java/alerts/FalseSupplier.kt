/*
 * Creates a new mutable Compose state holding false, which starts the CVV visibility flag.
 */
package alerts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseSupplier : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
