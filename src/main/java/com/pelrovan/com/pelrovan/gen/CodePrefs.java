/*
 * Caches a code string in the default SharedPreferences, falling back to "0010" when nothing is
 * stored. getCode wraps the code as "1"+code+"23", so AdConfigClient can parse a cached value just
 * like a server reply.
 */
package com.pelrovan.com.pelrovan.gen;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class CodePrefs {
    Context context;

    SharedPreferences prefs;
    static String PREF_KEY = "BannerAdadClickyabVisibility";
    String code = "0010";
    SharedPreferences.Editor editor;

    public CodePrefs(Context contextInput){
        context = contextInput;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
        // A stored empty string is treated the same as a missing key.
        code = prefs.getString(PREF_KEY, "");
        if(code.equals("")){
            code = "0010";
        }
    }
    public String getCode(){
        return "1" + code + "23";
    }

    public void saveCode(String codeInput){
        code = codeInput;
        editor.putString(PREF_KEY, codeInput);
        // commit() writes synchronously, so a CodePrefs created right after this call reads the
        // new value.
        editor.commit();
    }
}
