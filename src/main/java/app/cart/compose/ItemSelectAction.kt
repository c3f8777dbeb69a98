/*
 * Click action that reports a banner item together with its one-based position among the banner's
 * images.
 */
package app.cart.compose

import app.dlp.ui.BannerImageItem
import app.dlp.ui.BannerImageUiModel

class ItemSelectAction(val index: BannerImageUiModel, val channelId: BannerImageItem, val onSelect: (Int, BannerImageItem) -> Unit): () -> Unit {
    override fun invoke() {
        // An item missing from the list gives 0.
        val position = index.images.indexOf(channelId) + 1
        onSelect(position, channelId)
    }

}
