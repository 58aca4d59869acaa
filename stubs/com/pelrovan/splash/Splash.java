package com.pelrovan.splash;

import android.app.Activity;

import com.pelrovan.StandIn;

/** Stand-in for Splash of the ad and promotion SDK, which no registry serves (see StandIn). */
public class Splash extends StandIn {
    public Splash(Activity activity){
        super(activity);
    }
}
