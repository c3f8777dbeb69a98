package app.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/** Told when a class descriptor is loaded and when it is resolved. */
interface ClassDescriptorListener {
    fun onClassLoaded(descriptor: ClassDescriptor?)

    fun onClassResolved(classDescriptor: ClassDescriptor)
}
