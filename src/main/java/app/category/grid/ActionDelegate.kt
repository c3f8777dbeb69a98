/*
 * Function object whose invocation simply runs the wrapped lambda once.
 */
package app.category.grid

class ActionDelegate(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
