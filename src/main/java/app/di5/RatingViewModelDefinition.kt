package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.XenditEWalletApi
import app.payment.presentation.LinkOvoViewModel

/**
 * Definition that builds [LinkOvoViewModel]; it receives the whole BaseDispatchers, not
 * dispatcher(), plus XenditEWalletApi.
 */
class RatingViewModelDefinition : (vd0.h, sd0.a_2) -> LinkOvoViewModel {
    override fun invoke(
        scope: vd0.h,
        params: sd0.a_2,
    ): LinkOvoViewModel {
        return LinkOvoViewModel(
            baseDispatcher = scope.a(null, BaseDispatchers::class, null) as BaseDispatchers,
            xenditEWalletRepository = scope.a(null, XenditEWalletApi::class, null) as XenditEWalletApi,
        )
    }
}
