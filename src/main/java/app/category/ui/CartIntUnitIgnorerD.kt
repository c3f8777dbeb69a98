/*
 * Receives a position with its PwpContent and discards both on every call.
 */
package app.category.ui

import app.activitysheet.PwpContent

internal object CartIntUnitIgnorerD : (Int, PwpContent) -> Unit {
    override fun invoke(position: Int, pwpContent: PwpContent) {}
}
