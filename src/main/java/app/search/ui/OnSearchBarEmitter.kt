/*
 * Sends SearchEvent.OnSearchBarClick to onEvent and ignores the index argument it receives.
 */
package app.search.ui

class OnSearchBarEmitter(
    private val onEvent: (SearchEvent) -> Unit
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        onEvent(SearchEvent.OnSearchBarClick)
    }

}
