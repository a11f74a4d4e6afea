/*
 * Holds two objects and passes both to one static call picked by selector. 0 casts them to
 * UnityAdsModule and ServicesRegistry for ServiceProvider.b2; any other value casts them to
 * XmlPullParser and ph0 for ph0.d.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.ph0;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public final class ObjectPairProviderCallO3 implements Function0 {
    public final int selector;
    /**
     * Its type must match the branch the selector picks, or the cast in invoke throws
     * ClassCastException. The same holds for second.
     */
    public final Object first;
    public final Object second;

    public ObjectPairProviderCallO3(Object obj, Object obj2, int i) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.first;
        Object obj2 = this.second;
        switch (i) {
            case 0:
                return ServiceProvider.b2((UnityAdsModule) obj, (ServicesRegistry) obj2);
            default:
                return ph0.d((XmlPullParser) obj, (ph0) obj2);
        }
    }
}
