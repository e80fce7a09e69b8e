/*
 * Keeps one process-wide cache over a private SharedPreferences file and rebuilds the saved Google
 * account from it. A default-account entry names an id, and a second entry keyed
 * "googleSignInAccount:" plus that id holds the account JSON. Every read holds the instance lock.
 */
package app.auth.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class SignInAccountCache {
    public static SignInAccountCache instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    /**
     * Creation happens under instanceLock, so concurrent first calls share one instance, and it is
     * built from the application context whatever context the caller passes.
     */
    public static SignInAccountCache getInstance(Context context) {
        Preconditions.checkNotNull(context);
        ReentrantLock reentrantLock = instanceLock;
        reentrantLock.lock();
        try {
            if (instance == null) {
                instance = new SignInAccountCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            reentrantLock.unlock();
        }
    }

    public SignInAccountCache(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public final String getStoredValue(String key) {
        this.lock.lock();
        try {
            return this.preferences.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }

    public final GoogleSignInAccount getSavedGoogleAccount() {
        String storedValue = getStoredValue("defaultGoogleSignInAccount");
        // A missing or empty default id returns null without a second read; JSON that fails to
        // parse is swallowed and also gives null.
        if (!TextUtils.isEmpty(storedValue)) {
            String accountJson = getStoredValue(new StringBuilder(String.valueOf(storedValue).length() + 20).append("googleSignInAccount").append(":").append(storedValue).toString());
            if (accountJson != null) {
                try {
                    return GoogleSignInAccount.e(accountJson);
                } catch (JSONException unused) {
                }
            }
        }
        return null;
    }
}
