/*
 * Declares an empty internal class with no members or behavior.
 */
package ad.engine

internal class ResetOnLaunch
