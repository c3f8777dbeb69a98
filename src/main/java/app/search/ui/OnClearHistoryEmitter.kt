/*
 * Sends SearchEvent.OnClearHistoryClick to the onEvent callback each time it is invoked.
 */
package app.search.ui

class OnClearHistoryEmitter(
    private val onEvent: (SearchEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(SearchEvent.OnClearHistoryClick)
    }

}
