/*
 * Int consumer that ignores its value, the default for onPageIndexChange.
 */
package app.search.ui

object NoOpPageIndexConsumer : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
