/*
 * Each call hides the search by setting the shared visibility state to false.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.MutableState

class HideSearchLambda(
    private val visible: MutableState<Boolean>
) : () -> Unit { // kotlin.jvm.functions.Function0

    override operator fun invoke() {
        visible.value = false
    }
}
