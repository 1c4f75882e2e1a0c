// Stand-in for the ads SDK: an error handed to a failed show.
package com.google.android.gms.ads;

/**
 * Carries no code, message or domain, unlike the real AdError.
 */
public class AdError {
}
