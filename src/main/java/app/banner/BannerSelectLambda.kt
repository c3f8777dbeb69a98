/*
 * Handles a banner click. It subtracts the start offset from the pager's current page and passes
 * that difference, with the banner list size, to a helper that gives an index. The banner looked
 * up at that index is then passed to onBannerClick.
 */
package app.banner

import a0.t_2
import androidx.compose.runtime.State
import com.fendavel.shop.data.campaign.model.BannerDataModel
import kotlin.jvm.internal.Lambda
import lazylayout.PagerState
import z70.y_2

class BannerSelectLambda(
    private val pagerState: PagerState,
    private val pageOffset: Int,
    private val onBannerClick: (BannerDataModel) -> Unit,
    private val bannersState: State<List<BannerDataModel>>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Maps the pager page, counted from the start offset, onto a banner index
        val index = t_2.P(
            pagerState.currentPage - pageOffset,
            bannersState.value.size
        )
        val banner = y_2.W1(index, bannersState.value)
        // A null lookup result drops the click silently.
        if (banner != null) {
            onBannerClick(banner)
        }
    }
}
