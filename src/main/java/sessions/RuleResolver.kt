package sessions

import routing.ResolvedRule

/**
 * Contract for resolving rule configurations.
 */
interface RuleResolver {

    /**
     * Determines whether the resolver can handle
     * the given rule configuration.
     *
     * @param rules Rule configuration data
     * @return true if this resolver supports the rules
     */
    fun matches(rules: LinkedHashMap<*, *>?): Boolean

    /**
     * Resolves the rule configuration.
     *
     * @param rules Rule configuration data
     * @return Resolved rule
     */
    fun resolve(rules: LinkedHashMap<*, *>?): ResolvedRule
}
