package com.pelrovan.list;

import android.app.Activity;

import com.pelrovan.StandIn;

/** Stand-in for AppList of the ad and promotion SDK, which no registry serves (see StandIn). */
public class AppList extends StandIn {
    public AppList(Activity activity){
        super(activity);
    }
}
