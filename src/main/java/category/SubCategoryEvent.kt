/*
 * Two event kinds: Refresh, and LoadMore carrying a message string.
 */
package category

sealed class SubCategoryEvent {
    class Refresh : SubCategoryEvent()
    class LoadMore(val message: String) : SubCategoryEvent()
}
