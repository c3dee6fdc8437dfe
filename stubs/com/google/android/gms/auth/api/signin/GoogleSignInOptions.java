// Stand-in, not the real library: see README.md, "Stand-ins".
package com.google.android.gms.auth.api.signin;

/** Stand-in for Google sign-in's options (not served here; a sign-in service). */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();
}
