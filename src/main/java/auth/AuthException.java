package auth;

/**
 * An exception whose message comes from its AuthError.
 */
public class AuthException extends Exception {
    public AuthException(AuthError error) {
        super(error.getMessage());
    }
}
