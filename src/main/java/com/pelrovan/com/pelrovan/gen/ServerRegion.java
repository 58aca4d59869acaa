/*
 * Reads the region from the string resource webservice_chooser on every call, with no caching or
 * checking.
 */
package com.pelrovan.com.pelrovan.gen;

import android.content.Context;

import com.elderel.shadkudakane.R;

/** The region of the web service, spliced into its host name. */
public class ServerRegion {
    public static String getRegion(Context context){
        return context.getResources().getString(R.string.webservice_chooser);
    }
}
