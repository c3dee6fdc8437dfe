// Stand-in, not the real library: see README.md, "Stand-ins".
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.io.Serializable;

/** Stand-in for a Google sign-in account (not served here; a sign-in service). */
public class GoogleSignInAccount implements Serializable {
    private final String id;
    private final String displayName;
    private final String photoUrl;

    public GoogleSignInAccount(String id, String displayName, String photoUrl) {
        this.id = id;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
