/*
 * Sealed states for a field's supporting text: no text, an error message, or an error tied to an
 * index.
 */
package app.cart.atcsheet

sealed class SupportingTextState {

    object Empty : SupportingTextState()

    class Error(supportingTextError: String) : SupportingTextState() {
        val text = ""
        val error = supportingTextError
    }

    class IndexedError(public val index: Int, supportingTextError: String) : SupportingTextState() {
        val text = ""
        val error = supportingTextError
    }
}
