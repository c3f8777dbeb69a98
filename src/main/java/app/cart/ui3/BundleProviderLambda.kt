/*
 * Returns the same Bundle instance, captured at construction, on every call.
 */
package app.cart.ui3

import android.os.Bundle

class BundleProviderLambda(
    private val bundle: Bundle,
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return bundle
    }
}
