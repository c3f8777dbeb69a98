package app.campaign.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Runs PageIndicator again with the arguments it was first called with.
@Composable
private fun TextStyleLambda(
    modifier: Modifier,
    totalPages: Int,
    currentPage: Int,
    activeColor: Color,
    inactiveColor: Color
) {
    PageIndicator(
        count = totalPages,
        selectedIndex = currentPage,
        selectedColor = activeColor,
        defaultColor = inactiveColor,
        modifier = modifier
    )
}
