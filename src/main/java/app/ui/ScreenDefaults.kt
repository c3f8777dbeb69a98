package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.banner.exposeTestTags

/** A full screen whose test tags UI tests can find as resource ids, as the other screens set it. */
fun Modifier.withScreenDefaults(): Modifier = fillMaxSize().exposeTestTags(1)
