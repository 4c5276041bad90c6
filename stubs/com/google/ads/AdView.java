/*
 * Stand-in for the ad service's view (com.google.ads.AdView), an outside service that is not
 * rebuilt here. The level grid only declares a field of it, so it is a plain class.
 */
package com.google.ads;

public class AdView {
}
