package extensions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import kotlinx.coroutines.launch

/** How an input field keeps itself in view: it asks its scroll parents to show it while focused. */
@OptIn(ExperimentalFoundationApi::class)
class FieldBehavior internal constructor() {
    internal val requester = BringIntoViewRequester()
}

@Composable
fun rememberFieldBehavior(): FieldBehavior = remember { FieldBehavior() }

/** Scrolls the field into view whenever it gains focus, so the soft keyboard does not cover it. */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.fieldBehavior(behavior: FieldBehavior): Modifier = composed {
    val scope = rememberCoroutineScope()
    bringIntoViewRequester(behavior.requester).onFocusEvent { state ->
        if (state.isFocused) scope.launch { behavior.requester.bringIntoView() }
    }
}
