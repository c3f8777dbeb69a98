/*
 * Events a text field reports: gaining focus, losing focus, or a value change that carries the new
 * text.
 */
package alerts

internal sealed class TextFieldEvent {
    object FocusEvent : TextFieldEvent()

    object BlurEvent : TextFieldEvent()

    data class OnValueChange(val text: String) : TextFieldEvent()
}
