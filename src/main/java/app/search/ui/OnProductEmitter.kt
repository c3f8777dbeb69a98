/*
 * Wraps the given product id in SearchEvent.OnProductClick and sends it to onEvent.
 */
package app.search.ui

class OnProductEmitter(
    private val onEvent: (SearchEvent) -> Unit
) : (Int) -> Unit {

    override fun invoke(product: Int) {
        onEvent(SearchEvent.OnProductClick(product))
    }

}
