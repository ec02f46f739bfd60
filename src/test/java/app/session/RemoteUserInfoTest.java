/*
 * Checks how RemoteUserInfo decides equality and which package names its constructor rejects.
 */
package app.session;

import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteUserInfoTest {
    @Test
    public void callersMatchByPackageAndUidAndByPidOnlyWhenBothKnowIt() {
        var known = new RemoteUserInfo("com.example.car", 42, 10);
        var unknownPid = new RemoteUserInfo("com.example.car", -1, 10);
        // A pid of -1 on one side counts as unknown, so only package and uid are compared, and the
        // hash codes must agree as well.
        assertEquals(known, unknownPid);
        assertEquals(known.hashCode(), unknownPid.hashCode());
        // When both pids are known and differ, the two are unequal.
        assertNotEquals(known, new RemoteUserInfo("com.example.car", 43, 10));
        assertNotEquals(known, new RemoteUserInfo("com.example.car", 42, 11));
        assertNotEquals(known, new RemoteUserInfo("com.example.watch", 42, 10));
    }

    @Test
    public void nullAndEmptyPackagesAreRejected() {
        assertThrows(NullPointerException.class, () -> new RemoteUserInfo(null, 1, 1));
        assertThrows(IllegalArgumentException.class, () -> new RemoteUserInfo("", 1, 1));
    }
}
