/*
 * Page-change callback that ignores the index it receives.
 */
package app.onboarding

object IgnorePageChange : (Int) -> Unit {
    override fun invoke(pageIndex: Int) {
        // do nothing
    }
}
