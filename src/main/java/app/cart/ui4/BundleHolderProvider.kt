/*
 * Returns the Bundle given at construction on each call, null included.
 */
package app.cart.ui4

import android.os.Bundle

internal class BundleHolderProvider(private val bundle: Bundle?) : () -> Bundle? {
    override fun invoke(): Bundle? {
        return bundle
    }
}
