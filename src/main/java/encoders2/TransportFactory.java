/*
 * Supplies, on each get call, a transport named FIREBASE_ML_SDK with a JSON payload format,
 * created by the injected TransportCreator.
 */
package encoders2;

import payload.PayloadFormat;
import provider.ValueProvider;
import transport.TransportCreator;

public final class TransportFactory implements ValueProvider {
    public final TransportCreator transportClient;

    public TransportFactory(TransportCreator transportClient) {
        this.transportClient = transportClient;
    }

    @Override
    public final Object get() {
        // A fresh PayloadFormat is built on every call, while the e1_2.c transformer is shared.
        // Nothing is kept between calls, so each get asks the creator for a new transport.
        PayloadFormat json = new PayloadFormat("json");
        com.google.android.gms.measurement.internal.e1_2 transformer = com.google.android.gms.measurement.internal.e1_2.c;
        return this.transportClient.newTransport("FIREBASE_ML_SDK", json, transformer);
    }
}
