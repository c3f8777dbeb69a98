/*
 * Reruns DescriptionContent with its stored arguments and ignores the incoming changed value. It
 * first sets bit 0 on changedFlags, so 4 becomes 5 before c20.h.R.
 */
package app.campaign.ui

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ProductDescriptionLambda(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val description: String
) : Lambda<Unit>(2), Function2<u0.j_2, Int, Unit> {
    override fun invoke(composer: u0.j_2, changed: Int) {
        DescriptionContent(c20.h.R(changedFlags or 1), defaultFlags, composer, modifier, description)
    }
}
