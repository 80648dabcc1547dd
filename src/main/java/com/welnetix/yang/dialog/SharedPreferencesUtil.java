/*
 * Static helpers that read and write booleans in the private preferences file welcomePage,
 * including the FIRST_OPEN flag that DialogFinshys clears.
 */
package com.welnetix.yang.dialog;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    private  static final String spFileName = "welcomePage";

    public static final String FIRST_OPEN = "first_open";


    /**
     * Returns defaultValue when the key is absent. defaultValue must not be null, because it is
     * unboxed.
     */
    public static Boolean getBoolean(Context context, String strKey, Boolean defaultValue){
        SharedPreferences setPreferences = context.getSharedPreferences(spFileName , Context.MODE_PRIVATE);
        return setPreferences.getBoolean(strKey, defaultValue);
    }
    /**
     * value must not be null, because it is unboxed for Editor.putBoolean and would throw.
     */
    public static void putBoolean(Context context, String strKey, Boolean value){
        SharedPreferences activityPreferences =context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activityPreferences.edit();
        editor.putBoolean(strKey, value);
        // commit writes synchronously, so a getBoolean call made after putBoolean returns sees the
        // new value.
        editor.commit();
    }
}
