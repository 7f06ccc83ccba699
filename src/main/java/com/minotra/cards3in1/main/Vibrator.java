/*
 * Vibrates the display for the given milliseconds when vibration is enabled, ignoring any platform
 * failure.
 */
package com.minotra.cards3in1.main;

import javax.microedition.lcdui.Display;

public class Vibrator {
    public static void vibrate(int time) {
        if (Settings.bVibration) {
            try {
                Display.getDisplay(X.singleton).vibrate(time);
            } catch (Throwable t) {
            }
        }
    }
}
