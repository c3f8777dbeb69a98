package app.home

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.collections.deferredToImmutableList
import app.customer.address.CustomerAddressDataUiModel
import app.customer.address.HomeContentUiModel
import app.home.viewmodel.GlobalHomeViewModel
import portal.PortalNavigator
import app.state.AstroBalanceState
import app.state.CoinState
import app.state.CustomerAddressState
import app.descriptor.ChannelConfigMapper
import util.ValueUtils
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypesItem
import com.fendavel.shop.data.notification.model.TickerAndOrderWidgetModel

/**
 * Compose content written as a Function2 object; every State is read inside invoke, so each
 * recomposition sees current values.
 */
class HomeScreenContent(private val widget: List<CustomerAddressDataUiModel>,
                        private val onRefresh: () -> Unit,
                        private val onLoadMore: (key: Int) -> Unit,
                        private val onItemClick: () -> Unit,
                        private val layoutChangeVersion: Int,
                        private val homeState: State<CustomerAddressState>,
                        private val tickerAndOrderWidget: State<List<TickerAndOrderWidgetModel>>,
                        private val customerAddress: State<CustomerAddressDataModel>,
                        private val getCart: State<CoinState>,
                        private val getAstroBalance: State<AstroBalanceState>,
                        private val addressUiModel: State<HomeContentUiModel>,
                        private val deliveryType: State<List<DeliveryTypesItem>>,
                        private val shouldShowOnboardingHint: State<Boolean>,
                        private val context: Context,
                        private val navigationHandler: PortalNavigator,
                        private val viewModel: GlobalHomeViewModel) : Function2<Composer, Int, Unit> {


    override fun invoke(composer: Composer, version: Int) {
        val currentComposer = composer
        // Nothing changed and the composer may skip: jump over this group
        if ((version and 0xb) == 2 && currentComposer.skipping) {
            currentComposer.skipToGroupEnd()
            return
        }
        val modifier = ChannelConfigMapper.toModifier(Modifier)

        // Only the Idle state counts as loading; every other state, including failures, shows
        // content.
        val isLoading = homeState.value is CustomerAddressState.Idle
        val customerAddressWidgetModel = widget.deferredToImmutableList()
        val tickerAndOrderWidgetModel = tickerAndOrderWidget.value.deferredToImmutableList()

        val customerAddressName = customerAddress.value.name
        val customerAddressContent = customerAddress.value.address

        val cartResourceState = getCart.value
        // Any cart state other than Success shows a coin count of 0.
        val coinCount =
            if (cartResourceState is CoinState.Success) (cartResourceState.coin)
            else 0

        // The balance data is null unless the state is Success.
        val astroBalanceData = when (val astroBalanceState = getAstroBalance.value) {
            is AstroBalanceState.Success -> astroBalanceState.data
            else -> null
        }
        // This local getAstroBalance is the balance number and hides the State property of the
        // same name below this line.
        val getAstroBalance = ValueUtils.orZero(astroBalanceData?.balance)

        val crossSellWidgetUiData = CrossSellResult(
            customerAddressName,
            getAstroBalance,
            coinCount,
            customerAddressContent
        )

        // Both flags come from selectedDeliveryType and never hold together. Example: type 2 with
        // two delivery types gives isDeliveryOnly true; type 2 with one type leaves both false.
        val isDelivery = homeContentOf(addressUiModel).selectedDeliveryType == 1
        val isDeliveryOnly =
            homeContentOf(addressUiModel).selectedDeliveryType != 1 && deliveryType.value.size > 1
        // The action objects are built anew on every invoke and capture the current context,
        // navigator and view model.
        HomeScreenDefaults.TickerAndOrderWidget(
            modifier = modifier,
            shouldShowOnboardingHint = shouldShowOnboardingHint.value,
            isLoading = isLoading,
            crossSellWidgetUiData = crossSellWidgetUiData,
            customSellWidget = customerAddressWidgetModel,
            tickerAndOrder = tickerAndOrderWidgetModel,
            isDelivery = isDelivery,
            isDeliveryOnly = isDeliveryOnly,
            navigateToFirstWidget = NavigateToFirstDestination(context, navigationHandler),
            navigateToProfileOrLogin = NavigateToProfileOrLoginAction(
                viewModel,
                context,
                navigationHandler
            ),
            onTabSelected = OnTabSelectedAction(viewModel, context, navigationHandler),
            onTrackClicked = OnTrackClickAction(
                viewModel,
                context,
                navigationHandler,
                addressUiModel
            ),
            onCustomerInfoIntent = OnCustomerInfoAction(viewModel, context, navigationHandler),
            onRefresh = onRefresh,
            onIndexChanged = OnIndexChangedAction(viewModel),
            onLoadMore = onLoadMore,
            onTickerLoaded = OnTickerLoadedAction(viewModel),
            onItemClick = onItemClick,
            composer = currentComposer,
            changed = 0,
            // Forwards the change flags of the outer callbacks to the widget
            changed1 = ((layoutChangeVersion shr 9) and 0x1C00) or ((layoutChangeVersion shr 6) and 0x70000),
            changed2 = 0
        )
    }
}
