/*
 * Holds one Bundle and returns that same instance every time it is invoked.
 */
package app.cart.ui4

import android.os.Bundle

class BundleGetter(
    private val bundle: Bundle
) : () -> Bundle {
    override fun invoke(): Bundle = bundle
}
