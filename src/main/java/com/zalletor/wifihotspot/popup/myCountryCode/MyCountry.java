/*
 * Stores and reads one country code string in the private "setting" preferences file. setMyCountry
 * writes it with a synchronous commit, and getMyCountryCode returns it, or an empty string when
 * nothing has been saved yet.
 */
package com.zalletor.wifihotspot.popup.myCountryCode;

import android.content.Context;
import android.content.SharedPreferences;

public class MyCountry {

    public static final String SETTINGS = "setting";
    public static final String KEY_MY_COUNTRY_CODE = "key_my_country_code";

    public static void setMyCountry(Context context, String myCountryCode){
        SharedPreferences preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_MY_COUNTRY_CODE, myCountryCode);
        editor.commit();
    }

    public static String getMyCountryCode(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return preferences.getString(KEY_MY_COUNTRY_CODE, "");
    }
}
