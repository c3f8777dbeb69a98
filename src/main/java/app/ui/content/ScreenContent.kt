/*
 * Extends PortalContent with a style helper and a palette slot that is drawn through ContentSlot's
 * render.
 */
package app.ui.content

import portal.PortalContent
import app.util4.ActivityAndFieldHelpers

interface ScreenContent : PortalContent {
    val style: ActivityAndFieldHelpers

    val palette: ContentSlot
}
