/*
 * Opens a fixed service area page in the base web view activity, building the intent with its
 * builder and starting it from the given context.
 */
package app.cart.ui6

import android.content.Context
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity

class OpenServiceAreaAction(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        val intent = BaseWebViewActivity.IntentBuilder.createIntent(
            context = context,
            webViewUrl = "https://shop.example/area",
            webViewToolbarTitle = "Service Area"
        )
        context.startActivity(intent)
    }
}
