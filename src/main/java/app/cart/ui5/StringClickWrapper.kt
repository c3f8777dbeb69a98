/*
 * Ignores the string it receives and runs the captured no-argument callback.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

internal class StringClickWrapper(
    private val onStringClick: Function0<Unit>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        onStringClick()
    }
}
