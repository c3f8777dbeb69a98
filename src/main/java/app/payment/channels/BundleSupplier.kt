/*
 * Wraps a fixed Bundle as a function that returns it on every call.
 */
package app.payment.channels

import android.os.Bundle

class BundleSupplier(private val bundle: Bundle) : () -> Bundle {
    override operator fun invoke(): Bundle {
        return bundle
    }
}
