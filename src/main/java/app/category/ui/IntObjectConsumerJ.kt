/*
 * Two-argument singleton callback (Int, PwpContent) with an empty body.
 */
package app.category.ui

import app.activitysheet.PwpContent

internal object IntObjectConsumerJ : Function2<Int, PwpContent, Unit> {
    override fun invoke(p1: Int, p2: PwpContent) {}
}
