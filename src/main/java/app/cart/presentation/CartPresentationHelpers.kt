package app.cart.presentation

import app.cart.model.Loyalty
import app.shop.mapper.ModelMappers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Loyalty items of the virtual hub (ModelMappers.isVirtualHubInfo, in the extension form its callers use) go to the special list. */
internal fun Loyalty.isVirtualHubInfo(): Boolean = ModelMappers.isVirtualHubInfo(this)

/** Puts [item] in place of the first element that [predicate] matches, or adds it at the end. */
internal fun <T> MutableList<T>.addNewProduct(item: T, predicate: (T) -> Boolean) {
    val index = indexOfFirst(predicate)
    if (index >= 0) set(index, item) else add(item)
}

/** Collects this flow in [scope], handing every value to [action]. */
internal fun <T> Flow<T>.launchCollection(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch { collect { action(it) } }
