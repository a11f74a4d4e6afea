/*
 * Class taking an external id string as its only constructor argument.
 */
package push

class ExternalIdParams(externalId: String)
