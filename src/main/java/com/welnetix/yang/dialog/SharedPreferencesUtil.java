package com.welnetix.yang.dialog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes booleans in the private welcomePage preferences file.
 */
public class SharedPreferencesUtil {

    private  static final String spFileName = "welcomePage";

    public static final String FIRST_OPEN = "first_open";


    /**
     * Returns strDefault when the key is absent. strDefault must not be null, because it is
     * unboxed.
     */
    public static Boolean getBoolean(Context context, String strKey, Boolean strDefault){
        SharedPreferences setPreferences = context.getSharedPreferences(spFileName , Context.MODE_PRIVATE);
        return setPreferences.getBoolean(strKey, strDefault);
    }
    public static void putBoolean(Context context, String strKey, Boolean strData){
        SharedPreferences activityPreferences =context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activityPreferences.edit();
        editor.putBoolean(strKey, strData);
        // commit writes synchronously and blocks the calling thread until the value is saved.
        editor.commit();
    }
}
