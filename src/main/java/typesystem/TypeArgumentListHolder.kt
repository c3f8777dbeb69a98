/*
 * Memberless marker taken by getArgument and getArgumentCount; TypeArgumentList implements it.
 */
package typesystem

public interface TypeArgumentListHolder
