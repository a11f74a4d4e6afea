/*
 * Shared OCSP helpers: a reusable empty certificate array and an empty list. A date parser turns
 * any GeneralizedTime failure into an unchecked IllegalStateException whose message includes the
 * failure.
 */
package app.ocsp;

import androidx.camera.camera2.internal.r0_2;

import asn1.Asn1GeneralizedTime;

import certs.CertificateHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public final class OcspUtils {
    public static final CertificateHolder[] EMPTY_CERTIFICATES = new CertificateHolder[0];

    /**
     * Unmodifiable, so one instance can be shared; any attempt to add to it throws
     * UnsupportedOperationException.
     */
    public static final List EMPTY_LIST;

    static {
        Collections.unmodifiableSet(new HashSet<>());
        EMPTY_LIST = Collections.unmodifiableList(new ArrayList<>());
    }

    public static Date parseDate(Asn1GeneralizedTime generalizedTime) {
        try {
            return generalizedTime.getDate();
        } catch (Exception exception) {
            throw new IllegalStateException(r0_2.a(exception,
                new StringBuilder("exception processing GeneralizedTime: ")));
        }
    }
}
