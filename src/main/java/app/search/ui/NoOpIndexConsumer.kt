/*
 * Int consumer that ignores its value, the default for onCategoryIndexChange.
 */
package app.search.ui

object NoOpIndexConsumer : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
