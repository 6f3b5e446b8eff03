/*
 * Checks that a TokenStore.Entry counts as expired only once the clock is past its expiryTime,
 * both at a given instant and against the current time, and that ReauthException takes its message
 * from the AuthError it wraps.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AuthTest {

    @Test
    public void entryExpiresStrictlyAfterItsExpiryTime() {
        TokenStore.Entry entry = new TokenStore.Entry();
        entry.expiryTime = 1000;
        assertFalse(entry.isExpiredAt(1000));
        assertTrue(entry.isExpiredAt(1001));
        // A minute either side of now keeps the result clear of the clock ticking while the test
        // runs.
        entry.expiryTime = System.currentTimeMillis() - 60_000;
        assertTrue(entry.isExpired());
        entry.expiryTime = System.currentTimeMillis() + 60_000;
        assertFalse(entry.isExpired());
    }

    @Test
    public void reauthMessageIsTheErrorsMessage() {
        assertEquals("token revoked", new ReauthException(new AuthError("token revoked")).getMessage());
    }
}
