package app.shop.util

import android.content.Context
import android.content.Intent
import com.fendavel.shop.data.campaign.network.model.response.Content

/**
 * The screen intents that the feature hubs hand out (SlotProvider, FeatureScreen). The screens
 * live in the feature modules, so they are named, not linked.
 */
class ShopUtils {
    /** The global fallback: the maintenance / unexpected-error screen. */
    fun toIntent(context: Context): Intent =
        Intent().setClassName(context, "com.fendavel.shop.feature.global.unexpected.UnexpectedActivity")

    /** The product page of [productId]; [isSuperProduct] picks the super (megahub) stock. */
    fun createIntentWithSource(context: Context, productId: Int, productGrammation: String, isSuperProduct: Boolean): Intent =
        Intent().setClassName(context, "com.fendavel.shop.feature.product.pdp.view.presentation.activity.ProductDetailPageActivity")
            .putExtra("productId", productId)
            .putExtra("productGrammation", productGrammation)
            .putExtra("isSuper", isSuperProduct)

    /** The products similar to a product: those of its category [categoryId]; [isSuper] picks the super (megahub) stock. */
    fun createSimilarProductIntent(context: Context, categoryId: Int, isSuper: Boolean): Intent =
        Intent().setClassName(context, "com.fendavel.shop.feature.product.pdp.view.presentation.activity.SimilarProductActivity")
            .putExtra("category_id", categoryId)
            .putExtra("is_super", isSuper)

    /** The product list of category [categoryId] under [title], stocked from [locationId]. */
    fun createCategoryIntent(context: Context, categoryId: Int, title: String?, locationId: Int): Intent =
        Intent().setClassName(context, "com.fendavel.shop.feature.product.category.view.activity.ProductCategoryActivity")
            .putExtra("category_id", categoryId)
            .putExtra("title", title)
            .putExtra("location_id", locationId)

    /** The product detail of a purchase-with-purchase product, with the campaign offer it is bought under. */
    fun createPwpProductIntent(context: Context, productId: Int, content: Content, isAYFVsmEnabled: Boolean): Intent =
        Intent().setClassName(context, "com.fendavel.shop.feature.product.pdp.view.presentation.activity.ProductDetailPageActivity")
            .putExtra("productId", productId)
            .putExtra("content", content)
            .putExtra("isAYFVsmEnabled", isAYFVsmEnabled)

    /**
     * The product list of category (or, with [isCatalogue], catalogue) [categoryId], stocked from
     * [locationId]; [isSuper] picks the super (megahub) home's stock.
     */
    fun createIntent(context: Context, categoryId: Int?, locationId: Int?, isSuper: Boolean, isCatalogue: Boolean): Intent =
        Intent().setClassName(context, "com.fendavel.shop.feature.product.category.view.activity.ProductCategoryActivity")
            .putExtra("category_id", categoryId ?: 0)
            .putExtra("location_id", locationId ?: 0)
            .putExtra("is_super", isSuper)
            .putExtra("is_catalogue", isCatalogue)

    /** The product page of loyalty reward [productId], stocked from [productLocation], in redeem [status]. */
    fun createLoyaltyProductIntent(context: Context, productId: Int, productLocation: Int, status: String): Intent =
        Intent().setClassName(context, "com.fendavel.shop.feature.product.pdp.view.presentation.activity.ProductDetailPageActivity")
            .putExtra("productId", productId)
            .putExtra("productLocation", productLocation)
            .putExtra("status", status)

    /** The customer's favourite (wishlist) products. */
    fun createFavoritesIntent(context: Context): Intent =
        Intent().setClassName(context, "com.fendavel.shop.feature.product.wishlist.view.WishlistActivity")

    /** The promo landing page of [slug]. */
    fun createDynamicLandingIntent(context: Context, slug: String): Intent =
        Intent().setClassName(context, "com.fendavel.shop.feature.product.dlp.presentation.ui.DynamicLandingPageActivity")
            .putExtra("slug", slug)
}
