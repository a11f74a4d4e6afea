package app.ocsp;

public final class CertIdHolder {
    /**
     * Mutable slot for a CertId; it starts null.
     */
    public CertId certIdHolder;
}
