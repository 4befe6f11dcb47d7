/*
 * Reads and writes string and boolean values in three private SharedPreferences files and applies
 * typefaces loaded from the app's assets to text widgets. "user_settings" holds the showBorder
 * flag, "intents" holds strings saved with saveIntent, and "settings" holds general key/value
 * strings. Reads fall back to a default. Writes use commit, so they finish before the method
 * returns, and exceptions are logged under the "_settings" tag. The font helpers build a file name
 * from the given name plus ".ttf" and load it with Typeface.createFromAsset.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.util.LruCache;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

public class SettingsHelper {
    /**
     * Shared by all applyCachedFont overloads; each call replaces it with a new cache.
     */
    static LruCache<String, Typeface> fontCache;
    public static Boolean getShowBorder(Context context){
        Boolean r = true;
        SharedPreferences preferences = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        try {
            // Returns true when the key is absent. If the stored value is not a boolean,
            // getBoolean throws and r keeps true.
            r = preferences.getBoolean("showBorder",true);
        } catch (Exception e) {
            Log.i("_settings",e.getMessage());
        }
        return r;
    }

    public static String getSavedIntent(Context context,String value){
        String r = "";
        SharedPreferences preferences = context.getSharedPreferences("intents", Context.MODE_PRIVATE);
        try {
            // An absent key gives "".
            r = preferences.getString(value,"");
        } catch (Exception e) {
            Log.i("_settings",e.getMessage());
        }
        return r;
    }

    public static void setShowBorder(Activity activity, Boolean value){
        // Goes through the application context but reaches the same file and key as the Context
        // overload.
        SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("user_settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        try {
            editor.putBoolean("showBorder",value);
            // The boolean that commit returns is ignored, so a failed write is not reported.
            editor.commit();
        } catch (Exception e) {
            Log.i("_settings",e.getMessage());
        }
    }

    public static void setShowBorder(Context activity, Boolean value){
        SharedPreferences preferences = activity.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        try {
            editor.putBoolean("showBorder",value);
            editor.commit();
        } catch (Exception e) {
            Log.i("_settings",e.getMessage());
        }
    }

    /**
     * Writes to the "intents" file, which getSavedIntent reads back by the same key.
     */
    public static void saveIntent(Context activity, String key,String value){
        SharedPreferences preferences = activity.getSharedPreferences("intents", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        try {
            editor.putString(key,value);
            editor.commit();
            Log.i("_search","saving " + value);
        } catch (Exception e) {
            Log.i("_settings",e.getMessage());
        }
    }


    public static String getSetting(Context activity,String key,String defaultValue){
        String r = "";
        SharedPreferences preferences = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        try {
            // An absent key gives defaultValue, but if getString throws (e.g. the key holds a
            // non-string), r stays "" rather than defaultValue.
            r = preferences.getString(key,defaultValue);
        } catch (Exception e) {
            Log.i("_settings",e.getMessage());
        }
        return r;
    }


    /**
     * Writes to the "settings" file read by getSetting. Note that the value itself is written to
     * the log.
     */
    public static void saveSetting(Context activity, String key,String value){
        SharedPreferences preferences = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        try {
            editor.putString(key,value);
            editor.commit();
            Log.i("_settings","saving " + value);
        } catch (Exception e) {
            Log.i("_settings",e.getMessage());
        }
    }

    public static void applyFont(Activity activity, String name,EditText editText){
        // A name of "x" loads the asset "x.ttf". createFromAsset throws a RuntimeException when
        // the asset is missing, and the font is loaded again on every call.
        editText.setTypeface(Typeface.createFromAsset(activity.getAssets(), name + ".ttf" ) );
    }

    public static void applyCachedFont(Activity activity, String name,EditText editText,int cacheSize){

        // cacheSize must be positive, because LruCache rejects a maximum size of zero or less.
        fontCache =new LruCache<String, Typeface>(cacheSize);

        Typeface typeface;
        if(fontCache.get("font") == null) {
            typeface = Typeface.createFromAsset(activity.getAssets(), name + ".ttf");
            fontCache.put("font",typeface);
        }else {
            typeface = fontCache.get("font");

        }
        editText.setTypeface(typeface);
    }

    /**
     * Follows the same steps as the EditText overload, for a RadioButton.
     */
    public static void applyCachedFont(Activity activity, String name,RadioButton editText,int cacheSize){

        fontCache =new LruCache<String, Typeface>(cacheSize);

        Typeface typeface;
        if(fontCache.get("font") == null) {
            typeface = Typeface.createFromAsset(activity.getAssets(), name + ".ttf");
            fontCache.put("font",typeface);
        }else {
            typeface = fontCache.get("font");

        }
        editText.setTypeface(typeface);
    }

    /**
     * Same steps as the Activity overload, using any Context for the assets.
     */
    public static void applyCachedFont(Context activity, String name,EditText editText,int cacheSize){

        fontCache =new LruCache<String, Typeface>(cacheSize);

        Typeface typeface;
        if(fontCache.get("font") == null) {
            typeface = Typeface.createFromAsset(activity.getAssets(), name + ".ttf");
            fontCache.put("font",typeface);
        }else {
            typeface = fontCache.get("font");

        }
        editText.setTypeface(typeface);
    }


    public static void applyFont(Context context, String name,EditText editText){
        editText.setTypeface(Typeface.createFromAsset(context.getAssets(), name + ".ttf" ) );
    }


    public static void applyFont(Activity context,String name,TextView textView){
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), name + ".ttf" ) );
    }

    public static void applyFont(Context context,String name,TextView textView){
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), name + ".ttf" ) );
    }

    /**
     * Returns the typeface without applying it, leaving that to the caller.
     */
    public static Typeface loadTypeface(String name,Context context){
        Typeface typeface;
            typeface = Typeface.createFromAsset(context.getAssets(), name + ".ttf");
        return typeface;
    }
}
