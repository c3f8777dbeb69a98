/*
 * Stores each rating model it receives in csatRating, replacing the previous value, so the latest
 * call wins.
 */
package chat.ui

import com.fendavel.shop.data.chat.model.CsatRatingDataModel
import androidx.compose.runtime.MutableState

class CsatRatingUpdater(
    private val csatRating: MutableState<CsatRatingDataModel>
) : (CsatRatingDataModel) -> Unit {
    override fun invoke(model: CsatRatingDataModel) {
        csatRating.value = model
    }
}
