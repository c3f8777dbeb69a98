/*
 * Returns a composable back button, mirrored for right-to-left layouts, whose click calls the
 * given callback.
 */
package app.garlalia.compose

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import modifiers.mirrorForRtl

/**
 * The click wrapper is remembered with onBack as the key, so a new InvokeCallback is built only
 * when a different callback is passed.
 */
internal fun backButtonContent(
    onBack: () -> Unit
): @Composable () -> Unit = {
    val modifier = Modifier.mirrorForRtl(LocalLayoutDirection.current)
    IconButton(
        onClick = remember(onBack) { InvokeCallback(onBack) },
        modifier = modifier,
        content = BackIconComposables.backIcon
    )
}
