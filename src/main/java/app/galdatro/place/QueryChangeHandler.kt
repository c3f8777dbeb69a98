/*
 * Stores each query in viewModel.searchQuery before passing it to the wrapped onQueryChange.
 */
package app.galdatro.place

internal class QueryChangeHandler(
    private val viewModel: SearchPlaceViewModel,
    private val onQueryChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.searchQuery.value = query
        onQueryChange(query)
    }
}
