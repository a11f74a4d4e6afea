/*
 * Open, stateless class whose Int constructor only delegates to the empty one.
 */
package support

open class Placeholder() {
    constructor(value: Int) : this()
}
