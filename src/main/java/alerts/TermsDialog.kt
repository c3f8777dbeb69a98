/*
 * Builds a terms notice as a closeable sheet. TermsCloseableBox draws a close button above a white
 * sheet with rounded top corners and places the caller's content inside that sheet. TermsDialog
 * fills the sheet with an image, a terms line with a clickable link, and a confirming button. Its
 * text parameter is the image model handed to Coil's AsyncImage, not displayed text. onDismiss
 * reaches both the top close button and the bottom button, while the link calls only
 * onDetailClick.
 */
package alerts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import button.AppButton
import button.ButtonStyle
import theme.AppColors
import theme.Dimens
import theme.ThemeAccess

/**
 * The caller's modifier is applied only to the close-button row, not to the outer column or the
 * sheet, so width or padding set by callers shapes that row alone.
 */
@Composable
fun TermsCloseableBox(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = EmptyAction,
    content: @Composable () -> Unit,
) {
    Column {
        Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // onClose is wrapped in a fresh lambda, so the button invokes whatever callback was
            // passed in; with the default it does nothing.
            FloatingActionButton(
                onClick = { onClose() },
                modifier = Modifier
                    .padding(top = 8.dp, end = 16.dp, bottom = 12.dp)
                    .size(40.dp),
                backgroundColor = Color.White,
                content = CloseIconHolder.closeIconContent
            )
        }

        // White sheet with rounded top corners that hosts the content
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = Dimens.cornerRadius, topEnd = Dimens.cornerRadius))
                .background(Color.White)
        ) {
            // Caller content stacks vertically inside the full-width sheet, below the close-button
            // row.
            Column(modifier = Modifier.fillMaxWidth().padding(0.dp)) {
                content()
            }
        }
    }
}

@Composable
fun TermsDialog(
    modifier: Modifier = Modifier,
    text: String = "",
    onDetailClick: () -> Unit = EmptyAction2,
    onDismiss: () -> Unit = EmptyAction3,
) {
    TermsCloseableBox(modifier = modifier.padding(0.dp), onClose = onDismiss) {
        // Image loaded from the address given in [text]
        AsyncImage(
            model = text,
            contentDescription = "",
            modifier = Modifier.wrapContentSize(),
            contentScale = ContentScale.FillHeight,
        )
        Column(
            modifier = Modifier.padding(Dimens.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The plain label and the link share one semibold style and differ only in color, so
            // they read as a single sentence.
            Row(modifier = Modifier.padding(vertical = 12.dp)) {
                val style = ThemeAccess.typography.semiboldSmall
                Text(
                    text = "Syarat dan Ketentuan yang berlaku, ",
                    style = style.copy(color = AppColors.textSecondary)
                )
                // The link ignores the character offset that ClickableText passes and reports
                // every tap through onDetailClick.
                ClickableText(
                    text = AnnotatedString("lihat detail"),
                    style = style.copy(color = ThemeAccess.colors.primary),
                    onClick = { onDetailClick() },
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The 8dp spacer plus this box's 12dp vertical padding puts 20dp between the terms row
            // and the button.
            Box(modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp)) {
                AppButton(
                    onClick = onDismiss,
                    style = ButtonStyle.Filled.Primary,
                    text = "Oke, mengerti",
                )
            }
        }
    }
}
