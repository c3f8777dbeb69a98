/*
 * Callback taking a position and a PwpContent whose invoke body is empty.
 */
package app.category.ui

import app.activitysheet.PwpContent

internal object CartIntUnitIgnorer : (Int, PwpContent) -> Unit {
    override fun invoke(position: Int, pwpContent: PwpContent) {}
}
