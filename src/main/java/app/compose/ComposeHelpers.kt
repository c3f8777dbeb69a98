package app.compose

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

object ComposeHelpers {
    /** A text range packed as start in the high and end in the low 32 bits. */
    fun textRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

    /** A state that always holds the latest [value]. */
    @Composable
    fun <T> rememberLatest(value: T): State<T> = rememberUpdatedState(value)

    /** A new vector holding the same components. */
    fun copyVector(vector: AnimationVector): AnimationVector = when (vector) {
        is AnimationVector1D -> AnimationVector1D(vector.value)
        is AnimationVector2D -> AnimationVector2D(vector.v1, vector.v2)
        is AnimationVector3D -> AnimationVector3D(vector.v1, vector.v2, vector.v3)
        is AnimationVector4D -> AnimationVector4D(vector.v1, vector.v2, vector.v3, vector.v4)
        else -> throw IllegalArgumentException("Unknown vector $vector")
    }
}
