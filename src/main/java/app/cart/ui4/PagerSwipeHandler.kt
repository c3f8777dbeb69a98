package app.cart.ui4

import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import app.product.ui.ImmutableData
import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse
import lazylayout.PagerState
import kotlinx.coroutines.launch

/**
 * Used as the drag callback. Only the first drag event with a non-zero amount in a gesture
 * launches a coroutine, so one gesture moves at most one page.
 */
class PagerSwipeHandler(
    val scope: kotlinx.coroutines.CoroutineScope,
    val pagerState: PagerState,
    val bannerList: ImmutableData<List<CategoryBannerResponse.Content>>
) : Function2<PointerInputChange, Float, Unit> {

    private var handledPointerId: PointerId? = null

    override fun invoke(change: PointerInputChange, dragAmount: Float) {

        if (dragAmount == 0f || change.id == handledPointerId) return
        handledPointerId = change.id

        // A negative amount means the finger moved left. A zero amount does nothing.
        if (dragAmount < 0) {
            // Swipe Left -> Next
            scope.launch {
                ModulePositions.CategoryBannerAutoScrollNext(pagerState, bannerList)
            }
        } else if (dragAmount > 0) {
            // Swipe Right -> Previous
            scope.launch {
                ModulePositions.CategoryBannerAutoScrollPrevious(pagerState, bannerList)
            }
        }
    }
}
