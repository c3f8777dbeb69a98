package app.home.viewmodel

import kotlinx.coroutines.CoroutineScope

/** After a cart change on a dynamic channel, the cart bar is loaded again. */
internal class AfterCartChangeCoroutine(
    private val viewModel: DynamicChannelViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadCartState()
    }
}
