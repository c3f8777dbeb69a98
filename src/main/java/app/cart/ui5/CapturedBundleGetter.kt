/*
 * Hands back the Bundle it was built with each time it is invoked.
 */
package app.cart.ui5

import android.os.Bundle

class CapturedBundleGetter(private val bundle: Bundle) : Function0<Bundle> {
    override fun invoke(): Bundle = bundle
}
