// Stand-in for the AppsFlyer SDK's mediation networks (6.15+, not served): the ones the app reports under.
package com.appsflyer;

public enum MediationNetwork { GOOGLE_ADMOB, APPLOVIN_MAX, TOPON, TRADPLUS, CUSTOM_MEDIATION }
