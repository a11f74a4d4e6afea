/*
 * Supplies, through get, whatever transport the injected factory builds from the name
 * "FIREBASE_ML_SDK", a "proto" format and tw1.b.
 */
package encoders2;

import dramerex.tw1;

public final class FirebaseTransportProvider implements va.Provider
{
    public final i5.s_2 transportFactory;
    
    public FirebaseTransportProvider(final i5.s_2 transportFactory) {
        this.transportFactory = transportFactory;
    }
    
    @Override
    public final Object get() {
        return this.transportFactory.a("FIREBASE_ML_SDK", new f5.c_2("proto"), tw1.b);
    }
}
