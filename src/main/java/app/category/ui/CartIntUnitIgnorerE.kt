/*
 * Empty callback of position and PwpContent, so calling it changes nothing.
 */
package app.category.ui

import app.activitysheet.PwpContent

internal object CartIntUnitIgnorerE : (Int, PwpContent) -> Unit {
    override fun invoke(position: Int, pwpContent: PwpContent) {}
}
