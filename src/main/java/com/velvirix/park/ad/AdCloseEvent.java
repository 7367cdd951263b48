package com.velvirix.park.ad;

/**
 * Posted on EventBus when an interstitial or dialog ad closes or fails to load.
 */
public class AdCloseEvent {
}
