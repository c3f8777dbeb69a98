/*
 * Hands back the Bundle given at construction, unchanged, on every call.
 */
package app.galdatro.place

import android.os.Bundle

class BundleProvider2(
    private val bundle: Bundle
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return bundle
    }
}
