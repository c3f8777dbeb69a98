/*
 * Opens a fixed web page in BaseWebViewActivity with a fixed toolbar title, starting it from the
 * supplied context.
 */
package app.cart.view

import android.content.Context
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity

class OpenShopAreaAction(
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        context.startActivity(
            BaseWebViewActivity.IntentBuilder.createIntent(
                context,
                "https://shop.example/area",
                webViewToolbarTitle = "Shop Area",
            )
        )
    }
}
