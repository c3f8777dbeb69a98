/*
 * A zero-argument function that returns the Bundle given at construction.
 */
package app.cart.ui2

import android.os.Bundle

internal class BundleSupplierC(val bundle: Bundle) : Function0<Bundle> {
    override fun invoke(): Bundle = bundle
}
