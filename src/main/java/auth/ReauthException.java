/*
 * Signals an auth failure that needs the user to enter credentials again, wrapping an AuthError
 * and giving a fixed message when an intent is set.
 */
package auth;

import android.content.Intent;

/**
 * Thrown when a user needs to (re)enter credentials.
 */
public class ReauthException extends AuthException {
    private Intent intent;

    public ReauthException(AuthError error) {
        super(error);
    }

    @Override
    public String getMessage() {
        if (intent != null) {
            return "User needs to (re)enter credentials.";
        }
        return super.getMessage();
    }

}
