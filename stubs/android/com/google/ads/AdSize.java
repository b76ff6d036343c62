/*
 * Stand-in for the old AdMob SDK's AdSize (see AdView): only the size the app names.
 */
package com.google.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
