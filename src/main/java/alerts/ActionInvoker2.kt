/*
 * Turns a no-argument action into an Int-taking function that ignores its Int argument.
 */
package alerts

class ActionInvoker2(val action: () -> Unit) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        action()
    }
}
