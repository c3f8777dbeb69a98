/*
 * Lays out the similar-products screen inside the theme scope by calling l0.d6_2.a with three
 * content blocks, each wrapped through b1.b_2.b under a fixed integer key. The blocks are
 * SimilarTitleContent, SimilarProductScreenContent with the layout callback and product state, and
 * SimilarProductBodyContent with the page's list, cart, pricing and sheet states.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import kotlin.jvm.internal.Lambda
import presentation.CartItemState
import presentation.SimilarProductStateWithPaging
import productcomponent.PricingState
import app.state.ProductDataState
import theme.AstroThemeScope
import u0.j3
import u0.j_2
import u0.p1_2

class SimilarProductThemeContent(
    private val activity: SimilarProductActivity,
    private val onLayoutChanged: (w2.e_2) -> Unit,
    private val productState: p1_2<ProductDataState>,
    private val showCartSheet: p1_2<Boolean>,
    private val isSheetOpen: p1_2<Boolean?>,
    private val similarProductState: p1_2<SimilarProductStateWithPaging>,
    private val cartItemState: p1_2<CartItemState>,
    private val expandedItemIds: p1_2<Set<Int>>,
    private val cartItems: j3<List<CartV1ItemDataModel.CartItem>>,
    private val pricingState: p1_2<PricingState>,
    private val layoutMetrics: p1_2<w2.e_2>,
    private val onRefresh: () -> Unit
) : Lambda<Unit>(3), Function3<AstroThemeScope, j_2, Int, Unit> {

    override fun invoke(it: AstroThemeScope, composer: j_2, changed: Int) {
        // Skip recomposition when the inputs are unchanged
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            // The states are passed on under new names. showCartSheet becomes the body's
            // booleanState, which feeds the list's loading flag, and isSheetOpen becomes
            // isVisibleState, which drives the bottom bar's expanded flag and the keyed effect.
            l0.d6_2.a(
                b90.j_2.f0(b90.j_2.w0(androidx.compose.ui.e_2.a_2.c)),
                null,
                b1.b_2.b(composer, 1888330870, SimilarTitleContent(activity)),
                b1.b_2.b(
                    composer, 24114039,
                    SimilarProductScreenContent(onLayoutChanged, productState, activity)
                ),
                null,
                null,
                0,
                false,
                null,
                false,
                null,
                0.0f,
                0L,
                0L,
                0L,
                0L,
                0L,
                b1.b_2.b(
                    composer, -674525329,
                    SimilarProductBodyContent(
                        activity,
                        showCartSheet,
                        isSheetOpen,
                        similarProductState,
                        cartItemState,
                        expandedItemIds,
                        cartItems,
                        pricingState,
                        layoutMetrics,
                        onRefresh
                    )
                ),
                composer,
                3456,
                12582912,
                131058
            )
        }
    }
}
