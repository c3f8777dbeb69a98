package app.cart.ui4

import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse

// It will do nothing
internal val NoopContentCallbackOne: (CategoryBannerResponse.Content) -> Unit = { }
