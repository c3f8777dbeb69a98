/*
 * Reports whether name, phone, landmark and first address line all hold text. The second address
 * line is not checked.
 */
package app.addressedit

import androidx.compose.runtime.MutableState

/**
 * Checks that all required fields are filled
 * */
class AllFieldsFilledCheck(
    private val nameState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val landmarkState: MutableState<String>,
    private val line1State: MutableState<String>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        // A name made only of spaces gives false, because isBlank treats whitespace as empty.
        return !nameState.value.isBlank() && !phoneState.value.isBlank() && !landmarkState.value.isBlank() && !line1State.value.isBlank()
    }
}
