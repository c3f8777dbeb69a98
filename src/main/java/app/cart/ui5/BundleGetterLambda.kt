/*
 * Supplies the nullable Bundle captured at construction, so callers must handle null.
 */
package app.cart.ui5

import android.os.Bundle

class BundleGetterLambda(private val savedInstanceState: Bundle?) : Function0<Bundle?> {
    override fun invoke(): Bundle? = savedInstanceState
}
