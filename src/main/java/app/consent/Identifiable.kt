/*
 * Contract for any type that exposes a read-only string id.
 */
package app.consent

interface Identifiable {
    val id: String
}
