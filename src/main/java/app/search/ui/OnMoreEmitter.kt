/*
 * Sends SearchEvent.OnScanClick to the onEvent callback each time it is invoked.
 */
package app.search.ui

class OnMoreEmitter(
    private val onEvent: (SearchEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(SearchEvent.OnScanClick)
    }

}
