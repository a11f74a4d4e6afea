/*
 * Mutable holder for one ResponseStatus value, null until set.
 */
package app.ocsp;

import ocspmodel.ResponseStatus;

public final class ResponseStatusHolder {
    public ResponseStatus responseStatus;
}
