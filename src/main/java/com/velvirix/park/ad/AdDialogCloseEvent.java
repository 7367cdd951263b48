package com.velvirix.park.ad;

/**
 * Posted on EventBus when a dialog ad closes or fails to load.
 */
public class AdDialogCloseEvent {
}
