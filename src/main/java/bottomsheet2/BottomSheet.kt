/*
 * Draws a bottom sheet panel: an optional close button floating above it, then an elevated surface
 * with rounded top corners. The surface holds an optional drag handle, an optional illustration, a
 * title, a description, one or two action buttons chosen by BottomSheetButtonType, and a bottom
 * indicator bar. Illustration supplies the drawable and the text alignment, and ThemeAccess
 * supplies the spacings, colors and text styles. The close button calls onClose, and each action
 * button calls its own AstroBottomSheetButton.onClickButton.
 */
package bottomsheet2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import button.AppButton as AstroButton
import button.ButtonStyle
import theme.ThemeAccess

/**
 * Holds no state, so the caller must hide the sheet itself when onClose or a button callback
 * fires.
 */
@Composable
fun BottomSheet(
    title: String,
    description: String,
    bottomSheetType : Illustration,
    buttonType: BottomSheetButtonType,
    modifier : Modifier = Modifier,
    subtitle: String = "",
    showCloseButton: Boolean = true,
    showDivider: Boolean = true,
    onClose : () -> Unit = {}
){
   // The transparent background lets the row beside the close button show whatever lies behind the
   // sheet, and wrapContentHeight sizes the column to its children.
   Column(
       modifier = modifier
           .wrapContentHeight()
           .background(Color.Transparent)
   ){
       // Arrangement.End pushes the close button to the right edge; when showCloseButton is false
       // the row is empty and takes no height.
       Row(
           modifier = Modifier.fillMaxWidth(),
           horizontalArrangement = Arrangement.End,
           verticalAlignment = Alignment.Top
       ) {
           if (showCloseButton){
               // The padding is start 0, top 0, end horizontalSpacing and bottom
               // closeButtonSpacing. This lines the 40dp button up with the content's right inset
               // and leaves a closeButtonSpacing gap above the sheet.
               FloatingActionButton(
                   onClick = { onClose() },
                   modifier = Modifier
                       .padding(0.dp,0.dp,ThemeAccess.dimens.horizontalSpacing, ThemeAccess.dimens.closeButtonSpacing)
                       .size(40.dp),
                   backgroundColor = Color.White
               ) {
                   Icon(
                       Icons.Filled.Close,null
                   )
               }
           }
       }

       // Only the top corners are rounded; the bottom corners stay square.
       Surface(
           modifier = Modifier.clip(
               RoundedCornerShape(
                   topStart = ThemeAccess.dimens.sheetCornerRadius,
                   topEnd = ThemeAccess.dimens.sheetCornerRadius
               )
           ),
           elevation = 6.dp
       ) {
           // Padding comes before background, so the white rounded fill is drawn inside the
           // horizontal inset rather than across the full Surface width.
           Column(
               modifier = Modifier
                   .padding(horizontal = ThemeAccess.dimens.horizontalSpacing)
                   .background(Color.White, RoundedCornerShape(ThemeAccess.dimens.cardCornerRadius))
           ){
               // With the handle shown, contentSpacing separates it from the content; without it,
               // horizontalSpacing alone separates the top edge from the content.
               if (showDivider){
                   // Width is set before padding, so the handle stays 36dp wide and its height
                   // becomes edgeSpacing plus the 4dp line.
                   Divider(
                       modifier = Modifier
                           .width(36.dp)
                           .padding(top = ThemeAccess.dimens.edgeSpacing)
                           .align(Alignment.CenterHorizontally)
                           .clip(RoundedCornerShape(ThemeAccess.dimens.cardCornerRadius)),
                       color = ThemeAccess.colors.handleColor,
                       thickness = 4.dp
                   )
                   Spacer(Modifier.height(ThemeAccess.dimens.contentSpacing))
               } else {
                   Spacer(Modifier.height(ThemeAccess.dimens.horizontalSpacing))
               }

               // Only a GeneralIllustration draws an image; any other Illustration goes straight
               // to the title.
               if (bottomSheetType is Illustration.GeneralIllustration){
                   // Tint Color.Unspecified makes the drawable keep its own colors instead of
                   // taking the current content color.
                   Icon(
                       painterResource(bottomSheetType.drawable),null,
                       modifier = Modifier
                           .fillMaxWidth()
                           .padding(
                               start = ThemeAccess.dimens.contentSpacing,
                               end = ThemeAccess.dimens.contentSpacing,
                               bottom = ThemeAccess.dimens.contentSpacing
                           ),
                       tint = Color.Unspecified
                   )
               }

               // The title and description both take their alignment from Illustration.textAlign,
               // which is centered for every Illustration.
               Text(
                   text = title,
                   modifier = Modifier.fillMaxWidth(),
                   color = ThemeAccess.colors.titleColor,
                   textAlign = bottomSheetType.textAlign,
                   style = ThemeAccess.typography.boldBody1
               )

               Spacer(Modifier.height(ThemeAccess.dimens.titleSpacing))

               // the subtitle is not rendered
               if (subtitle.isNotEmpty()) {
               }

               // This bottom padding and the following spacer add up to the gap before the
               // buttons: contentSpacing plus horizontalSpacing.
               Text(
                   description,Modifier
                       .fillMaxWidth()
                       .padding(bottom = ThemeAccess.dimens.contentSpacing),
                   color = ThemeAccess.colors.descriptionColor,
                   textAlign = bottomSheetType.textAlign,
                   style = ThemeAccess.typography.semiboldLabel
               )

               Spacer(Modifier.height(ThemeAccess.dimens.horizontalSpacing))

               // Each button uses the Filled.Primary style, so the three cases differ only in
               // layout.
               when (buttonType){
                   is BottomSheetButtonType.Horizontal -> {
                       Row {
                           // weight(1f) on both buttons splits the row width equally; for example,
                           // a 320dp row gives each button 160dp.
                           AstroButton(
                               modifier = Modifier.weight(1f),
                               onClick = buttonType.primaryButton.onClickButton,
                               style = ButtonStyle.Filled.Primary,
                               text = buttonType.primaryButton.buttonText
                           )
                           AstroButton(
                               modifier = Modifier.weight(1f),
                               onClick = buttonType.secondaryButton.onClickButton,
                               style = ButtonStyle.Filled.Primary,
                               text = buttonType.secondaryButton.buttonText
                           )
                       }
                   }
                   is BottomSheetButtonType.Vertical -> {
                       // The buttons stack with the primary above the secondary and no spacer
                       // between them.
                       Column {
                           AstroButton(
                               onClick = buttonType.primaryButton.onClickButton,
                               style = ButtonStyle.Filled.Primary,
                               text = buttonType.primaryButton.buttonText
                           )
                           AstroButton(
                               onClick = buttonType.secondaryButton.onClickButton,
                               style = ButtonStyle.Filled.Primary,
                               text = buttonType.secondaryButton.buttonText
                           )
                       }
                   }
                   is BottomSheetButtonType.Single -> {
                       // Single shows only the primary button.
                       AstroButton(
                           onClick = buttonType.primaryButton.onClickButton,
                           style = ButtonStyle.Filled.Primary,
                           text = buttonType.primaryButton.buttonText
                       )
                   }
               }

               // A fixed 21dp gap, not a theme dimension, precedes the bottom indicator bar.
               Spacer(Modifier.height(21.dp))

               // A centered 134dp by 4dp bar in indicatorColor, followed by edgeSpacing down to
               // the sheet's bottom edge.
               Divider(
                   modifier = Modifier
                       .width(134.dp)
                       .align(Alignment.CenterHorizontally)
                       .clip(RoundedCornerShape(ThemeAccess.dimens.cardCornerRadius)),
                   color = ThemeAccess.colors.indicatorColor,
                   thickness = 4.dp
               )

               Spacer(Modifier.height(ThemeAccess.dimens.edgeSpacing))
           }
       }
   }

}
