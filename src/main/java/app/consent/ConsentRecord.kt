/*
 * Takes an id, token and opt-in flag, but keeps none as a property.
 */
package app.consent

class ConsentRecord(id: String, token: String, optedIn: Boolean)
