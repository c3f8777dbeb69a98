/*
 * True only if the last item from i().e() has index i().b() minus one; an empty list gives false.
 */
package app.cart.ui4

import c0.k0_2

class IsLastPageLambda(private val pagerState: k0_2) : () -> Boolean {
    override fun invoke(): Boolean =
        pagerState.i().e().lastOrNull()
            ?.let { it.index == pagerState.i().b() - 1 } == true
}
