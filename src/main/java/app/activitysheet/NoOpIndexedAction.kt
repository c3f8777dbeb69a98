/*
 * A do-nothing (Int, PwpContent) callback that PwpCard uses as its default onClick.
 */
package app.activitysheet

internal object NoOpIndexedAction : (Int, PwpContent) -> Unit {
    override fun invoke(i: Int, content: PwpContent) {}
}
