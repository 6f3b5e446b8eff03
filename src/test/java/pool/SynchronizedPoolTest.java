/*
 * Checks a SynchronizedPool of capacity 1: acquiring from an empty pool gives null, releasing the
 * same object twice throws IllegalStateException, releasing into a full pool returns false, and
 * the stored object comes back exactly once.
 */
package pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SynchronizedPoolTest {

    @Test
    public void acquireAndReleaseFollowTheBasePoolRules() {
        SynchronizedPool pool = new SynchronizedPool(1);
        Object a = new Object();
        assertNull(pool.acquire());
        assertTrue(pool.release(a));
        assertEquals("Already in the pool!",
                assertThrows(IllegalStateException.class, () -> pool.release(a)).getMessage());
        assertFalse(pool.release(new Object()));
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
    }
}
