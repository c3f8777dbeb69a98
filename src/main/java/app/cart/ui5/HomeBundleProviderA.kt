package app.cart.ui5

import android.os.Bundle

// Produces a callback that always returns the provided bundle.
internal class HomeBundleProviderA(private val bundle: Bundle) : () -> Bundle {
    /**
     * Returns the same Bundle instance on every call; it is never copied.
     */
    override fun invoke(): Bundle = bundle
}
