package com.pelrovan;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shared body of the stand-ins for the ad and promotion SDK, which no registry serves. Display()
 * shows a Toast naming the stand-in and its identity, so a tap shows that it was reached.
 */
public class StandIn {
    private final Activity activity;
    private String identity;

    protected StandIn(Activity activity){
        this.activity = activity;
    }

    public void set_identity(String identity){
        this.identity = identity;
    }

    public void Display(){
        Toast.makeText(activity, getClass().getSimpleName() + " stand-in: " + identity, Toast.LENGTH_SHORT).show();
    }
}
