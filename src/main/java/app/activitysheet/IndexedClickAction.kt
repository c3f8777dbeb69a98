/*
 * Click handler that reports its fixed index to onChanged first, then runs onClick.
 */
package app.activitysheet

class IndexedClickAction(
    private val index: Int,
    private val onClick: () -> Unit,
    private val onChanged: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onChanged(index)
        onClick()
    }
}
