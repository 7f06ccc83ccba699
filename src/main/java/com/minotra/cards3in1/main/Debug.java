/*
 * Prints each trace message to standard output only when BuildConfig.DEBUG is set; traceIn and
 * traceOut behave identically.
 */
package com.minotra.cards3in1.main;

import com.minotra.cards3in1.BuildConfig;

/**
 * Trace output, printed only in debug builds.
 */
public class Debug
{
    public static void traceIn(String s)
    {
        if (BuildConfig.DEBUG)
            System.out.println(s);
    }

    public static void traceOut(String s)
    {
        if (BuildConfig.DEBUG)
            System.out.println(s);
    }
}
