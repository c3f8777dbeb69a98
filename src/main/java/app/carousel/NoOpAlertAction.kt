/*
 * An alert callback that ignores its alert, for use where nothing should happen.
 */
package app.carousel

internal object NoOpAlertAction : (AstroAlertModel) -> Unit {
    override fun invoke(astroAlertModel: AstroAlertModel) = Unit
}
