package app.routing

import android.content.Context
import android.content.Intent

/** The intents the search module hands out through its hub (named, not linked: it is another module). */
class AppRouter {
    /** The search page for [customerId]; [addressId] names the page it was opened from. */
    fun searchProductIntent(context: Context, customerId: Int?, addressId: String?): Intent =
        Intent().setClassName(context, "com.fendavel.shop.feature.search.view.presentation.SearchProductActivity")
            .putExtra("customer_id", customerId)
            .putExtra("entryPoint", addressId)
}
