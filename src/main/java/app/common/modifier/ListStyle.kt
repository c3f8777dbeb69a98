package app.common.modifier

import androidx.compose.ui.Modifier
import app.banner.exposeTestTags

/** A screen's list, whose test tags UI tests can find as resource ids, as the other screens set it. */
fun Modifier.applyListStyle(): Modifier = exposeTestTags(1)
