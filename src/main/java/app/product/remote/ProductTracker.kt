/*
 * Declares product analytics hooks, none suspending or returning a value, plus a switch to enable
 * tracking and a call to clear the session. Single-product events pass a list position with the
 * product and either a category or a quantity. List events pass whole product or banner lists.
 */
package app.product.remote

import com.fendavel.shop.data.product.model.CategoryDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse

interface ProductTracker {
    fun setTrackingEnabled(enabled: Boolean)
    fun clearTrackingSession()
    
    // Basic Product Tracking
    fun trackProductView(position: Int, category: CategoryDataModel, product: ProductDataModel)
    /**
     * Cart events take a quantity and a String cart id but no category.
     */
    fun trackAddToCart(position: Int, qty: Int, product: ProductDataModel, cartId: String)
    fun trackRemoveFromCart(position: Int, qty: Int, product: ProductDataModel, cartId: String)
    fun trackWishlistAdd(position: Int, category: CategoryDataModel, product: ProductDataModel)
    fun trackPromotionClick(position: Int, category: CategoryDataModel, product: ProductDataModel)
    
    fun trackProductSelect(position: Int, category: CategoryDataModel, product: ProductDataModel)
    fun trackProductDetailView(position: Int, category: CategoryDataModel, product: ProductDataModel)
    fun trackVariantSelect(position: Int, qty: Int, product: ProductDataModel)
    
    fun trackListView(banners: List<CategoryBannerResponse.Content>, isMegahub: Boolean)
    fun trackCategoryListView(category: CategoryDataModel, products: List<ProductDataModel>)
    /**
     * Has the same parameters as trackListView, and trackCategoryImpressions matches
     * trackCategoryListView, so implementations can tell each pair apart only by which method is
     * called.
     */
    fun trackSearchResults(banners: List<CategoryBannerResponse.Content>, isMegahub: Boolean)
    fun trackCategoryImpressions(category: CategoryDataModel, products: List<ProductDataModel>)
    
    // Category related
    fun trackCategoryProductClick(pageSource: Int, category: CategoryDataModel, product: ProductDataModel)
    
    // Product Impressions
    fun trackProductListImpressions(pageSource: Int, products: List<ProductDataModel>)
}
