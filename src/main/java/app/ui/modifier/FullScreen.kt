package app.ui.modifier

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier

/** Fills all the space the parent offers. */
fun Modifier.fullScreen(): Modifier = fillMaxSize()

/** A row item takes the size of its content. */
fun Modifier.itemStyle(): Modifier = wrapContentSize()
