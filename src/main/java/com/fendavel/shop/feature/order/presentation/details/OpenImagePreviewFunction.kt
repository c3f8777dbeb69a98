/*
 * Exposes the activity's openDriverPhotos as a two-string function value and passes both arguments
 * through unchanged.
 */
package com.fendavel.shop.feature.order.presentation.details

class OpenImagePreviewFunction(
    private val activity: OrderDetailActivity,
) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        activity.openDriverPhotos(p1, p2)
    }
}
