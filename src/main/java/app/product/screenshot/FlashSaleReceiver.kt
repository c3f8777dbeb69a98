/*
 * Handles a flash-sale broadcast for the product page: reloads the product's flash-sale detail,
 * selects the sale id from the intent, then unregisters the activity's flash-sale receiver.
 */
package app.product.screenshot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fendavel.shop.feature.product.pdp.view.presentation.activity.ProductDetailPageActivity

class FlashSaleReceiver(
    private val activity: ProductDetailPageActivity
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing flashSaleId extra gives 0.
        val productId = intent.getIntExtra("flashSaleId", 0)
        activity.flashSaleViewModel.getFlashSaleDetail(activity.productId, false)
        activity.flashSaleViewModel.selectedSaleId.value = productId
        context.unregisterReceiver(activity.flashSaleReceiver)
    }
}
