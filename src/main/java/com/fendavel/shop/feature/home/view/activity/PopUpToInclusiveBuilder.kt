/*
 * Builds a navigation popUpTo option that is inclusive, so the target destination is popped as
 * well.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveBuilder : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
