/*
 * A shared do-nothing click handler, used as Badge's default onClick.
 */
package app.badge

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
