/* Stand-in for Audience Network's native ad (an ad service): only the type is used here. */
package com.facebook.ads

class NativeAd
