/*
 * Loads the dynamic landing page for one slug and turns its component list into a list of UI
 * models, then sends the result to the view model's favoriteState. On success, the page's
 * components are walked in order. Null entries and entries whose type string matches no known
 * DlpComponentType are dropped. Every other entry is wrapped in a ComponentUiModel that carries
 * its id and type, plus a UI model built for that kind of component. The finished list is
 * published as a Navigate effect with the page title. On failure, a toast effect with the error's
 * display message is published instead.
 */
package app.analytics3

import app.errors.getDisplayMessage
import app.dlp.ui.ArticleUiModel
import app.dlp.ui.BannerImageUiModel
import app.dlp.ui.BannerLayout
import app.dlp.ui.BannerUiModel
import app.dlp.ui.CategoryItem
import app.dlp.ui.ComponentUiModel
import app.dlp.ui.DlpProductUiModel
import app.dlp.ui.DynamicChannelDataModel2
import app.dlp.ui.ListComponentUiModel
import app.dlp.ui.MastHeadImageUiModel
import app.dlp.ui.MastHeadLayout
import app.dlp.ui.MastHeadUiModel
import app.dlp.ui.ProductTabbingUiModel
import app.home.state.UiEffect
import app.product.mapper.toMasterVariantItem
import app.product.mapper.toProductVariant
import util.intOrZero
import com.fendavel.shop.data.product.model.ArticleDataModel
import com.fendavel.shop.data.product.model.BannerDataModel
import com.fendavel.shop.data.product.model.DlpChannelDataModel
import com.fendavel.shop.data.product.model.DlpComponentType
import com.fendavel.shop.data.product.model.MastheadDataModel
import com.fendavel.shop.data.product.model.ProductTabbingDataModel
import android.content.res.Resources
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds the view model, whose repositories and state holders are read and written, and the slug
 * that selects which landing page to fetch.
 */
class GetDlpComponentsCoroutine(private val viewModel: DynamicLandingPageViewModel, private val slug: String) {
    /**
     * Suspends while the repository loads the page. Only the onSuccess or onFailure branch below
     * changes favoriteState, so nothing is published until the load finishes.
     */
    suspend fun run() {

        viewModel.dynamicLandingPageRepository.getDynamicLandingPage(slug).onSuccess { dynamicLandingPageDataModel ->

            val state = ListComponentUiModel(
                componentUiModels = dynamicLandingPageDataModel.components
                    .mapNotNull {
                        // null components are skipped
                        if (it == null) return@mapNotNull null
                        // Compares the raw type string with each DlpComponentType's type value in
                        // turn, and the first match builds the model. Any string not listed
                        // reaches else, returns null, and is removed by mapNotNull. The relative
                        // order of the kept components stays the same as in the response.
                        when (it.type) {


                            // Banner layout strings are looked up in a fixed map. A string that is
                            // not a key gives a null layout rather than an error. Each image keeps
                            // the banner's raw layout string as well.
                            DlpComponentType.BANNER.type -> {
                                // The data must be a BannerDataModel whenever the type says
                                // banner, because the unchecked as cast throws a
                                // ClassCastException otherwise. The same rule holds for the cast
                                // in every branch below.
                                val data = it.data as BannerDataModel

                                // A null item yields imageId from intOrZero on null and empty
                                // strings. Width and height are divided by the device's system
                                // display density, then truncated by toInt. For example, 600 at
                                // density 2.0 gives 300, and 1000 at density 3.0 gives 333.33,
                                // which becomes 333.
                                ComponentUiModel(
                                    data = BannerUiModel(
                                        layout = mapOf(
                                            "banner-headline" to BannerLayout.BANNER_HEADLINE,
                                            "banner-slide" to BannerLayout.BANNER_SLIDE,
                                            "banner-2x2" to BannerLayout.BANNER_2X2,
                                            "banner-4x4" to BannerLayout.BANNER_4X4,
                                            "banner-slide" to BannerLayout.BANNER_SLIDE,
                                            "banner-carousel" to BannerLayout.BANNER_CAROUSEL,
                                        )[data.layout],
                                        images = data.items.map { item ->
                                            BannerImageUiModel(
                                                imageId = item?.imageId.intOrZero(),
                                                title = item?.title.orEmpty(),
                                                layout = data.layout,
                                                url = item?.url.orEmpty(),
                                                targetUrl = item?.link.orEmpty(),
                                                width = (item?.width.intOrZero() / Resources.getSystem().displayMetrics.density).toInt(),
                                                height = (item?.height.intOrZero() / Resources.getSystem().displayMetrics.density).toInt()
                                            )
                                        }.toImmutableList()
                                    ),
                                    id = it.id,
                                    type = it.type,
                                )
                            }


                            // Article components copy the title straight across, and the data's
                            // content becomes the description. Neither field gets null or empty
                            // handling here.
                            DlpComponentType.ARTICLE.type -> {
                                val data = it.data as ArticleDataModel

                                ComponentUiModel(
                                    data = ArticleUiModel(
                                        title = data.title,
                                        description = data.content,
                                    ),
                                    id = it.id,
                                    type = it.type,
                                )
                            }

                            // Masthead mapping follows the banner branch. Only "masthead-headline"
                            // and "masthead-carousel" resolve to a layout, and any other string
                            // leaves the layout null. Images carry no width or height.
                            DlpComponentType.MASTHEAD.type -> {
                                val data = it.data as MastheadDataModel

                                ComponentUiModel(
                                    data = MastHeadUiModel(
                                        layout = mapOf(
                                            "masthead-headline" to MastHeadLayout.MASTHEAD_HEADLINE,
                                            "masthead-carousel" to MastHeadLayout.MASTHEAD_CAROUSEL,
                                        )[data.layout],
                                        images = data.items.map { item ->
                                            MastHeadImageUiModel(
                                                imageId = item?.imageId.intOrZero(),
                                                title = item?.title.orEmpty(),
                                                layout = data.layout,
                                                url = item?.url.orEmpty(),
                                                targetUrl = item?.link.orEmpty(),

                                                )
                                        }.toImmutableList()
                                    ),
                                    id = it.id,
                                    type = it.type,
                                )
                            }


                            // Product carousels keep the channel's id and title. Each product is
                            // copied field by field. Count, id and quota fields pass through
                            // intOrZero, while prices, labels and flags are passed through as they
                            // are. The outer product list is made immutable. The nested
                            // masterVariants and masterVariantVariants lists are built by their
                            // mapper functions and left as plain lists.
                            DlpComponentType.PRODUCT_CAROUSEL.type -> {
                                val data = it.data as DlpChannelDataModel

                                ComponentUiModel(
                                    data = DynamicChannelDataModel2(
                                        dynamicChannelId = data.id,
                                        dynamicChannelTitle = data.title,
                                        products = data.products.map { item ->
                                            DlpProductUiModel(
                                                productId = item.productId.intOrZero(),
                                                productName = item.productName,
                                                productUrlImage = item.productUrlImage,
                                                productPrice = item.productPrice,
                                                productStock = item.productStock.intOrZero(),
                                                remainingQty = item.remainingQty.intOrZero(),
                                                limitQuantity = item.limitQuantity.intOrZero(),
                                                productFavorite = item.productFavorite,
                                                isTwentyOne = item.isTwentyOne,
                                                productInventoryDiscountId = item.productInventoryDiscountId.intOrZero(),
                                                productDiscountPrice = item.productDiscountPrice,
                                                productDiscountPercentage = item.productDiscountPercentage,
                                                productDiscountStock = item.productDiscountStock.intOrZero(),
                                                productDiscountDailyQuota = item.productDiscountDailyQuota.intOrZero(),
                                                productGrammationLabel = item.productGrammationLabel,
                                                availableOnAndroid = item.availableOnAndroid,
                                                productWeight = item.productWeight,
                                                astroCoin = item.astroCoin.intOrZero(),
                                                inventoryDiscountTierLabel = item.inventoryDiscountTierLabel,
                                                productLabels = item.productLabels,
                                                productLabel = item.productLabel,
                                                isProductVariant = item.isProductVariant,
                                                variantRelativeProductIds = item.variantRelativeProductIds,
                                                brandId = item.brandId,
                                                categoryIds = item.categoryIds,
                                                masterVariants = item.masterVariants.map { v ->
                                                    v.toMasterVariantItem()
                                                },
                                                masterVariantVariants = item.masterVariantVariants.map { item ->
                                                    item.toProductVariant()
                                                },
                                                variantIds = item.variantIds,
                                            )
                                        }.toImmutableList()
                                    ),
                                    id = it.id,
                                    type = it.type,
                                )
                            }


                            // Each tab becomes a CategoryItem. A null tab entry still produces a
                            // tab, with an empty name, an id from intOrZero on null, and
                            // isTwentyOne set to false.
                            DlpComponentType.PRODUCT_TABBING.type -> {
                                val data = it.data as ProductTabbingDataModel

                                ComponentUiModel(
                                    data = ProductTabbingUiModel(
                                        tabs = data.items.map { item ->
                                            CategoryItem(
                                                categoryName = item?.name.orEmpty(),
                                                categoryId = item?.id.intOrZero(),
                                                isTwentyOne = item?.isTwentyOne ?: false
                                            )
                                        }.toImmutableList(),
                                    ),
                                    id = it.id,
                                    type = it.type
                                )
                            }


                            else -> null
                        }
                    }.toImmutableList()
            )


            // favoriteState receives the navigation effect, which pairs the page title with the
            // built component list. An empty component list, or one where every entry was filtered
            // out, is still published as a navigation.
            viewModel.favoriteState.value = UiEffect.Navigate(dynamicLandingPageDataModel.title, state)
        }.onFailure { error ->
            val msg = error.getDisplayMessage()

            // Failures are not retried. The only output is a toast holding the message from
            // getDisplayMessage.
            viewModel.favoriteState.value = UiEffect.ShowToast(msg)

        }
    }
}
