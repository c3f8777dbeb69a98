/*
 * Creates a new mutable Compose state holding an empty string, which starts the card number field.
 */
package alerts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStringSupplier : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
