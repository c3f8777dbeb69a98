/*
 * Holds ten boolean flags for map UI controls and gestures, each defaulting to true, and gives the
 * class value semantics by hand. equals compares every flag, hashCode hashes the same ten flags
 * and toString prints them all. Because it is a plain class rather than a data class, a new flag
 * has to be added to the constructor, equals, hashCode and toString together, or equal settings
 * could hash differently or print incompletely.
 */
package map.view

import java.util.Objects

class MapUiSettings(
    val compassEnabled: Boolean = true,
    val indoorLevelPickerEnabled: Boolean = true,
    val mapToolbarEnabled: Boolean = true,
    val myLocationButtonEnabled: Boolean = true,
    val rotationGesturesEnabled: Boolean = true,
    val scrollGesturesEnabled: Boolean = true,
    val scrollGesturesEnabledDuringRotateOrZoom: Boolean = true,
    val tiltGesturesEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
    val zoomGesturesEnabled: Boolean = true
) {
    /**
     * Returns true only for another MapUiSettings whose ten flags all match; null or any other
     * type falls through to false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MapUiSettings) {
            if (compassEnabled == other.compassEnabled &&
                indoorLevelPickerEnabled == other.indoorLevelPickerEnabled &&
                mapToolbarEnabled == other.mapToolbarEnabled &&
                myLocationButtonEnabled == other.myLocationButtonEnabled &&
                rotationGesturesEnabled == other.rotationGesturesEnabled &&
                scrollGesturesEnabled == other.scrollGesturesEnabled &&
                scrollGesturesEnabledDuringRotateOrZoom == other.scrollGesturesEnabledDuringRotateOrZoom &&
                tiltGesturesEnabled == other.tiltGesturesEnabled &&
                zoomControlsEnabled == other.zoomControlsEnabled &&
                zoomGesturesEnabled == other.zoomGesturesEnabled
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Objects.hash takes the ten flags in constructor order, so two instances that are equal under
     * equals always produce the same hash.
     */
    override fun hashCode(): Int = Objects.hash(
        compassEnabled,
        indoorLevelPickerEnabled,
        mapToolbarEnabled,
        myLocationButtonEnabled,
        rotationGesturesEnabled,
        scrollGesturesEnabled,
        scrollGesturesEnabledDuringRotateOrZoom,
        tiltGesturesEnabled,
        zoomControlsEnabled,
        zoomGesturesEnabled
    )

    override fun toString(): String =
        "MapUiSettings(compassEnabled=$compassEnabled, " +
            "indoorLevelPickerEnabled=$indoorLevelPickerEnabled, " +
            "mapToolbarEnabled=$mapToolbarEnabled, " +
            "myLocationButtonEnabled=$myLocationButtonEnabled, " +
            "rotationGesturesEnabled=$rotationGesturesEnabled, " +
            "scrollGesturesEnabled=$scrollGesturesEnabled, " +
            "scrollGesturesEnabledDuringRotateOrZoom=$scrollGesturesEnabledDuringRotateOrZoom, " +
            "tiltGesturesEnabled=$tiltGesturesEnabled, " +
            "zoomControlsEnabled=$zoomControlsEnabled, " +
            "zoomGesturesEnabled=$zoomGesturesEnabled)"
}
