package app.cart.ui5

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel
import extensions.orDefault
import kotlin.jvm.internal.Ref

/**
 * Handles one broadcast, then unregisters itself through the shared reference.
 */
internal class FlashSaleReceiver(
    private val viewModel: CampaignViewModel,
    private val registration: Ref.ObjectRef<BroadcastReceiver?>
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val flashSaleId = intent.getStringExtra("flashSaleId")
        val isSuper = intent.getBooleanExtra("isSuper", false)
        // The reminder is cancelled right after the flash sale fetch is requested.
        viewModel.fetchFlashSale(isSuper)
        viewModel.cancelReminder(flashSaleId?.toInt().orDefault())
        // ReceiverCleanup may unregister this same receiver again later.
        context.unregisterReceiver(registration.element)
    }
}
