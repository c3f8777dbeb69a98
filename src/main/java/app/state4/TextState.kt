/*
 * Text state that is either idle or a message carrying its text.
 */
package app.state4

sealed class TextState {
    object Idle : TextState()
    class Message2(val text: String) : TextState()
}
