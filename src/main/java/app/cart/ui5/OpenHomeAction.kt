/*
 * Builds a navigator intent from the customer id held in flashSaleState and the "HOME" argument,
 * then starts it.
 */
package app.cart.ui5

import android.content.Context
import com.fendavel.shop.core.network.model.CustomerInfo
import navigation.NavigatorProvider
import viewmodel.ShopViewModel

class OpenHomeAction(private val context: Context, private val viewModel: ShopViewModel) :
    Function1<NavigatorProvider, Unit> {
    override fun invoke(promoHeroUi: NavigatorProvider) {
        // The cast throws if flashSaleState's value is not a CustomerInfo.
        val intent = promoHeroUi.navigator()
            .createIntent(context, (viewModel.flashSaleState.value as CustomerInfo).customerId, "HOME")
        context.startActivity(intent)
    }
}
