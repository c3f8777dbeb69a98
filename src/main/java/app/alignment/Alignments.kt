package app.alignment

import androidx.compose.ui.Alignment

/** The row alignments the attachment list lays its items out with. */
object Alignments {
    val horizontal: Alignment.Horizontal = Alignment.Start
    val vertical: Alignment.Vertical = Alignment.CenterVertically
}
