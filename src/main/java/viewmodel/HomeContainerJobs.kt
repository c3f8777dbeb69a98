package viewmodel

import app.home.viewmodel.AddressLocationUpdateJob
import app.home.viewmodel.GetAppVersionContinuation
import app.home.viewmodel.GetCurrentCustomerContinuation
import app.home.viewmodel.GimmickVoucherHide
import app.home.viewmodel.HomeScreenViewModel
import app.home.viewmodel.TokenRefresh
import app.home.viewmodel.fetchReferralMission
import com.fendavel.shop.core.network.model.WebViewFeatureModel
import kotlinx.coroutines.CoroutineScope

/*
 * The home container's coroutine bodies, each launched in the home view model's scope by
 * CustomerHomeContainerActivity.
 */

/** Re-reads the cart count shown on the cart tab. */
class RefreshHomeJob(private val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pageCountLiveData.value = viewModel.cartRepository.getCartCount()
    }
}

/** Refreshes the customer, which decides whether the PIN pop-up is shown. */
class ShowSidebarJob(private val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = GetCurrentCustomerContinuation(viewModel).invoke()
}

/** Hides the voucher gimmick widget. */
class HideSidebarJob(private val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = GimmickVoucherHide(viewModel).execute()
}

/** Refreshes the session token when the screen comes back. */
class ResumeSyncJob(private val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TokenRefresh(viewModel).execute()
}

/** Checks for an app update when the screen comes back. */
class ResumeRefreshJob(private val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = GetAppVersionContinuation(viewModel).invoke()
}

/** Marks the stored web-view mission opened, then hands it to [onReady]. */
class WebViewSetupJob(
    private val viewModel: HomeScreenViewModel,
    private val feature: WebViewFeatureModel,
    private val onReady: (WebViewFeatureModel) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchReferralMission(viewModel, feature, onReady)
}

/** Saves the VM location passed to the home screen as the customer's address. */
internal typealias LoadVmAddressJob = AddressLocationUpdateJob
