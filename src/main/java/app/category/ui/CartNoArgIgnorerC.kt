/*
 * Parameterless () -> Unit object with an empty body and no state.
 */
package app.category.ui

internal object CartNoArgIgnorerC : () -> Unit {
    override fun invoke() {}
}
