package com.fendavel.shop.feature.order.presentation.details

/** Hands the driver card's image tap (image, note) on to the order detail's two-string callback. */
class PairChangedAction(
    private val onPairChanged: (String, String) -> Unit
) : (String, String?) -> Unit {
    override fun invoke(image: String, note: String?) {
        onPairChanged(image, note.orEmpty())
    }
}
