/*
 * A link callback that ignores the link; AstroAlertModel uses it by default.
 */
package app.carousel

internal object NoOpLinkAction : (String) -> Unit {
    override fun invoke(item: String) = Unit
}
