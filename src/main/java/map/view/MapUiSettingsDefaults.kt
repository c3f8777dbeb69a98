/*
 * Shared instance with every flag left at its default of true.
 */
package map.view

internal object MapUiSettingsDefaults {
    internal val DEFAULT = MapUiSettings()
}
