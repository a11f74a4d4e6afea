/*
 * Returns true for registry entries whose referenced object has already been cleared.
 */
package ad.engine

 class AliveRefFilter : (RefRegistry.Entry) -> Boolean {
    override fun invoke(entry: RefRegistry.Entry): Boolean {
        val noContext = entry.objectRef.get() == null
        return noContext
    }
}
