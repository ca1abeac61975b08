// Stand-in for Google Mobile Ads (play-services-ads): the error a failed load reports. The
// stand-in's loads never fail.
package com.google.android.gms.ads;

/**
 * Unlike the library's LoadAdError, this has no code or message.
 */
public class LoadAdError {
}
