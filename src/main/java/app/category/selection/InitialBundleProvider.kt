/*
 * Returns the Bundle given at construction, the same instance, on each call.
 */
package app.category.selection

import android.os.Bundle

class InitialBundleProvider(private val bundle: Bundle) : () -> Bundle {
    override fun invoke(): Bundle = bundle
}
