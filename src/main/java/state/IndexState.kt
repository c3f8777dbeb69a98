/*
 * Holds an index in state created from the given starting value and reports the current index of
 * the held holder.
 */
package state

import app.util.SdkUtils

class IndexState(
    index: Int,
    val predicate: (IndexHolder) -> Boolean
) : IndexProvider {

    private val state = SdkUtils.rememberMutableState(initial = IndexHolder(index))

    override fun getIndex(): Int = state.value.index
}
