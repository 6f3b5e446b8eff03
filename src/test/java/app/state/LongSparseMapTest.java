/*
 * Checks LongSparseMap lookups: keys stored in the first size slots return their values, while
 * keys below, between or above them, or held only in a slot past the given size, return null.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LongSparseMapTest {

    @Test
    public void getFindsStoredKeysAndGivesNullForAbsentOnes() {
        LongSparseMap map = new LongSparseMap(3, new long[]{10, 20, 30, 5}, new Object[]{"a", "b", "c", "x"});
        assertEquals("a", map.get(10));
        assertEquals("b", map.get(20));
        assertEquals("c", map.get(30));
        assertNull(map.get(5)); // below, and a slot past size
        // 25 falls between two stored keys and 31 lies just above the largest one.
        assertNull(map.get(25));
        assertNull(map.get(31));
    }

    @Test
    public void getWithOneKeyOrNone() {
        LongSparseMap one = new LongSparseMap(1, new long[]{7}, new Object[]{"v"});
        assertEquals("v", one.get(7));
        assertNull(one.get(6));
        assertNull(one.get(8));
        // A size of zero with empty arrays must give null rather than fail.
        assertNull(new LongSparseMap(0, new long[0], new Object[0]).get(0));
    }
}
