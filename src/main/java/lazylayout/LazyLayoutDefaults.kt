package lazylayout

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapperLayoutInfo as LazyLayoutInfo

@OptIn(ExperimentalSnapperApi::class)
object LazyLayoutDefaults {

    /**
     * First clamps to within one of current, then to item bounds. Example: current 5, visible 9,
     * 10 items gives 6. Zero items makes coerceIn throw.
     */
    object VisibleIndexClamp : (LazyLayoutInfo, Int, Int) -> Int {
        /**
         * Clamps the index of the visible item in a lazy layout.
         * It ensures that the index is within the bounds of the current index and the previous/next index,
         * and within the items of the layout.
         */
        override operator fun invoke(
            layoutInfo: LazyLayoutInfo,
            currentIndex: Int,
            visibleIndex: Int,
        ): Int =
            visibleIndex.coerceIn(currentIndex - 1, currentIndex + 1).coerceIn(0, layoutInfo.totalItemsCount - 1)
    }

    /**
     * This is the default visible index clamp for lazy layouts.
     */
    val visibleIndexClamp: VisibleIndexClamp = VisibleIndexClamp
}
