package app.message

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView

/** The look of a message overlay: the colour behind its text. */
interface MessageStyle {
    val color: Color
}

/**
 * A short message drawn over the current activity's content for a few seconds. A message with the
 * same id replaces the one still shown.
 */
class PinTitleCoroutine(private val context: Context) {
    private var view: ComposeView? = null
    private var messageId = 0

    fun setContent(message: String, messageId: Int, style: MessageStyle, padding: PaddingValues, alignment: Alignment) {
        this.messageId = messageId
        view = ComposeView(context).apply {
            setContent {
                MessageOverlay.showColoredMessage(message = message, color = style.color, padding = padding, alignment = alignment)
            }
        }
    }

    fun show() {
        val overlay = view ?: return
        val root = context.activity()?.findViewById<ViewGroup>(android.R.id.content) ?: return
        val tag = TAG + messageId
        root.findViewWithTag<View>(tag)?.let(root::removeView)
        overlay.tag = tag
        root.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay.postDelayed({ root.removeView(overlay) }, DURATION_MS)
    }

    private tailrec fun Context.activity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.activity()
        else -> null
    }

    private companion object {
        const val TAG = "message-overlay-"
        const val DURATION_MS = 3000L
    }
}
