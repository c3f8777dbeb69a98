/*
 * Draws the trailing element of a search field. Nothing is drawn when there is a back button or
 * the query is blank. Otherwise it draws either a caller-supplied image or a small clear button.
 * The query lives in a shared Ref, so ClearTextAction can empty it when the button is tapped.
 */
package app.activitysheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.AppColors
import kotlin.jvm.internal.Ref

@Composable
fun SearchInputField(hasBackButton: Boolean, searchQuery: Ref.ObjectRef<String>, trailingIcon: Int, onTextChanged: (String) -> Unit, focusManager: FocusManager) {
    if (!hasBackButton && searchQuery.element.isNotBlank()) {
        // A non-zero trailingIcon resource takes the place of the clear button. That image has no
        // click handler, so it cannot clear the text.
        if (trailingIcon != 0) {
            Image(
                painter = painterResource(id = trailingIcon),
                contentDescription = ""
            )
        } else {
            val clearIcon = Icons.Filled.Close
            // Using one size for width and height gives a square button, with its background drawn
            // with 18 percent rounded corners.
            val size = 20.dp
            Icon(
                imageVector = clearIcon,
                contentDescription = "clear text",
                modifier = Modifier
                    .background(AppColors.clearIconBackground, RoundedCornerShape(18))
                    .width(size)
                    .height(size)
                    .clickable(onClick = ClearTextAction(searchQuery, onTextChanged, focusManager)),
                tint = Color.White,
            )
        }
    }
}
