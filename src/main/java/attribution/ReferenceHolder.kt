/*
 * Declares an empty class with no members; AdRevenueTracker holds one instance of it.
 */
package attribution

class ReferenceHolder
