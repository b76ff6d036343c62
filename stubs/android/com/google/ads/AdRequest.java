/*
 * Stand-in for the old AdMob SDK's AdRequest (see AdView): an empty request.
 */
package com.google.ads;

public class AdRequest {
}
