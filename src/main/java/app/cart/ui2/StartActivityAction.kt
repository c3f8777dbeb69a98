/*
 * Starts the intent that the banner's modifier builds from the context, this request code and
 * false.
 */
package app.cart.ui2

import android.content.Context
import app.banner2.BannerState

class StartActivityAction(
    private val requestCode: Int,
    private val context: Context
) : (BannerState) -> Unit {

    override fun invoke(bannerState: BannerState) {
        context.startActivity(bannerState.modifier.createIntent(context, requestCode, false))
    }
}
