/*
 * Ignores the Int position and PwpContent passed in and keeps no state.
 */
package app.category.ui

import app.activitysheet.PwpContent

internal object CartIntUnitIgnorerB : (Int, PwpContent) -> Unit {
    override fun invoke(position: Int, pwpContent: PwpContent) {}
}
