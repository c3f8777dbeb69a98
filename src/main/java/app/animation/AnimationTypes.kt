package app.animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter as vectorConverterOf

/** Animation state, vectors and converters of Compose animation-core under the names the helpers use. */
typealias AnimState<T, V> = AnimationState<T, V>
typealias AnimVector = AnimationVector
typealias Vector1D = AnimationVector1D
typealias VectorConverter = TwoWayConverter<Any?, AnimationVector>

object VectorConverters {
    val floatConverter: TwoWayConverter<Float, AnimationVector1D> = Float.vectorConverterOf
}
