/*
 * Holds a nullable Bundle and returns that same reference on every invoke.
 */
package app.cart.ui4

import android.os.Bundle

internal class RestoredBundleProvider(private val bundle: Bundle?) : () -> Bundle? {
    override fun invoke(): Bundle? {
        return bundle
    }
}
