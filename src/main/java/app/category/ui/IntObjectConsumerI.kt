/*
 * Stateless Int and PwpContent callback whose invocation has no effect.
 */
package app.category.ui

import app.activitysheet.PwpContent

internal object IntObjectConsumerI : Function2<Int, PwpContent, Unit> {
    override fun invoke(p1: Int, p2: PwpContent) {}
}
