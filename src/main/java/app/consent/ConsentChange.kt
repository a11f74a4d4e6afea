/*
 * Takes previous and current consent records, but keeps neither as a property.
 */
package app.consent

class ConsentChange(previous: ConsentRecord, current: ConsentRecord)
