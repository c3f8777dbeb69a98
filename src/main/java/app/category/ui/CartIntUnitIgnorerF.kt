/*
 * Singleton matching (Int, PwpContent) -> Unit whose invoke returns at once.
 */
package app.category.ui

import app.activitysheet.PwpContent

internal object CartIntUnitIgnorerF : (Int, PwpContent) -> Unit {
    override fun invoke(position: Int, pwpContent: PwpContent) {}
}
