/*
 * A do-nothing (Int, PwpContent) callback that PwpCard uses as its default onImpression.
 */
package app.activitysheet

internal object NoOpIndexedSelect : (Int, PwpContent) -> Unit {
    override fun invoke(i: Int, content: PwpContent) {}
}
