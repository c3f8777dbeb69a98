/*
 * Returns the Bundle given at construction each time it is invoked.
 */
package app.cart.ui5

import android.os.Bundle

internal class BundleHolder(
    private val bundle: Bundle
) : Function0<Bundle> {
    override fun invoke(): Bundle = bundle
}
