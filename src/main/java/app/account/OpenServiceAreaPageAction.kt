/*
 * Opens a fixed web page in BaseWebViewActivity with a literal toolbar title rather than a string
 * resource. AccountScreenContent wires it as onApplyPin.
 */
package app.account

import android.content.Context
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity
import kotlin.jvm.internal.Lambda

class OpenServiceAreaPageAction(val context: Context) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        context.startActivity(
            BaseWebViewActivity.IntentBuilder.createIntent(
                context,
                "https://grocery.example/area",
                webViewToolbarTitle = "Grocery Area"
            )
        )
    }
}
