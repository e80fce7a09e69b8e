/*
 * Checks that SignInAccountCache reads a saved sign-in account from shared preferences in two
 * steps. The default key names an account key, and the JSON stored under "googleSignInAccount:"
 * plus that key becomes the account. If either entry is missing or the JSON cannot be parsed, the
 * result is null rather than an exception, while a null context fails with NullPointerException.
 */
package app.auth.signin;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInAccountCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the same preferences file the cache reads, so entries committed here are what it
     * finds.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);

    @Test
    public void savedAccountIsReadBack() {
        prefs.edit().putString("defaultGoogleSignInAccount", "k1")
                .putString("googleSignInAccount:k1", "{\"id\":\"42\",\"email\":\"ana@example.com\"}").commit();
        // Clearing the static instance makes getInstance build a new cache against the entries
        // just written, and the next assertion requires later calls to return that same object.
        SignInAccountCache.instance = null;
        assertEquals("ana@example.com", SignInAccountCache.getInstance(context).getSavedGoogleAccount().email);
        assertSame(SignInAccountCache.instance, SignInAccountCache.getInstance(context));
    }

    @Test
    public void missingEntriesOrBadJsonGiveNull() {
        SignInAccountCache cache = new SignInAccountCache(context);
        assertNull(cache.getSavedGoogleAccount());
        // This default key points at an account entry that does not exist yet.
        prefs.edit().putString("defaultGoogleSignInAccount", "k2").commit();
        assertNull(cache.getSavedGoogleAccount());
        prefs.edit().putString("googleSignInAccount:k2", "not json").commit();
        assertNull(cache.getSavedGoogleAccount());
        assertThrows(NullPointerException.class, () -> SignInAccountCache.getInstance(null));
    }
}
