/*
 * Sends SearchEvent.OnCloseClick to the onEvent callback each time it is invoked.
 */
package app.search.ui

class OnCloseEmitter(
    private val onEvent: (SearchEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(SearchEvent.OnCloseClick)
    }

}
