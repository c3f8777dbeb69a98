package app.arrangement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

object Arrangements {
    /** Items [space] dp apart, the group placed by [alignment]. */
    fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal =
        Arrangement.spacedBy(space.dp, alignment)
}
