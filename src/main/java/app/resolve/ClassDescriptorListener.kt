package app.resolve

import app.descriptor.ClassDescriptor

/** Told when a class descriptor is loaded and when it is resolved. */
interface ClassDescriptorListener {
    fun onClassLoaded(descriptor: ClassDescriptor?)

    fun onClassResolved(classDescriptor: ClassDescriptor)
}
