/*
 * Loads the delivery types, picks whether home shows GLOBAL, INSTANT or SUPER content, and
 * publishes that choice to the view model. The choice depends on three inputs: the new list, the
 * home screen type in preferences, and the list size stored by the previous call. Banner colours
 * come from the banner state's tab for that screen type. The home type is set before the live data
 * are updated, and the new count is stored last, so each call compares against the previous list.
 */
package app.home.viewmodel

import app.customer.address.ColorsList
import app.customer.address.HomeContentUiModel
import app.customer.address.HomePageStyleItemModel
import app.customer.address.HomeType
import androidx.compose.ui.graphics.Color
import app.util.ColorUtils
import util.ValueUtils
import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypesItem
import com.fendavel.shop.data.delivery.network.model.response.LocationType
import ticker.BrowseDeliveryTypeResult

suspend fun browseDeliveryTypeContinuation(viewModel: GlobalHomeViewModel) {
        // A failed or null result falls back to an empty BrowseDeliveryTypeResult. With its empty
        // list, INSTANT is chosen unless the type is SUPER and the stored count is above 1, in
        // which case SUPER is chosen.
        val deliveryTypeListResponse = viewModel.browseDeliveryTypeUseCase().getOrNull() ?: BrowseDeliveryTypeResult()
        val deliveryTypesList = deliveryTypeListResponse.deliveryList
        // This is the size saved by the previous call, not the size of the list just loaded.
        val deliveryListCount = viewModel.appPreference.getDeliveryListCount()
        val homeScreenType = viewModel.appPreference.getHomeScreenType()
        val bannerData = when (homeScreenType) {
            "SUPER" -> viewModel.mutableBannerStateLiveData.value?.superTab
            "INSTANT" -> viewModel.mutableBannerStateLiveData.value?.instantTab
            else -> null
        }

        // Each gradient entry is parsed into a Color. A null style gives an empty ColorsList.
        fun getColors(temp: HomePageStyleItemModel?) =
            ColorsList(temp?.gradientPattern?.map { ColorUtils.parseColor(it) } ?: emptyList())

        val isFromSuperType = homeScreenType == "SUPER"
        // True only for a list with exactly one entry whose type is MEGAHUB or MEGAHUB_2_0. Such a
        // list always leads to SUPER.
        val isSingleMegahubType = deliveryTypesList.size == 1 && deliveryTypesList.first()
            .locationType in listOf(
                LocationType.MEGAHUB.desc,
            LocationType.MEGAHUB_2_0.desc
        )

        // Content type: GLOBAL = default, INSTANT = hub, SUPER = megahub
        val homeUiItem = when {
            (isFromSuperType.not() || deliveryListCount <= 1) && isSingleMegahubType.not() -> when {
                (homeScreenType == "INSTANT" && deliveryListCount > 1)
                    .or(deliveryTypesList.size == 1 && deliveryTypesList.first().locationType == LocationType.HUB.desc)
                    .or(deliveryTypesList.isEmpty()) -> {
                    // For example, with type "INSTANT", a stored count of 2 and the list [HUB,
                    // MEGAHUB], the HUB entry is used. With no HUB entry, a default
                    // DeliveryTypesItem is used. Any other case in the outer branch, such as type
                    // "GLOBAL" with two entries, gets the fixed GLOBAL model.
                    val hubItem = deliveryTypesList.firstOrNull { it.locationType == LocationType.HUB.desc }
                        ?: DeliveryTypesItem()
                    HomeContentUiModel(
                        HomeType.INSTANT,
                        ValueUtils.orZero(hubItem.locationId),
                        getColors(bannerData),
                        hubItem.subTitle.orEmpty(),
                        hubItem.iconUrl.orEmpty()
                    )
                }
                else -> HomeContentUiModel(
                    HomeType.GLOBAL,
                    0,
                    ColorsList(listOf(Color(268435455), Color(268435455))),
                    "",
                    ""
                )
            }
            else -> {
                // Reached when the type is "SUPER" and the stored count is above 1, or when the
                // list is a single megahub. The first MEGAHUB or MEGAHUB_2_0 entry is used, or a
                // default item if there is none.
                val megahubItem = deliveryTypesList.firstOrNull {
                    it.locationType == LocationType.MEGAHUB.desc
                            || it.locationType == LocationType.MEGAHUB_2_0.desc
                } ?: DeliveryTypesItem()
                HomeContentUiModel(
                    HomeType.SUPER,
                    ValueUtils.orZero(megahubItem.locationId),
                    getColors(bannerData),
                    megahubItem.subTitle.orEmpty(),
                    megahubItem.iconUrl.orEmpty()
                )
            }
        }
        viewModel.setHomeType(homeUiItem.type)
        viewModel.mutableHomeStateLiveData.value = homeUiItem
        viewModel.mutableStringLiveData.value = deliveryTypeListResponse.deliveryTitle
        viewModel.mutableDeliveryTypesLiveData.value = deliveryTypesList
        // Stored for the next call's branch choice.
        viewModel.appPreference.setDeliveryListCount(deliveryTypesList.size)
    }
