// Stand-in, not the real library: see README.md, "Stand-ins".
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google sign-in's API (not served here; a sign-in service). A result intent that
 * carries an account (extra "googleSignInAccount", as a signed-in device returns it) gives a
 * successful result; any other gives a failed one with the intent's "googleSignInStatusMessage".
 */
public class GoogleSignInApi {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    public static final String EXTRA_STATUS_MESSAGE = "googleSignInStatusMessage";

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null) return null;
        GoogleSignInAccount account = (GoogleSignInAccount) data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return new GoogleSignInResult(null,
                    new Status(CommonStatusCodes.SIGN_IN_REQUIRED, data.getStringExtra(EXTRA_STATUS_MESSAGE)));
        }
        GoogleSignIn.lastSignedInAccount = account;
        return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
    }
}
