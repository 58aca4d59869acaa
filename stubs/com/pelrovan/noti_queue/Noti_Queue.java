package com.pelrovan.noti_queue;

import android.app.Activity;

/** Stand-in for the notification queue of the ad and promotion SDK, which no registry serves. */
public class Noti_Queue {
    private String identity;

    public Noti_Queue(Activity activity){
    }

    public void set_identity(String identity){
        this.identity = identity;
    }
}
