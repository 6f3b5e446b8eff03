package auth;

/**
 * An authentication error; its message is the message of the AuthException made from it.
 */
public class AuthError extends Exception {
    public AuthError(String message) {
        super(message);
    }
}
