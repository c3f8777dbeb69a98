/*
 * Stores each new query in the view model's searchText before passing it on to the wrapped
 * callback.
 */
package app.galdatro.place

class UpdateQueryCallback(
    private val viewModel: EditModeSearchPlaceViewModel,
    private val callback: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        viewModel.searchText.value = query
        callback(query)
    }
}
