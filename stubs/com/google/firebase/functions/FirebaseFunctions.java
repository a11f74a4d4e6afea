// Stand-in for Firebase Cloud Functions (firebase-functions, not served): the callable client, the members the app
// calls. A call POSTs {"data": ...} to the function's address and answers its "result", as the real protocol does.
package com.google.firebase.functions;

import com.google.firebase.FirebaseApp;

import java.net.URL;

public class FirebaseFunctions {
    private final String region;

    private FirebaseFunctions(String region) {
        this.region = region;
    }

    public static FirebaseFunctions getInstance(FirebaseApp app, String region) {
        return new FirebaseFunctions(region);
    }

    public HttpsCallableReference getHttpsCallableFromUrl(URL url) {
        return new HttpsCallableReference(url);
    }
}
