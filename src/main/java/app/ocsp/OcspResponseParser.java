/*
 * Parses raw OCSP response bytes into an OcspResponse at construction and hands out its payload.
 * Three kinds of decoding error, and a missing top-level object, all surface as CertIOException,
 * so a constructed parser always holds a non-null response. getBasicResponse decodes the inner
 * bytes only when the response type is the basic OCSP type.
 */
package app.ocsp;

import asn1.Asn1Exception;
import asn1.Asn1InputStream;
import asn1.Asn1OctetString;
import asn1.Asn1Primitive;

import certs.CertIOException;

import encoding.Encodable;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import ocspmodel.BasicOcspResponse;
import ocspmodel.OcspObjectIds;
import ocspmodel.OcspResponse;
import ocspmodel.ResponseBytes;

/**
 * Parsed OCSP response.
 */
public final class OcspResponseParser {
    public final OcspResponse parsedResponse;

    public OcspResponseParser(byte[] response) throws IOException {
        ByteArrayInputStream bIn = new ByteArrayInputStream(response);
        Asn1InputStream aIn = new Asn1InputStream(bIn);

        try {
            // Only the first ASN.1 object is read from the array; any trailing bytes are not
            // examined.
            this.parsedResponse = OcspResponse.getInstance(aIn.readObject());
        } catch (IllegalArgumentException e) {
            throw new CertIOException("malformed response: " + e.getMessage(), e);
        } catch (ClassCastException e) {
            throw new CertIOException("malformed response: " + e.getMessage(), e);
        } catch (Asn1Exception e) {
            throw new CertIOException("malformed response: " + e.getMessage(), e);
        }

        // Catches input that decodes to no object, so later methods can use parsedResponse without
        // null checks.
        if ((this.parsedResponse == null)) {
            throw new CertIOException("malformed response: no response data found");
        }
    }

    /**
     * return the object interpreted as a BasicOCSPResponse.
     *
     * @return a basic OCSP response, the raw response bytes for other response types,
     *         or null if there are none
     * @throws OcspException if a basic ocsp response can not be created
     *          from the byte data contained in the object.
     */
    public final Encodable getBasicResponse() throws OcspException {
        ResponseBytes rb = this.parsedResponse.responseBytes;

        if ((rb == null)) {
            // Per OCSP, responses whose status is not successful carry no responseBytes, so the
            // caller gets null rather than an exception.
            return null;
        }

        Asn1OctetString bs = rb.response;

        if (rb.responseType.asn1Equals(OcspObjectIds.BASIC_RESPONSE)) {
            try {
                // The octet string holds a DER-encoded BasicOCSPResponse, which is decoded here
                // and wrapped.
                Asn1Primitive s = Asn1Primitive.fromByteArray(bs.octets);

                return new OcspBasicResponse(BasicOcspResponse.getInstance(s));
            } catch (Exception e) {
                throw new OcspException("problem decoding object: " + e, e);
            }
        }

        // Any other response type is returned as the raw octet string for the caller to decode.
        return bs;
    }

    @Override
    public final boolean equals(Object o) {
        if ((o == this)) {
            return true;
        }
        if (!(o instanceof OcspResponseParser)) {
            return false;
        }

        OcspResponseParser r = (OcspResponseParser) o;

        return this.parsedResponse.equals(r.parsedResponse);
    }

    @Override
    public final int hashCode() {
        return this.parsedResponse.hashCode();
    }
}
