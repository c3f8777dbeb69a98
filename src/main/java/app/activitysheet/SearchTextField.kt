/*
 * Draws a single-line search field on BasicTextField that the caller fully controls: the text is
 * pulled from the value provider on each composition, and every edit goes back through
 * onValueChange. One remembered interaction source is shared by the field, its Material decoration
 * box and two state readers, so the border colour follows focus and presses reach onFocusChanged.
 * The keyboard's Done action clears focus before calling onClear. The trailing
 * ClearSearchIconContent receives the same provider, onValueChange and focus manager, so clearing
 * takes the same path as typing.
 */
package app.activitysheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import dimens.InputDimens
import theme.AppFonts
import palette.ColorPalette
import typography.TextColors

/**
 * Single-line search input with a rounded border that is highlighted while the field is focused.
 *
 * @param modifier base layout applied to the underlying [BasicTextField].
 * @param value supplies the current text.
 * @param onValueChange receives the edited text.
 * @param onFocusChanged invoked while the field is being pressed.
 * @param onClear invoked from the keyboard's done action after focus has been cleared.
 * @param isFocused requests focus when the field first enters composition.
 * @param content leading icon; a search icon is shown when null.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchTextField(
  modifier: Modifier = Modifier,
  value: () -> String = EmptyStringSupplier,
  onValueChange: (String) -> Unit = StringIgnorer,
  onFocusChanged: () -> Unit = NoOpAction,
  onClear: () -> Unit = NoOpCallback,
  isFocused: Boolean = false,
  content: (@Composable () -> Unit)? = null
) {
  // Shared by the Done action and the clear icon, which both clear focus through it.
  val focusManager = LocalFocusManager.current
  // Remembered so that the modifier, the effect and the state readers keep referring to the same
  // requester and interaction source across recompositions.
  val focusRequester = remember { FocusRequester() }
  val interactionSource = remember { MutableInteractionSource() }
  // The border colour reads this delegated state, so the border switches between the focused and
  // default colours whenever focus changes.
  val focused by interactionSource.collectIsFocusedAsState()
  // This runs during composition, not in a click handler, so onFocusChanged fires on each
  // recomposition while the press lasts rather than once per press.
  if (interactionSource.collectIsPressedAsState().value) {
    onFocusChanged()
  }
  // The key is the remembered requester, so this runs only when the field enters composition;
  // isFocused turning true later does not request focus.
  LaunchedEffect(focusRequester) {
    if (isFocused) {
      focusRequester.requestFocus()
    }
  }
  // The text is read through the provider here and again in the decoration box, so both show the
  // caller's current value.
  BasicTextField(
    value = value(),
    onValueChange = onValueChange,
    textStyle = LocalTextStyle.current.copy(
      color = TextColors.Input,
      fontSize = InputDimens.TextSize,
      fontFamily = AppFonts.Family,
      fontWeight = FontWeight.Normal
    ),
    modifier = modifier
      .height(36.dp)
      .background(Color.White, RoundedCornerShape(8.dp))
      .border(
        1.dp,
        if (focused) ColorPalette.BorderFocused else ColorPalette.BorderDefault,
        RoundedCornerShape(8.dp)
      )
      .focusRequester(focusRequester)
      .testTag("inputSearchNotLogin"),
    enabled = true,
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    keyboardActions = KeyboardActions(onDone = {
      focusManager.clearFocus()
      onClear()
    }),
    singleLine = true,
    visualTransformation = VisualTransformation.None,
    interactionSource = interactionSource,
    cursorBrush = SolidColor(Color.DarkGray),
    decorationBox = { innerTextField ->
      TextFieldDefaults.TextFieldDecorationBox(
        value = value(),
        innerTextField = innerTextField,
        enabled = true,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        leadingIcon = {
          if (content != null) {
            // A caller-supplied icon replaces the default icon completely, including its 12 dp
            // start padding.
            content()
          } else {
            // The start padding is applied here because the decoration box is given zero content
            // padding.
            Icon(
              painter = painterResource(R.drawable.ic_search_grey),
              contentDescription = "",
              modifier = Modifier
                .padding(start = 12.dp)
                .width(24.dp)
                .height(24.dp),
              tint = ColorPalette.SearchIconTint
            )
          }
        },
        trailingIcon = { ClearSearchIconContent(value, onValueChange, focusManager) },
        contentPadding = PaddingValues(0.dp)
      )
    }
  )
}

/**
 * The default provider yields empty text, which also keeps the clear icon hidden.
 */
private object EmptyStringSupplier : () -> String {
  override fun invoke(): String = ""
}

/**
 * The default discards edits. Combined with the default provider, the field stays empty whatever
 * is typed.
 */
private object StringIgnorer : (String) -> Unit {
  override fun invoke(ignored: String) {}
}

/**
 * The default for onClear, so the Done action only clears focus.
 */
private object NoOpCallback : () -> Unit {
  override fun invoke() {}
}
