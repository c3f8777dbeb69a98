/*
 * Passes the specs' items and the optional onSpecClick to ProductSpecsList with a null modifier
 * argument and 1 as defaults, unless the 81/16 skip check returns early.
 */
package app.campaign.ui

import kotlin.jvm.internal.Lambda
import productmodel.ProductSpecs
import productui.SpecAction

class ProductSpecsItem(
    private val specs: ProductSpecs,
    private val onSpecClick: Function1<SpecAction, Unit>?,
    private val flags: Int
) : Lambda<Unit>(3), Function3<c0.d_2, u0.j_2, Int, Unit> {
    override fun invoke(itemScope: c0.d_2, composer: u0.j_2, changed: Int) {
        if ((changed and 81) == 16 && composer.i()) {
            composer.E()
            return
        }
        u0.d0_2.a_5
        val specs = specs
        val specList = specs.items
        val onSpecClick = onSpecClick
        // Moves flags bits 10-12 down to bits 7-9. For example, flags 1024 gives 1024 shr 3 = 128.
        val changed2 = (flags shr 3) and 896
        ProductSpecsList(changed2 or 64, 1, composer, null, specList, onSpecClick)
    }
}
