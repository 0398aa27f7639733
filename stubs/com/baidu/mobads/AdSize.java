// Stand-in for Baidu's AdSize: the interstitial kind asked for.
package com.baidu.mobads;

public enum AdSize {
    InterstitialGame
}
