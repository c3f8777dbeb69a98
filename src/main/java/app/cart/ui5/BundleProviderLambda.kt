/*
 * Returns the same non-null Bundle, captured at construction, on every call.
 */
package app.cart.ui5

import android.os.Bundle

class BundleProviderLambda(private val savedInstanceState: Bundle) : Function0<Bundle> {
    override fun invoke(): Bundle = savedInstanceState
}
