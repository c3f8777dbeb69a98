/*
 * Wraps one Bundle as a lambda that returns that same instance on every call.
 */
package app.cart.ui5

import android.os.Bundle

internal class BundleProvider(val bundle: Bundle) : Function0<Bundle> {

    override fun invoke(): Bundle = bundle
}
