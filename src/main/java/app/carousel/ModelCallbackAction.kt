/*
 * Binds one model to a callback, so the callback can run with no arguments.
 */
package app.carousel

internal class ModelCallbackAction(
    private val action: (AstroAlertModel) -> Unit,
    private val model: AstroAlertModel,
) : () -> Unit {
    override fun invoke() = action(model)
}
