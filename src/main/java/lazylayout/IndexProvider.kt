package lazylayout

/**
 * Provides the index of the currently visible item in a lazy layout.
 */
interface IndexProvider {
    /**
     * StateIndexProvider answers this with the pager's current page.
     */
    fun currentIndex(): Int
}
