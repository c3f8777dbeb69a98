/*
 * Constraint block that pins a child to all four parent edges, centring it.
 */
package account.address.ui

import androidx.constraintlayout.compose.ConstrainScope

internal val BannerConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
