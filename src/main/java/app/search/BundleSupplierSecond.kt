/*
 * Wraps a fixed Bundle as a no-argument function returning it on every call.
 */
package app.search

import android.os.Bundle

class BundleSupplierSecond(
    private val bundle: Bundle
) : () -> Bundle {
	override fun invoke(): Bundle = bundle
}
