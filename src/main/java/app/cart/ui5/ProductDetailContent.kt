/*
 * Builds the tab row for a product detail screen. It gathers the tabs from context and reads the
 * selected index from eventHandler. It wraps the view models, analytics and scope in a
 * TabSelectedHandler, then passes the style's tab colors to ProductSection.
 */
package app.cart.ui5

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.customer.address.HomePageStyleItemModel
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.SuperHomeViewModel
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import app.navigation2.AnalyticsTracker

@Composable
fun ProductDetailContent(
    eventHandler: xu.h,
    context: State<List<HomeTabUiModel>>,
    scope: CoroutineScope,
    analytics: AnalyticsTracker,
    superHomeViewModel: SuperHomeViewModel,
    homeViewModel: HomeViewModel2,
    superHomeViewModel1: Function1<Boolean, Unit>,
    sdk: MutableState<Boolean>,
    context1: State<HomePageStyleItemModel?>
) {
    val modifier = Modifier.padding(horizontal = 16.dp)
    // Converted to a persistent list because ProductSection takes an ImmutableList.
    val tabs = getCartItems(context).toPersistentList()
    val selectedIndex = eventHandler.k()
    val onTabSelected = TabSelectedHandler(
        scope = scope,
        analytics = analytics,
        homeViewModel = homeViewModel,
        superHomeViewModel = superHomeViewModel,
        sdk = sdk,
        superHomeViewModel1 = superHomeViewModel1,
        context = eventHandler
    )
    val style = context1.value
    // A missing style gives empty strings for all three colors, which fill ProductSection's
    // firstLabel, secondLabel and thirdLabel slots in that order.
    val backgroundColor = style?.tabBackgroundColor ?: ""
    val borderColor = style?.tabBorderColor ?: ""
    val textColor = style?.tabTextColor ?: ""
    ProductSection(modifier, tabs, selectedIndex, onTabSelected, backgroundColor, borderColor, textColor)
}
