package app.activitysheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import button.AppButton
import button.ButtonStyle

/** The confirming button of a dialog: filled. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) =
    AppButton(onClick = onClick, style = ButtonStyle.Primary, modifier = modifier, text = text)

/** The dismissing button of a dialog: outlined. */
@Composable
fun SecondaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) =
    AppButton(onClick = onClick, style = ButtonStyle.Secondary, modifier = modifier, text = text)
