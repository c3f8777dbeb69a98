/*
 * Supplier returning the nullable Bundle given at construction on each call.
 */
package app.category.ui

import android.os.Bundle

internal class BundleSupplierE(private val field: Bundle?) : Function0<Bundle?> {
    override fun invoke(): Bundle? = field
}
