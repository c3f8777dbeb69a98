/*
 * Declares a marker interface with one singleton implementation, SelfInstance.
 */
package app.common

interface Instances {

    object SelfInstance : Instances
}
