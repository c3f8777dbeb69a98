/*
 * Sends SearchEvent.OnDismissClick to the onEvent callback each time it is invoked.
 */
package app.search.ui

class OnSearchEventEmitter(
    private val onEvent: (SearchEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(SearchEvent.OnDismissClick)
    }

}
