/*
 * Turns the tracker's slot into an Intent using the argument's context, then starts that activity
 * from the same context.
 */
package app.deeplink

import app.portal.deeplink.DeeplinkArg

internal class DeeplinkOpenAction(
    private val deps: DeeplinkDependencies,
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        with(deps) {
            navigationTracker.getSlot().toIntent(arg.context)
                .also {
                    arg.context.startActivity(it)
                }
        }
    }
}
