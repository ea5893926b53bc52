/*
 * Wraps the private SharedPreferences file named MyApp and offers typed get and set methods by
 * key. Each setter opens a new editor and applies it asynchronously, while clearAll commits
 * synchronously.
 */
package app.com.miniwallet.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private static String MY_STRING_PREF = "MyApp";

    SharedPreferences msharedPreferences;
    SharedPreferences.Editor meditor;

    public SharedPref(Context context) {
        msharedPreferences = context.getSharedPreferences(MY_STRING_PREF, Context.MODE_PRIVATE);

    }

    public void setString(String key, String value) {
        meditor = msharedPreferences.edit();
        meditor.putString(key, value);
        meditor.apply();
    }

    public String getString(String key) {
        // Returns null when the key has never been set.
        return msharedPreferences.getString(key, null);
    }

    public void setInt(String key, int value) {
        meditor = msharedPreferences.edit();
        meditor.putInt(key, value);
        meditor.apply();
    }

    public void setLong(String key, long value) {
        meditor = msharedPreferences.edit();
        meditor.putLong(key, value);
        meditor.apply();
    }

    public int getInt(String key) {
        // A missing int or long key reads as 0, so a stored 0 cannot be told apart from an unset
        // key. Reading a key that was stored as another type throws a ClassCastException.
        return msharedPreferences.getInt(key, 0);
    }


    public long getLong(String key) {
        return msharedPreferences.getLong(key, 0);
    }



    public void clearAll() {
        meditor = msharedPreferences.edit();
        // commit blocks until every key has been removed from storage, unlike the apply calls used
        // by the setters.
        meditor.clear().commit();
    }


}
