/*
 * Stateless (Int, PwpContent) function object that returns without doing any work.
 */
package app.category.ui

import app.activitysheet.PwpContent

internal object CartIntUnitIgnorerC : (Int, PwpContent) -> Unit {
    override fun invoke(position: Int, pwpContent: PwpContent) {}
}
