/*
 * Handles a flash-sale broadcast once. It refetches the flash sale using the intent's isSuper
 * flag, cancels the reminder for the intent's id, then unregisters the receiver.
 */
package app.cart.ui5

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel
import kotlin.jvm.internal.Ref

internal class FlashSaleReceiver(
    private val viewModel: CampaignViewModel,
    private val registration: Ref.ObjectRef<BroadcastReceiver?>
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // AlarmReceiver hands the id on as an Int extra.
        val flashSaleId = intent.getIntExtra("flashSaleId", 0)
        val isSuper = intent.getBooleanExtra("isSuper", false)
        viewModel.fetchFlashSale(isSuper)
        viewModel.cancelReminder(flashSaleId)
        // The receiver to remove is taken from the shared Ref, so it must be stored there for this
        // step to unregister it.
        context.unregisterReceiver(registration.element)
    }
}
