/*
 * Turns a SheetContent into a JavaElementSource that represents the request.
 */
package app.source

import app.content.SheetContent
import app.reflection.JavaElementSourceFactory

interface RequestFactory {
    fun createRequest(content: SheetContent): JavaElementSourceFactory.JavaElementSource
}
