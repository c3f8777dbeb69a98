/*
 * Boolean callback that ignores its value, used as a do-nothing default.
 */
package app.category.grid

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
