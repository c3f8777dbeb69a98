/*
 * Singleton four-argument callback whose empty body makes every call a no-op.
 */
package app.cart.ui4

internal object NoOpTitleHandler : Function4<Int, String, Boolean, Boolean, Unit> {
    override fun invoke(
        p1: Int,
        p2: String,
        p3: Boolean,
        p4: Boolean
    ) {
    }
}
