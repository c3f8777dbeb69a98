/*
 * Wraps a () -> Unit callback as a function object that forwards each invocation.
 */
package app.onboarding

public class UnitClickCallbackAdapter(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
