/*
 * Holds one Bundle; every invocation returns that same stored instance.
 */
package app.cart.ui5

import android.os.Bundle

internal class HomeBundleProviderE1(private val bundle: Bundle) : () -> Bundle {
    override fun invoke(): Bundle = bundle
}
