/*
 * Click handler that does nothing when invoked, used as a default in PromoNotFoundScreen.
 */
package app.activitysheet

internal object PromoNotFoundNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
