/*
 * Singleton callback taking an Int and PwpContent; ignores both, returns Unit.
 */
package app.category.ui

import app.activitysheet.PwpContent

internal object IntObjectConsumerH : Function2<Int, PwpContent, Unit> {
    override fun invoke(p1: Int, p2: PwpContent) {}
}
