/*
 * Constructor Bundle is returned as-is by invoke; a null one stays null.
 */
package app.cart.ui4

import android.os.Bundle

internal class SavedBundleProvider(private val bundle: Bundle?) : () -> Bundle? {
    override fun invoke(): Bundle? {
        return bundle
    }
}
