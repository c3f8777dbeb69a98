/*
 * Supplies the platform API level as an integer through one read-only property.
 */
package app.system

interface SdkVersionSource {
    val sdkInt: Int
}
