/*
 * Marker interface that adds nothing beyond Identifiable's read-only string id.
 */
package app.consent

interface Identified : Identifiable
