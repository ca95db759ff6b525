// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuth), not served here; no auth
// service is reached. A credential that carries a token signs in; one without fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    protected FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null || (credential.idToken == null && credential.accessToken == null)) {
            return Tasks.forException(new FirebaseException("The credential carries no token"));
        }
        return Tasks.forResult(() -> credential);
    }
}
