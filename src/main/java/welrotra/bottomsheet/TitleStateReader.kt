/*
 * Function returning the held MutableState's current String value when invoked.
 */
package welrotra.bottomsheet

import androidx.compose.runtime.MutableState

class TitleStateReader(private val titleState: MutableState<String>) : Function0<String> {
  override fun invoke(): String = this.titleState.value
}
