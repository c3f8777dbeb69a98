/*
 * Wraps a plain lambda in a named function object; invoking it simply runs that lambda once.
 */
package placescreen

class ActionWrapper(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
