// Stand-in for the ads SDK's load error (play-services-ads is not served here).
package com.google.android.gms.ads;

/**
 * Holds only a message; the SDK's LoadAdError also carries a code and a domain.
 */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
