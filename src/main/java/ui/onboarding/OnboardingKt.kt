/*
 * Renders an onboarding tooltip. ArrowTooltip styles and pads an outer column, then places
 * OnboardingNavigation inside an arrow bubble filled with the theme's tooltip background.
 * OnboardingNavigation lays out an optional icon, title, step counter and description above a tray
 * holding Skip, Back and Next controls. The three callbacks pass through both functions unchanged
 * to the clickable controls, and neither function keeps any state of its own.
 */
package ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.display.ProductVariantMapper
import app.session.ButtonIcon
import app.session.IconButton
import chat.ui.bubble.ArrowPosition
import chat.ui.bubble.GetBubbleWithArrowShape
import theme.ThemeAccess
import theme.Typography2

/**
 * All parameters have defaults, so a bare call shows an empty description with no title, icon or
 * counter, plus Skip and Next controls whose callbacks do nothing.
 */
@Composable
fun ArrowTooltip(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String = "",
    icon: Int? = null,
    step: Int = 0,
    totalSteps: Int = 0,
    arrowPosition: ArrowPosition = ArrowPosition.LEFT,
    onSkip: () -> Unit = {},
    onBack: () -> Unit = {},
    onNext: () -> Unit = {},
) {
    // The caller's modifier goes through ProductVariantMapper.styled first, and the chip padding
    // from the theme is applied after that result.
    Column(
        modifier = ProductVariantMapper.styled(modifier, 2)
            .padding(ThemeAccess.instance.getSizes().chip)
    ) {
        // navigation content shown inside a bubble pointing towards arrowPosition
        GetBubbleWithArrowShape(ThemeAccess.instance.getColors().tooltipBackground, arrowPosition) {
            // The subtitle is passed on as the description, and every other argument is forwarded
            // under the same name.
            OnboardingNavigation(
                title=title,
                description=subtitle,
                icon=icon,
                step=step,
                totalSteps=totalSteps,
                onSkip=onSkip,
                onBack=onBack,
                onNext=onNext
            )
        }
    }
}

/**
 * The modifier parameter is accepted, but none of the layouts below it uses it.
 */
@Composable
fun OnboardingNavigation(
    title: String?,
    description: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    step: Int = 0,
    totalSteps: Int = 0,
    onSkip: () -> Unit = {},
    onBack: () -> Unit = {},
    onNext: () -> Unit = {},

) {
    // Items are spaced 16dp apart and pushed to the bottom of the column, and each is aligned to
    // its end edge.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Bottom),
        horizontalAlignment = Alignment.End
    ) {
        // title icon (optional) next to the texts
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ){
            // The icon is a resource id for painterResource, drawn at 48dp. A null content
            // description makes accessibility services skip the image.
            if (icon != null) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                )
            }
            // The text column sits to the right of the icon, or at the start of the row when there
            // is no icon.
            Column {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title is shown only when it is neither null nor empty. Its weight of 1f
                    // takes up the leftover width, which pushes the step counter to the far end.
                    if(!title.isNullOrEmpty()) MaterialText(
                        title,
                        modifier = Modifier.weight(1f),
                        color = ThemeAccess.instance.getColors().primary,
                        style = Typography2.instance.semiboldLabel
                    )
                    // step counter, only when step is at least 1
                    if (step>=1) MaterialText(
                        text = "${step} of ${totalSteps}",
                        color = ThemeAccess.instance.getColors().primary,
                        style = Typography2.instance.regularLabel
                    )
                }
                // summary description
                MaterialText (
                    description,
                    color = ThemeAccess.instance.getColors().primary,
                    style = Typography2.instance.italicBody
                )
            }
        }
        // navigation tray
        Row (
            modifier = Modifier.fillMaxWidth(), // so that it takes up whole length
            horizontalArrangement = Arrangement.SpaceBetween, // skip on one end, buttons on the other
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Skip is plain clickable text in the secondary color, not a button.
            MaterialText(
                text = "Skip",
                modifier = Modifier.clickable { onSkip() },
                color = ThemeAccess.instance.getColors().secondary,
                style = Typography2.instance.regularSmall,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Back button depends only on totalSteps, not on the current step. With step 1
                // and totalSteps 3 it still appears, while totalSteps 0 or 1 hides it.
                if (totalSteps > 1) {
                    IconButton(
                        onClick = { onBack() },
                        icon = ButtonIcon.Back.Default,
                        modifier = Modifier.width(52.dp),
                        contentDescription = "Back",
                    )
                }
                // Next is always shown, at the same 52dp width as Back.
                IconButton(
                    onClick = { onNext() },
                    icon = ButtonIcon.Next.Default,
                    modifier = Modifier.width(52.dp),
                    contentDescription = "Next",
                )
            }
        }
    }
}
