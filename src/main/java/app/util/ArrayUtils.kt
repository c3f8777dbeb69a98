package app.util

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.shimmer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlin.reflect.KClass

/** Small collection, flow and layout helpers shared by several screens. */
object ArrayUtils {
    @JvmStatic fun lastIndex(list: List<*>): Int = list.lastIndex

    /** [value] folded into 0 until [size], also for negative values: (-1, 5) -> 4. */
    @JvmStatic fun wrapIndex(value: Int, size: Int): Int = Math.floorMod(value, size)

    @JvmStatic fun <T> createStateFlow(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)

    suspend fun <T> awaitFirst(flow: Flow<T>): T = flow.first()

    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

    @JvmStatic fun <T> wrapFlow(flow: Flow<T>): Flow<T> = flow

    /** Suspends until the next frame is drawn. */
    suspend fun awaitIdle() {
        withFrameNanos { }
    }

    @JvmStatic fun positionOf(coordinates: LayoutCoordinates): Offset = coordinates.positionInRoot()

    @JvmStatic fun highlightOf(color: Color): PlaceholderHighlight = PlaceholderHighlight.shimmer(highlightColor = color)

    @JvmStatic fun classOf(value: Any): Class<*> = value.javaClass

    @JvmStatic fun javaClassOf(type: KClass<*>): Class<*> = type.java
}
