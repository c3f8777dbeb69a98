/*
 * Exposes a nullable Bundle as a no-argument function that returns it.
 */
package app.cart.ui4

import android.os.Bundle

class BundleHolder(val bundle: Bundle?) : () -> Bundle? {
    override operator fun invoke(): Bundle? {
        return bundle
    }
}
