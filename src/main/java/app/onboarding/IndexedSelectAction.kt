/*
 * Binds an index into a no-argument callback that passes index + 1, so index 0 reports 1.
 */
package app.onboarding

public class IndexedSelectAction(
    private val index: Int,
    private val onSelect: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(index + 1)
    }
}
