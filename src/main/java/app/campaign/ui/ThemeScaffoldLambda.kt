/*
 * Ignores themeAccess and, unless the 81/16 skip check returns early, composes
 * ProductScreenContent with four nulls, 0 and mask 15.
 */
package app.campaign.ui

import kotlin.jvm.internal.Lambda
import theme.ThemeAccess

object ThemeScaffoldLambda : Lambda<Unit>(3), Function3<ThemeAccess, u0.j_2, Int, Unit> {
    override fun invoke(themeAccess: ThemeAccess, composer: u0.j_2, changed: Int) {
        if ((changed and 81) == 16 && composer.i()) {
            composer.E()
            return
        }
        u0.d0_2.a_5
        ProductScreenContent(null, null, null, null, composer, 0, 15)
    }
}
