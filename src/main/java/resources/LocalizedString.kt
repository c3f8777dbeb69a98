/*
 * Reads a string resource in one of two ways: through stringResource inside a composable, or
 * through a Composer passed in explicitly.
 */
package resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/**
 * Callable only from composition.
 */
@Composable
fun localizedString(@StringRes id: Int): String = stringResource(id)

/** For hand-written composable bodies that hold the [Composer] themselves. */
@OptIn(InternalComposeApi::class)
fun localizedString(@StringRes id: Int, composer: Composer): String =
    composer.consume(LocalContext).getString(id)
