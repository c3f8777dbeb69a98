/*
 * Returns the same Bundle given at construction on every call, not a copy.
 */
package app.galdatro.place

import android.os.Bundle

internal class BundleProvider(private val bundle: Bundle) : () -> Bundle {

    override fun invoke(): Bundle = bundle
}
