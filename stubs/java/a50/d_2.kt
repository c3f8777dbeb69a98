/*
 * Stand-in for an obfuscated option of the GetStream chat Compose UI v5 (see e_2.kt): the text size
 * the fallback attachment renderer draws with; X is the small one.
 */
package a50

enum class d_2 { X, Y }
