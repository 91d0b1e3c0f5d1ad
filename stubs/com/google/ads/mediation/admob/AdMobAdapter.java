// Stand-in for the ads SDK's mediation adapter (play-services-ads is not served here): only its
// class names the extras of a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
