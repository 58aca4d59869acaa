/*
 * Constructing one replaces the calling thread's StrictMode policy with one that detects nothing,
 * network access included.
 */
package com.pelrovan.com.pelrovan.gen;

import android.os.StrictMode;

/** Lets the calling thread use the network, since getCode makes a blocking request. */
public class Startup {
    public Startup(){
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitNetwork().build());
    }
}
