/*
 * Lays out a column with a header row built from title and onRetry, followed by a padded,
 * background-coloured grid of the products. The layout node is set up first, then the header is
 * added, then onItemsChange is given the items, and last the grid is added. The grid's item
 * content comes from ProductGridContent, which receives the quantity bounds, the cart and tap
 * callbacks, and two index values.
 */
package app.loyalty.ui

import app.layout.z_2
import androidx.appcompat.widget.b1_2
import app.loyalty4.LoyaltyLabelRow
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel
import com.fendavel.shop.data.loyalty.model.ProductModel
import theme.AppColors
import theme.AppTheme
import theme.ThemeAccess
import u0.d_2
import u0.j_2
import u0.s2_2
import ui.model.ProductUiModel
import kotlinx.collections.immutable.ImmutableList

class ProductListSection(
    private val modifier: androidx.compose.ui.e_2,
    private val title: String,
    private val onRetry: () -> Unit,
    private val gridColumns: Int,
    private val onItemsChange: (List<ProductModel>) -> Unit,
    private val items: ImmutableList<ProductModel>,
    private val minQuantity: Int?,
    private val maxQuantity: Int?,
    private val onCartModify: (CartModifyModel, Loyalty) -> Unit,
    private val onProductTap: (ProductUiModel) -> Unit,
    private val spacing: Int
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // When the changed bits masked by 11 equal 2 and composer.i() is true, composer.E() is
        // called and nothing below runs. Any other value, such as changed = 0, goes on to the full
        // body.
        if ((changed and 11) == 2) {
            if (composer.i()) {
                composer.E()
                return
            }
        }

        val columnModifier = androidx.compose.foundation.layout.f_2.e(modifier)

        composer.v(-483455358)
        val measurePolicy = b0.r_2.a(b0.e_2.c, g1.a_2.a_3.m, composer)
        composer.v(-1323940314)
        val groupHash = b90.j_2.K(composer)
        val localMap = composer.n()
        val factory = a2.e_2.a_2.b_5
        val layoutLambda = y1.r_2.c(columnModifier)

        // The body runs only when composer.j() is a d_2. Otherwise b90.j_2.R() is called and a
        // NullPointerException is thrown, so nothing is added.
        if (composer.j() !is d_2) {
            b90.j_2.R()
            throw NullPointerException()
        } else {
            composer.C()
            // The same f() result also forces the a8.a_2.m call below, so the l(factory) path
            // always writes the group hash.
            if (composer.f()) {
                composer.l(factory)
            } else {
                composer.o()
            }

            j0.b_2.p(composer, measurePolicy, a2.e_2.a_2.f_4)
            j0.b_2.p(composer, localMap, a2.e_2.a_2.e_4)
            val setter = a2.e_2.a_2.i
            // groupHash is written when f() holds or when composer.w() differs from it, so an
            // unchanged hash is not written again.
            if (composer.f() || composer.w() != groupHash) {
                a8.a_2.m(groupHash, composer, groupHash, setter)
            }

            b1_2.k(0, layoutLambda, s2_2(composer), composer, 2058660585)

            // The first argument combines gridColumns shifted right by 21 and masked with 0x70,
            // and gridColumns masked with 0x380. For gridColumns = 3 both parts are 0, so 0 is
            // passed.
            LoyaltyLabelRow.header(
                ((gridColumns shr 21) and 0x70) or (gridColumns and 0x380),
                1,
                composer,
                null, title, onRetry
            )

            // onItemsChange receives the whole items list each time this body runs, before the
            // grid is added.
            onItemsChange.invoke(items)

            val companion = androidx.compose.ui.e_2.a_2.c
            val gridSpacing = 16f
            // The 16f value pads the grid here and below sets both spacing arguments of d0.g_2.a.
            val paddedModifier = androidx.compose.foundation.layout.e_2.f(companion, gridSpacing)

            ThemeAccess.colors(AppTheme, composer)
            val backgroundModifier = androidx.compose.foundation.c_2.c(paddedModifier, AppColors.background)
            // ProductGridContent gets minQuantity and maxQuantity as firstCount and secondCount,
            // gridColumns as startIndex, and spacing as endIndex.
            d0.g_2.a(
                d0.b_2.a_2(3),
                backgroundModifier,
                null,
                null,
                false,
                b0.e_2.i(gridSpacing),
                b0.e_2.i(gridSpacing),
                null,
                false,
                ProductGridContent(items, minQuantity, maxQuantity, onCartModify, onProductTap, gridColumns, spacing),
                composer,
                1769472,
                0x19C
            )

            // z_2.k(composer) runs last, after the grid call, and only on the d_2 branch.
            z_2.k(composer)
        }
    }
}
