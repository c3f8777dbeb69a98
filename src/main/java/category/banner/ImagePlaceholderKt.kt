/*
 * Gives the loading-state image content a shorter name for use inside this module.
 */
package category.banner

internal val placeholder = PlaceholderContent
