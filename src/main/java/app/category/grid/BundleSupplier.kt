/*
 * Function object that returns the same wrapped Bundle on every invoke.
 */
package app.category.grid

import android.os.Bundle

internal class BundleSupplier(private val bundle: Bundle) : () -> Any {
    override fun invoke(): Any {
        return bundle
    }
}
