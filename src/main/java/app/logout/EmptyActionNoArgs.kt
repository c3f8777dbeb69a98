/*
 * Another no-argument callback that does nothing, serving as a separate default.
 */
package app.logout

internal object EmptyActionNoArgs : () -> Unit {
    override fun invoke() {}
}
