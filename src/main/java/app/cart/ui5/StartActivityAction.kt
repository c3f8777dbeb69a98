/*
 * Starts an activity with the intent that the banner state's navigator builds from the stored
 * context and request code, passing false as the third argument.
 */
package app.cart.ui5

import android.content.Context
import app.banner2.BannerState

internal class StartActivityAction(
    val requestCode: Int,
    val context: Context
) : Function1<BannerState, Unit> {
    override fun invoke(bannerState: BannerState) =
        context.startActivity(
            bannerState.navigator().createIntent(context, requestCode, false)
        )
}
