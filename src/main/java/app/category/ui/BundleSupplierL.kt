/*
 * Hands back the constructor's Bundle, null included, whenever it is invoked.
 */
package app.category.ui

import android.os.Bundle

internal class BundleSupplierL(private val field: Bundle?) : Function0<Bundle?> {
    override fun invoke(): Bundle? = field
}
