package com.fendavel.shop

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Compose's main dispatcher is one per JVM and asks the Choreographer for a frame only while none
 * is pending. A test that ends while a screen still animates (the onboarding stories) leaves that
 * request behind; Robolectric drops it with the looper's queue, and later tests' screens would never
 * recompose. Runs the dropped frame, so the dispatcher asks again.
 */
@OptIn(ExperimentalStdlibApi::class)
internal fun runDroppedComposeFrame() {
    val dispatcher = AndroidUiDispatcher.Main[CoroutineDispatcher] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
    if (field("scheduledFrameDispatch") == true) (field("dispatchCallback") as Choreographer.FrameCallback).doFrame(System.nanoTime())
}
