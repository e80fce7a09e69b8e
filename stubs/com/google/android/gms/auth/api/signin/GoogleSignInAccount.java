// Stand-in for Google Sign-In's GoogleSignInAccount, not the real SDK: only the parsing of the
// account JSON that SignInAccountCache reads back from its preferences.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignInAccount {
    public final String id;
    public final String email;

    private GoogleSignInAccount(String id, String email) {
        this.id = id;
        this.email = email;
    }

    /** Parses a stored account; text that is not a JSON object throws JSONException. */
    public static GoogleSignInAccount e(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // Only id and email are read here; the real account also holds the display name, photo URL
        // and tokens.
        return new GoogleSignInAccount(object.optString("id", null), object.optString("email", null));
    }
}
