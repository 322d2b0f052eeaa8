// Stand-in for the ad service's Ad type (the real ad SDK can't be had here): no ad is ever served.
package com.facebook.ads;

public interface Ad {
}
