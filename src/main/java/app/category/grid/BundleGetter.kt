/*
 * Function object that returns the same Bundle it was constructed with, on every call.
 */
package app.category.grid

import android.os.Bundle

internal class BundleGetter(private val bundle: Bundle) : () -> Bundle {
    override fun invoke(): Bundle = bundle
}
