package com.fendavel.shop.core.ktutil.callback

/**
 * Implemented by the activity that hosts the product screens: the screens call it to keep the
 * host's cart badge and cart count current.
 */
interface ProductInterface {
    fun updateCartBadge(isLoading: Boolean, isSuper: Boolean)

    fun refreshCartCount(isSuper: Boolean)

    /** Shows or hides the host's loading indicator. */
    fun showLoading(isLoading: Boolean)
}
