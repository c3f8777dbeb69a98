/*
 * A no-argument callback that does nothing, used as a default handler.
 */
package app.logout

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
