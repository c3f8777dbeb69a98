/*
 * A no-argument callback that does nothing when invoked.
 */
package app.campaign.ui

object NoOpSecondaryAction : () -> Unit {
    override fun invoke() {}
}
