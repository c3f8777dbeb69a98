/*
 * Supplier lambda that hands back its constructor Bundle, or null if none.
 */
package app.cart.ui4

import android.os.Bundle

internal class BundleSupplier(private val bundle: Bundle?) : () -> Bundle? {
    override fun invoke(): Bundle? = bundle
}
