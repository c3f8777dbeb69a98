/*
 * Content that runs the 11/2 skip check, reads u0.d0_2.a_5 and emits nothing else.
 */
package app.campaign.ui

import kotlin.jvm.internal.Lambda

object EmptyPlaceholderLambda : Lambda<Unit>(2), Function2<u0.j_2, Int, Unit> {
    override fun invoke(composer: u0.j_2, changed: Int) {
        if ((changed and 11) == 2 && composer.i()) {
            composer.E()
            return
        }
        u0.d0_2.a_5
    }
}
