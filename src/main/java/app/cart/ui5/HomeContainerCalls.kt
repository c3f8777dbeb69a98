package app.cart.ui5

import analytics.CommonPropertyModel
import app.customer.address.BannerUiModel
import app.customer.address.CategoryDataUiModel
import app.customer.address.ProductDataUiModel
import app.home.viewmodel.EcommerceTracker
import app.home.viewmodel.HomeViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/*
 * The home container's tracking and lookup calls, in the form HomeContainer makes them, on the
 * home view model and the e-commerce tracker.
 */

/** The location of the selected address, 0 before one is loaded. */
internal fun HomeViewModel.getLocationId(): Int = addressState.value?.locationId ?: 0

/** The signed-in customer's id, null when signed out. */
internal val HomeViewModel.userId: Int?
    get() = userSession.getUserId().toIntOrNull()

/** Sends the home's click_button events through the home analytics. */
internal class HomeClickTracker(private val viewModel: HomeViewModel) {
    fun trackClickButton(properties: CommonPropertyModel) {
        viewModel.homeAnalytics.collectiveAnalytics.trackEvent("click_button") { putAnalyticsData(properties) }
    }

    fun trackClickComponent(properties: CommonPropertyModel) {
        viewModel.homeAnalytics.collectiveAnalytics.trackEvent("click_component") { putAnalyticsData(properties) }
    }
}

internal val HomeViewModel.homeTracker: HomeClickTracker
    get() = HomeClickTracker(this)

/** An e-commerce item for a home banner at [index]. */
internal fun EcommerceTracker.bannerItem(banner: BannerUiModel, index: Int): HashMap<String, Any?> = hashMapOf(
    "item_id" to banner.bannerId.toString(),
    "item_name" to "/homepage - banner",
    "creative_name" to banner.name,
    "creative_slot" to index.toString()
)

internal fun EcommerceTracker.bannerItems(banners: List<BannerUiModel>): List<HashMap<String, Any?>> =
    banners.mapIndexed { index, banner -> bannerItem(banner, index) }

/** E-commerce items for the catalogue tiles, in their on-screen order. */
internal fun HomeViewModel.catalogueItems(catalogues: List<CategoryDataUiModel>): List<HashMap<String, Any?>> =
    catalogues.map { categoryItem(it, "/homepage - banner catalogue") }

/** E-commerce items for the category tiles, in their on-screen order. */
internal fun HomeViewModel.categoryItems(categories: List<CategoryDataUiModel>): List<HashMap<String, Any?>> =
    categories.map { categoryItem(it, "/homepage - banner category") }

private fun categoryItem(category: CategoryDataUiModel, itemName: String): HashMap<String, Any?> = hashMapOf(
    "item_id" to category.categoryId.toString(),
    "item_name" to itemName,
    "creative_name" to category.categoryName,
    "creative_slot" to category.positionOnScreen.toString()
)

/** E-commerce items for product cards: id, name, price, quantity and list position. */
internal fun HomeViewModel.productItems(products: List<ProductDataUiModel>): List<HashMap<String, Any?>> =
    products.map {
        hashMapOf(
            "item_id" to it.productId.toString(),
            "item_name" to it.productName,
            "price" to it.productPrice,
            "quantity" to it.productQuantity,
            "index" to it.screenIndex
        )
    }

/** select_promotion for one tapped home item; [category] is the event category. */
internal fun EcommerceTracker.trackSelectPromotion(category: String, action: String, label: String, item: Map<String, Any?>) =
    selectPromotion(eventAction = action, action = category, label = label, items = arrayOf(HashMap(item)))

/** view_promotion for items seen on the instant or the super home; each home dedupes its own. */
internal fun EcommerceTracker.trackViewPromotion(
    category: String,
    action: String,
    label: String,
    items: Array<HashMap<String, Any?>>,
    isSuper: Boolean
) = viewPromotion(arrayOf<Pair<String, Any>>(), action, category, label, sectionName = if (isSuper) "super" else null, items = items)

/** view_promotion carrying its promotion_name; items are deduped per promotion. */
internal fun EcommerceTracker.trackViewPromotionWithName(
    category: String,
    action: String,
    label: String,
    promotionName: String,
    items: Array<HashMap<String, Any?>>
) = viewPromotion(arrayOf<Pair<String, Any>>("promotion_name" to promotionName), action, category, label, sectionName = promotionName, items = items)

/** view_item_list for a product list, deduped per list. */
internal fun EcommerceTracker.trackViewItemList(
    itemList: Pair<String, String>,
    category: String,
    action: String,
    label: String,
    items: Array<HashMap<String, Any?>>
) = viewProductCards(arrayOf<Pair<String, Any>>(itemList, "category" to category), action, label, itemList.second, items)

internal fun EcommerceTracker.trackSelectItem(
    itemList: Pair<String, String>,
    category: String,
    label: String,
    items: Array<HashMap<String, Any?>>
) = selectItem(arrayOf<Pair<String, Any>>(itemList), category, label, items)

internal fun EcommerceTracker.trackAddToCart(
    itemList: Pair<String, String>,
    cartId: Pair<String, String>,
    category: String,
    action: String,
    label: String,
    items: Array<HashMap<String, Any?>>
) = addToCart(arrayOf<Pair<String, Any>>(itemList, cartId), action, category, label, items)

/** The new-user voucher result that the home's auto-apply dialog shows. */
internal val HomeViewModel.autoApplyState: kotlinx.coroutines.flow.StateFlow<app.state.AutoApplyState>
    get() = mutableChatState

/** Submits the new user's promo code again (the home does it once on creation). */
internal fun HomeViewModel.loadAutoApplyVoucher() {
    viewModelScope.launch { app.home.viewmodel.SubmitAutoApplyNewUserJob(this@loadAutoApplyVoucher)(this) }
}

/** Reloads the address and location, asking for the device location when [isGranted]. */
internal fun HomeViewModel.launchLocation(isGranted: Boolean) = refreshLocation(isGranted)

/** navigate in the form whose callback takes the hub as its argument. */
internal fun <T : portal.Hub> portal.PortalNavigator.navigate(hubClass: kotlin.reflect.KClass<T>, callback: (T) -> Unit) =
    navigate(hubClass) { callback(this) }

/** The bound hub of [hubClass]. */
internal fun <T : portal.Hub> portal.PortalNavigator.getFeature(hubClass: kotlin.reflect.KClass<T>): T = requireHub(hubClass)

/** The product list a home banner opens: its category, or its catalogue when it is one. */
internal fun app.navigation.FeatureScreen.createBannerIntent(
    context: android.content.Context,
    banner: BannerUiModel,
    locationId: Int?,
    isSuper: Boolean
): android.content.Intent = screenArgs.createIntent(context, banner.categoryId, locationId, isSuper, banner.isCatalogue)

/** The product page of a PWP product, with the campaign offer it is bought under. */
internal fun app.navigation.FeatureScreen.createPwpIntent(
    context: android.content.Context,
    content: com.fendavel.shop.data.campaign.network.model.response.Content,
    isSuper: Boolean
): android.content.Intent = screenArgs.createPwpProductIntent(context, content.productId, content, isSuper)

internal fun app.navigation.FeatureScreen.createProductDetailIntent(
    context: android.content.Context,
    productId: Int,
    grammation: String,
    isSuper: Boolean
): android.content.Intent = screenArgs.createIntentWithSource(context, productId, grammation, isSuper)

/** A tapped home link: tracked as a click on the home page, then opened by [open]. */
internal fun HomeViewModel.openLink(link: String, open: () -> Unit) {
    homeTracker.trackClickButton(
        CommonPropertyModel(eventCategory = "homepage", eventAction = "click link", eventLabel = link, screenName = "homepage")
    )
    open()
}

/** A tapped widget at [index]: tracked as a component click under its title, then opened by [open]. */
internal fun HomeViewModel.openWidgetLink(link: String, index: Int, widgetTitle: String, open: () -> Unit) {
    homeTracker.trackClickComponent(
        CommonPropertyModel(
            eventCategory = "homepage",
            eventAction = "click widget",
            eventLabel = widgetTitle,
            screenName = "homepage",
            position = index
        )
    )
    open()
}

/** A widget at [index] came into view on the home page. */
internal fun HomeViewModel.trackViewWidget(index: Int, widgetTitle: String) =
    homeAnalytics.collectiveAnalytics.trackEvent("view_widget") {
        putAnalyticsData(
            CommonPropertyModel(
                eventCategory = "homepage",
                eventAction = "view widget",
                eventLabel = widgetTitle,
                screenName = "homepage",
                position = index
            )
        )
    }

/** Reloads the promo widget of the home page. */
internal fun HomeViewModel.loadWidgets() {
    viewModelScope.launch { app.home.viewmodel.getPromoWidget(this@loadWidgets) }
}

/** What the address button reads about the customer: the session, the sign-in method and the address. */
internal class HomeUserStorage(private val viewModel: HomeViewModel) {
    fun isLoggedIn(): Boolean = viewModel.userSession.isLoggedIn()

    /** The stored sign-in method's index in [auth.LoginMethod] (0 OTP, 1 PIN); -1 when none is stored. */
    fun getLoginType(): Int = auth.LoginMethod.values().indexOfFirst { it.name == viewModel.appPreference.getLoginBy() }

    fun getAddressId(): Int = viewModel.userSession.getAddressId(false)
}

internal class HomePreferences(val storage: HomeUserStorage)

internal val HomeViewModel.userPreferences: HomePreferences
    get() = HomePreferences(HomeUserStorage(this))

internal val HomeViewModel.addressPreferences: HomePreferences
    get() = userPreferences
