package app.guest.home2

import com.fendavel.shop.data.campaign.model.BannerDataModel
import com.fendavel.shop.data.product.model.CategoryListModel

/**
 * Either field may be null. The view model turns a null banner list into an empty one.
 */
data class GuestHomeDataModel(
    val listBanner: List<BannerDataModel>?,
    val categoryListModel: CategoryListModel?,
)

/** The guest home's banners and categories, under the name the use case gives them. */
typealias GuestHomeData = GuestHomeDataModel
