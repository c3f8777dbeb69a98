/*
 * A do-nothing String callback that SearchField uses as its default onInfoClick.
 */
package app.activitysheet

internal object NoOpStringAction : (String) -> Unit {
    override fun invoke(text: String) {}
}
