/*
 * Returns the receiving FrameLayout itself; the context argument is not used.
 */
package app.garlalia.compose

import android.content.Context
import android.widget.FrameLayout

fun FrameLayout.ViewFactory(context: Context) = this
