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
    // Argument order differs from this function's parameters: PageIndicator takes the modifier
    // last.
    PageIndicator(
        totalPages,
        currentPage,
        activeColor,
        inactiveColor,
        modifier
    )
}
