/*
 * Function that reads the current value from a held MutableState of String.
 */
package welrotra.bottomsheet

import androidx.compose.runtime.MutableState

class SubtitleStateReader(private val subtitleState: MutableState<String>) : Function0<String> {
  override fun invoke(): String = this.subtitleState.value
}
