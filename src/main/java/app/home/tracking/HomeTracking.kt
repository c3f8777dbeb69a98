/*
 * Top-level helpers for the home screen. The track functions turn category lists, recommendation
 * products and channel titles into event names and item maps for the EcommerceTracker. The open
 * functions start screens. Two of them go through PortalNavigator.navigate, and their lambda takes
 * screenArgs from a FeatureScreen to build the intent. openDynamicChannel builds an Intent with
 * extras directly. No state is shared, so each function stands alone.
 */
package app.home.tracking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.toMapList
import app.customer.address.CategoryDataUiModel
import app.customer.address.ChannelUiModel
import app.customer.address.ProductDataUiModel
import app.home.viewmodel.EcommerceTracker
import app.navigation.FeatureScreen
import com.fendavel.shop.feature.home.view.activity.DynamicChannelActivity
import portal.PortalNavigator
import java.util.Locale

/**
 * Each entry gives one map. A null entry gives item_id "" and creative_slot "null", since toString
 * on a null value yields the text "null".
 */
fun trackViewCatalogue(
    analyticsViewModel: EcommerceTracker,
    catalogues: List<CategoryDataUiModel?>,
    isSuper: Boolean,
    channelTitle: String?,
) {
    analyticsViewModel.viewPromotion(
        customDataParams = emptyArray(),
        eventAction = "homepage",
        eventCategory = "view catalogue",
        label = "",
        sectionName = channelTitle,
        items =
        catalogues.map { platformCode ->
            hashMapOf<String, Any?>(
                "item_id" to (platformCode?.categoryId?.toString() ?: ""),
                "item_name" to "/homepage - banner catalogue",
                "creative_name" to platformCode?.categoryName,
                "creative_slot" to platformCode?.positionOnScreen.toString(),
            )
        }.toTypedArray(),
    )
}

/**
 * This matches trackViewCatalogue except that item_id keeps the raw categoryId, so a null entry or
 * id puts null in the map instead of "".
 */
fun trackViewCategory(
    analyticsViewModel: EcommerceTracker,
    categories: List<CategoryDataUiModel?>,
    isSuper: Boolean,
    channelTitle: String?,
) {
    analyticsViewModel.viewPromotion(
        customDataParams = emptyArray(),
        eventAction = "homepage",
        eventCategory = "view category",
        label = "",
        sectionName = channelTitle,
        items =
        categories.map { platformCode ->
            hashMapOf<String, Any?>(
                "item_id" to platformCode?.categoryId,
                "item_name" to "/homepage - banner category",
                "creative_name" to platformCode?.categoryName,
                "creative_slot" to platformCode?.positionOnScreen.toString(),
            )
        }.toTypedArray(),
    )
}

/**
 * The title is lowercased with the device locale, so "Best Sellers" gives the label "best sellers"
 * and the item_list "/homepage - product list - recommendation best sellers". The cartId is always
 * empty.
 */
fun trackAddToCartRecommendation(
    analyticsViewModel: EcommerceTracker,
    item: ProductDataUiModel,
    channelDataUiModel: ChannelUiModel,
) {
    analyticsViewModel.addToCart(
        customDataParams =
        arrayOf(
            "item_list" to "/homepage - product list - recommendation " +
                channelDataUiModel.channelTitle.lowercase(Locale.getDefault()),
            "cartId" to "",
        ),
        eventAction = "homepage",
        eventCategory = "click add to cart on product card - recommendation",
        label = channelDataUiModel.channelTitle.lowercase(Locale.getDefault()),
        items =
        listOf(item)
            .toMapList()
            .toTypedArray(),
    )
}

/**
 * Each product is first copied with its own stock and daily discount quota, then mapped. The
 * campaignId becomes, for example, "recommendation-best sellers".
 */
fun trackRecommendationList(
    analyticsViewModel: EcommerceTracker,
    productSuggestions: List<ProductDataUiModel>,
    channelTitle: String,
) {
    analyticsViewModel.viewProductCards(
        customDataParams =
        arrayOf(
            "item_list" to "/homepage - product list - recommendation " + channelTitle.lowercase(Locale.getDefault()),
        ),
        eventAction = "homepage",
        eventLabel = channelTitle.lowercase(Locale.getDefault()),
        campaignId = "recommendation-" + channelTitle.lowercase(Locale.getDefault()),
        items =
        productSuggestions.map { product ->
            product.copyWithQuantityAndCategory(
                product.productStock,
                product.productDiscountDailyQuota,
            )
        }.toMapList().toTypedArray(),
    )
}

fun trackRecommendationClick(
    analyticsViewModel: EcommerceTracker,
    item: ProductDataUiModel,
    channelDataUiModel: ChannelUiModel,
) {
    // These arguments are positional: custom params, event action, label, then items. Their order
    // alone decides which parameter each one fills.
    analyticsViewModel.selectItem(
        arrayOf(
            "item_list" to "/homepage - product list - recommendation " +
                channelDataUiModel.channelTitle.lowercase(Locale.getDefault()),
        ),
        "homepage",
        channelDataUiModel.channelTitle.lowercase(Locale.getDefault()),
        listOf(
            item.copyWithQuantityAndCategory(
                item.productStock,
                item.productDiscountDailyQuota,
            ),
        )
            .toMapList()
            .toTypedArray(),
    )
}

fun openPortalActivity(
    catalogue: Boolean,
    position: Int,
    data: CategoryDataUiModel?,
    context: Context,
    portalNavigator: PortalNavigator,
    isSuper: Boolean,
) {
    // The lambda runs with the FeatureScreen as receiver, which supplies screenArgs. The position
    // goes in as locationId, and a null data gives a null categoryId.
    portalNavigator.navigate<FeatureScreen> {
        context.startActivity(
            screenArgs.createIntent(
                context = context,
                categoryId = data?.categoryId,
                locationId = position,
                isSuper = isSuper,
                isCatalogue = catalogue,
            ),
        )
    }
}

fun openGrammationPage(
    locationId: Int,
    context: Context,
    portalNavigator: PortalNavigator,
    productGrammation: String,
    isSuper: Boolean,
) {
    // The locationId argument is passed on as the productId.
    portalNavigator.navigate<FeatureScreen> {
        context.startActivity(
            screenArgs.createIntentWithSource(
                context = context,
                productId = locationId,
                isSuperProduct = isSuper,
                productGrammation = productGrammation,
            ),
        )
    }
}

fun openDynamicChannel(
    id: Int,
    layoutType: Int,
    channelTitle: String,
    context: Context,
    isSuper: Boolean,
) {
    val intent =
        Intent(
            context,
            DynamicChannelActivity::class.java,
        )

    val bundle =
        Bundle().apply {
            // The layoutType is stored under "category_id", while the id is stored under
            // "location_id".
            putInt("category_id", layoutType)
            putString("title", channelTitle)
            putInt("location_id", id)
            putBoolean("is_super", isSuper)
        }

    intent.putExtras(bundle)

    context.startActivity(intent)
}
