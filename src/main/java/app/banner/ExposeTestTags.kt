package app.banner

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/** A non-zero [mode] lets UI tests outside Compose find the test tags below as resource ids. */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.exposeTestTags(mode: Int): Modifier = semantics { testTagsAsResourceId = mode != 0 }
