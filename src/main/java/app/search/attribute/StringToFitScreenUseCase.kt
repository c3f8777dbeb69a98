/*
 * Splits a list into two while keeping its order. Items are packed into estimated rows across the
 * display width; the first halfWrap rows go to the main list and the rest to the secondary list.
 */
package app.search.attribute

import android.content.Context

class StringToFitScreenUseCase(
    private val context: Context
) {
    operator fun <T> invoke(
        data: List<T>,
        halfWrap: Int,
        pad: Float
    ): Pair<List<T>, List<T>> {
        val paddingDp = 16f
        val paddingPx = paddingDp * 2
        val screenWidth = context.resources.displayMetrics.widthPixels - paddingPx
        val density = context.resources.displayMetrics.density

        val mainContent = mutableListOf<T>()
        val secondaryContent = mutableListOf<T>()

        var layoutRowIndex = 0
        var totalRowWidth = 0f
        val subtleBoxPadding = 8f

        for (item in data) {
            val itemText = item.toString()
            val textLength = itemText.length
            // Estimated item width: scaled text width plus fixed padding
            val boxWidthPx = pad * textLength * density + subtleBoxPadding * 3
            // The estimate grows with toString length times pad and display density, plus 24; for
            // example, pad 4, density 2 and five characters give 64.
            totalRowWidth += boxWidthPx

            if (totalRowWidth < screenWidth) {
                if (layoutRowIndex < halfWrap) {
                    mainContent.add(item)
                } else {
                    secondaryContent.add(item)
                }
            } else {
                // An overflowing item opens a new row alone, even if it is wider than the screen;
                // with halfWrap 0, every item lands in secondaryContent.
                layoutRowIndex++
                totalRowWidth = boxWidthPx
                if (layoutRowIndex < halfWrap) {
                    mainContent.add(item)
                } else {
                    secondaryContent.add(item)
                }
            }
        }

        return Pair(mainContent, secondaryContent)
    }
}
