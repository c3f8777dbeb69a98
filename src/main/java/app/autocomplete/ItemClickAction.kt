/*
 * Forwards each clicked keyword unchanged to the wrapped onClick callback.
 */
package app.autocomplete

internal class ItemClickAction(
    private val onClick: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(keyword: String) {
        onClick(keyword)
    }
}
