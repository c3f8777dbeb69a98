/*
 * ArrayList of ServiceLevel2 that is also a holder; size only sets initial capacity, so the list
 * starts empty.
 */
package typesystem

public class TypeArgumentList(size: Int) : ArrayList<ServiceLevel2>(size), TypeArgumentListHolder
