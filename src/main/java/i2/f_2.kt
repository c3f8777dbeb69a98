package i2

import androidx.compose.ui.text.Paragraph

/**
 * A text laid out as several paragraphs: [h] holds them in drawing order, top to bottom.
 * (compose-ui-text keeps its own list of laid-out paragraphs internal.)
 */
class f_2(val h: List<i_2>)

/** One laid-out paragraph of a multi-paragraph text. */
class i_2(val a_5: Paragraph)
