/*
 * Wraps a fixed Bundle as a function that returns it unchanged.
 */
package app.cart.ui2

import android.os.Bundle

class BundleSupplierM(
    val bundle: Bundle,
) : Function0<Bundle> {
    override fun invoke(): Bundle = bundle
}
