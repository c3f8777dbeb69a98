/*
 * Function object that runs its wrapped action each time it is invoked.
 */
package app.category.grid

class ActionRunner(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
