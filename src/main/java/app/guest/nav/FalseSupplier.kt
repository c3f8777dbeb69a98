/*
 * A shared supplier that takes no arguments and always answers false.
 */
package app.guest.nav

internal object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
