package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.XenditEWalletApi
import app.payment.presentation.XenditEWalletViewModel

/**
 * Definition that builds [XenditEWalletViewModel]; it receives the whole BaseDispatchers, not
 * dispatcher(), plus XenditEWalletApi.
 */
class RatingViewModelDefinition : (vd0.h, sd0.a_2) -> XenditEWalletViewModel {
    override fun invoke(
        scope: vd0.h,
        params: sd0.a_2,
    ): XenditEWalletViewModel {
        return XenditEWalletViewModel(
            dispatchers = scope.a(null, BaseDispatchers::class, null) as BaseDispatchers,
            xenditApi = scope.a(null, XenditEWalletApi::class, null) as XenditEWalletApi,
        )
    }
}
