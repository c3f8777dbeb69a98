/*
 * Builds the chat screen from a scaffold with a top bar, an input bar and a content area showing
 * the image that Coil loads from the hint string. User actions reach the caller only through the
 * single onEvent callback, which is wrapped in handler objects. Those handlers are remembered, so
 * recomposition reuses the same instances until their keys change. ChatButton draws the input bar
 * and can also be used alone, since its defaults do nothing.
 */
package chat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.fendavel.shop.R
import kotlin.jvm.internal.Lambda

/**
 * Chat screen scaffold: top bar, input bar at the bottom and the image loaded from [hint] as content.
 */
@Composable
fun ChatTextField(modifier: Modifier = Modifier, text: String = "", hint: String = "", onEvent: (FeedbackEvent) -> Unit = NoOpCallback) {
    // onSubmit is keyed on hint and text as well as onEvent, so a new handler holding the current
    // values is built whenever either changes. Without those keys, a submit would report the
    // values captured on first composition.
    Scaffold(
        modifier = modifier,
        topBar = {
            val onTopBarClick = remember(onEvent) { TopBarActionHandler(onEvent) }
            TopBar(elevation = 0.dp, onBackClick = onTopBarClick)
        },
        bottomBar = {
            val onTextChange = remember(onEvent) { InputChangeHandler(onEvent) }
            val onSubmit = remember(onEvent, hint, text) { SubmitHandler(onEvent, hint, text) }
            ChatButton(text = text, onInput = onTextChange, onClick = onSubmit)
        },
        backgroundColor = Color.Black,
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // Previews cannot load remote images, so a bundled drawable is shown instead
            if (LocalInspectionMode.current) {
                // The bundled drawable uses the same fill and 8 dp padding as the loaded image, so
                // the preview layout matches the running screen.
                Image(painter = painterResource(id = R.drawable.ic_astro_thinking), contentDescription = null, modifier = Modifier.fillMaxSize().padding(8.dp))
            } else if (hint.isNotEmpty()) {
                // With an empty hint the content box stays blank. Otherwise a spinner shows while
                // Coil loads, and ContentScale.Fit keeps the whole image visible inside the padded
                // area.
                SubcomposeAsyncImage(
                    model = hint,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().padding(8.dp),
                    loading = { CircularProgressIndicator() },
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

/**
 * Chat input bar placed on an elevated surface.
 */
@Composable
fun ChatButton(text: String = "", onInput: (String) -> Unit = NoOpStringCallback, onClick: () -> Unit = NoOpAction) {
    // Only start, end and bottom padding are set, so the bar has no gap at its top edge and sits
    // on an 8 dp elevation over the black background.
    Surface(modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp), color = Color.Black, elevation = 8.dp) {
        // ChatInputFieldContent returns a composable lambda, and the trailing () calls it inside
        // the surface. Without that call the lambda would be built but nothing would be drawn.
        ChatInputFieldContent(text = text, onTextChange = onInput, onSend = onClick)()
    }
}

/**
 * Default for onEvent: a singleton one-argument function that ignores every event, so
 * ChatTextField can be used without a handler.
 */
private object NoOpCallback : Lambda<Unit>(1), Function1<FeedbackEvent, Unit> {
    override fun invoke(p1: FeedbackEvent) {
    }
}
