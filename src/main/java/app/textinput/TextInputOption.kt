/*
 * Sealed EmptyShowcase subtype whose nested objects TextInputScreen collects for selected.
 */
package app.textinput

import showcase.EmptyShowcase

sealed class TextInputOption : EmptyShowcase()
