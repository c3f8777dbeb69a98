/*
 * Do-nothing default for StarRatingBar's onRatingChange; the tapped rating is discarded.
 */
package chat.ui

import com.fendavel.shop.data.chat.model.CsatRatingDataModel

internal object NoOpRatingConsumer : (CsatRatingDataModel) -> Unit {
    override fun invoke(rating: CsatRatingDataModel) {
    }
}
