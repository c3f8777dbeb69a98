/*
 * Builds a property descriptor from a deserialized property record, passing receiver-derived
 * values and fixed defaults to the f_2 base constructor.
 */
package app.descriptors

import app.descriptor.b_2
import app.descriptor.e_2
import app.descriptor.o0_2
import app.descriptor.t0_2
import c90.h
import app.descriptors.f_2

/**
 * The flag passed to f_2 after visibility is true only when extensionReceiverParameter is
 * non-null.
 */
class DeserializedPropertyDescriptor(
    ownerDescriptor: e_2,
    val dispatchReceiverParameter: t0_2,
    val extensionReceiverParameter: t0_2?,
    val property: o0_2
) : f_2(ownerDescriptor,
    h.a_2.a,
    dispatchReceiverParameter.n(),
    dispatchReceiverParameter.visibility,
    extensionReceiverParameter != null,
    property.name,
    dispatchReceiverParameter.g(),
    null,
    b_2.a_2.DECLARATION, false, null)
