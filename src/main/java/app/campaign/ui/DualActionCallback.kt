/*
 * Runs two actions as one callback, first then second.
 */
package app.campaign.ui

class DualActionCallback(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        firstAction()
        secondAction()
    }
}
