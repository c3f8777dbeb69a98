package i2

import androidx.compose.ui.text.Paragraph

/**
 * A text laid out as several paragraphs: [paragraphInfoList] holds them in drawing order, top to
 * bottom. (compose-ui-text keeps its own list of laid-out paragraphs internal.)
 */
class LaidOutParagraphs(val paragraphInfoList: List<ParagraphInfo>)

/** One laid-out paragraph of a multi-paragraph text. */
class ParagraphInfo(val paragraph: Paragraph)
