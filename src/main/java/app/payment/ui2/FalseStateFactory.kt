package app.payment.ui2

import androidx.compose.runtime.MutableState
import app.util.SdkUtils

/**
 * Compose state factory that creates a MutableState(false).
 */
object FalseStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        // False is only the starting value; callers may change it afterward.
        return SdkUtils.rememberMutableState(false)
    }
}
