/*
 * Turns the home screen's observed states into one TickerAndOrderWidget header. The composable
 * invoke reads each State's value, reduces the values to flags, counts and a
 * GlobalHomeHeaderUiModel, and passes these with click handlers to the widget. Most handlers are
 * action objects built on every recomposition from the same view model, context and navigator,
 * while refresh, paging and back come in as constructor lambdas. The coin count falls back to 0
 * unless its state is Success, and the balance goes through ValueUtils.orZero.
 */
package app.home

import android.content.Context
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.toImmutableList
import app.customer.address.CustomerAddressDataUiModel
import app.customer.address.HomeContentUiModel
import app.customer.address.HomeType
import app.home.viewmodel.GlobalHomeViewModel
import portal.PortalNavigator
import app.state2.BalanceState
import app.state.CoinState
import app.state.CustomerAddressState
import util.ValueUtils
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypesItem
import com.fendavel.shop.data.notification.model.TickerAndOrderWidgetModel

/**
 * Compose content written as an object with a composable invoke; every State is read inside
 * invoke, so each recomposition sees current values.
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
                        private val getAstroBalance: State<BalanceState>,
                        private val addressUiModel: State<HomeContentUiModel>,
                        private val deliveryType: State<List<DeliveryTypesItem>>,
                        private val shouldShowOnboardingHint: State<Boolean>,
                        private val context: Context,
                        private val navigationHandler: PortalNavigator,
                        private val viewModel: GlobalHomeViewModel) {


    /**
     * widget is a plain list rather than a State, so a change to it reaches the header only
     * through a new HomeScreenContent.
     */
    @Composable
    operator fun invoke() {
        val modifier = Modifier.statusBarsPadding()

        // Idle is the only state that hides the ticker; any other CustomerAddressState shows it.
        val isLoading = homeState.value is CustomerAddressState.Idle
        // Both lists go to the widget as kotlinx immutable lists, with the ticker list taken from
        // the state's current value.
        val customerAddressWidgetModel = widget.toImmutableList()
        val tickerAndOrderWidgetModel = tickerAndOrderWidget.value.toImmutableList()

        val customerAddressName = customerAddress.value.labelAddress
        val customerAddressContent = customerAddress.value.address

        val cartResourceState = getCart.value
        // Any CoinState other than Success gives 0 coins.
        val coinCount =
            if (cartResourceState is CoinState.Success) (cartResourceState.coin)
            else 0

        val astroBalanceData = when (val astroBalanceState = getAstroBalance.value) {
            is BalanceState.Success -> astroBalanceState.data
            else -> null
        }
        // This local shadows the constructor's getAstroBalance State for the rest of invoke; a
        // non-Success state leaves astroBalanceData null, so the ?. yields null before orZero.
        val getAstroBalance = ValueUtils.orZero(astroBalanceData?.astroBalance)

        val crossSellWidgetUiData = GlobalHomeHeaderUiModel(
            labelAddress = customerAddressName,
            astroBalance = getAstroBalance,
            totalCoin = coinCount,
            address = customerAddressContent
        )

        // Light header content on a delivery type's dark gradient, as the status bar's icons are.
        // Example: type 2 with two delivery types gives isDeliveryOnly true; with one type, false.
        val isDelivery = addressUiModel.value.type != HomeType.GLOBAL
        // The back button needs a locationId other than 1 and more than one delivery type:
        // locationId 3 with two types shows it, while locationId 1 or an empty list hides it.
        val isDeliveryOnly =
            addressUiModel.value.locationId != 1 && deliveryType.value.size > 1
        // The widget's isLoading takes the onboarding-hint flag, while the local isLoading becomes
        // hideTicker; onOrderClick, onOrderPageChange and onBackClick get the constructor's
        // onRefresh, onLoadMore and onItemClick.
        TickerAndOrderWidget(
            modifier = modifier,
            isLoading = shouldShowOnboardingHint.value,
            hideTicker = isLoading,
            headerState = crossSellWidgetUiData,
            addresses = customerAddressWidgetModel,
            tickerAndOrderWidgets = tickerAndOrderWidgetModel,
            useLightContent = isDelivery,
            showBackButton = isDeliveryOnly,
            onAddressClick = NavigateToFirstDestination(context, navigationHandler),
            onChatClick = NavigateToProfileOrLoginAction(
                viewModel,
                context,
                navigationHandler
            ),
            onSectionClick = OnTabSelectedAction(viewModel, context, navigationHandler),
            onSectionAction = OnTrackClickAction(
                viewModel,
                context,
                navigationHandler,
                addressUiModel
            ),
            onSearchClick = OnCustomerInfoAction(viewModel, context, navigationHandler),
            onOrderClick = onRefresh,
            onOrderItemClick = OnIndexChangedAction(viewModel),
            onOrderPageChange = onLoadMore,
            onTickerClick = OnTickerLoadedAction(viewModel),
            onBackClick = onItemClick,
        )
    }
}
