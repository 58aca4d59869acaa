package com.pelrovan.video_list;

import android.app.Activity;

import com.pelrovan.StandIn;

/** Stand-in for VideoList of the ad and promotion SDK, which no registry serves (see StandIn). */
public class VideoList extends StandIn {
    public VideoList(Activity activity){
        super(activity);
    }
}
