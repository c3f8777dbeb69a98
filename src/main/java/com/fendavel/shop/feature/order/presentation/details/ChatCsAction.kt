/*
 * No-argument callback that clears the view model's chat CS state to null and shows a long toast.
 */
package com.fendavel.shop.feature.order.presentation.details

import android.widget.Toast

internal class ChatCsAction(
    private val activity: OrderDetailActivity,
) : () -> Unit {
    override operator fun invoke() {
        activity.viewModel.chatCsState.value = null
        Toast.makeText(activity, "Go to Chat CS", Toast.LENGTH_LONG).show()
    }
}
