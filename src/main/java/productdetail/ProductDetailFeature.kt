package productdetail

import portal.Hub

/** The product-detail hub: the pieces a page (the campaign page) draws around a chosen product. */
interface ProductDetailFeature : Hub {
    fun detailDelegate(): ProductDetailDelegate
}
