/*
 * Stores each Float it is called with into the held MutableState, replacing the previous value for
 * its readers.
 */
package app.banner

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SetFloatStateLambda(private val state: MutableState<Float>) :
    Lambda<Unit>(1),
    Function1<Float, Unit> {
    override fun invoke(value: Float) {
        val newValue = value
        state.value = newValue
    }
}
