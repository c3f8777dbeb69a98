package app.cart.ui5

import android.os.Bundle

class BundleProvider(private val bundle: Bundle) : Function0<Bundle?> {
    /**
     * Returns the bundle given at construction, never null despite the nullable type.
     */
    override fun invoke(): Bundle = bundle
}
