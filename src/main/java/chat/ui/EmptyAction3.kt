/*
 * A click callback that does nothing. Being an object, every use shares one instance.
 */
package chat.ui

object EmptyAction3 : () -> Unit {
    override fun invoke() { /* no-op */
    }
}
