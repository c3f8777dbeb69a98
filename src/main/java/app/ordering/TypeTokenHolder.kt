/*
 * Exposes one shared anonymous CallableDescriptor.Visitor subclass whose superclass keeps
 * JavaParameterDescriptor as its type argument.
 */
package app.ordering

import app.descriptor.CallableDescriptor
import javadescriptors.JavaParameterDescriptor

class TypeTokenHolder {
    companion object {
        @JvmField
        val typeToken = object : CallableDescriptor.Visitor<JavaParameterDescriptor>() {}
    }
}
