/*
 * Returns the non-null Bundle captured when the object was built.
 */
package app.cart.ui5

import android.os.Bundle

class RestoredBundleGetter(private val savedInstanceState: Bundle) : Function0<Bundle> {
    override fun invoke(): Bundle = savedInstanceState
}
