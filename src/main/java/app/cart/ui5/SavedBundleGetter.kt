/*
 * Gives back the same Bundle instance on every call, as passed to the constructor.
 */
package app.cart.ui5

import android.os.Bundle

class SavedBundleGetter(private val savedInstanceState: Bundle) : Function0<Bundle> {
    override fun invoke(): Bundle = savedInstanceState
}
