/*
 * Checks, with Robolectric's shadow application, that PermissionsChecker counts a set of
 * permissions as lacking when any one of them has not been granted.
 */
package tsou.uxuan.user.common;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PermissionsCheckerTest {

    @Test
    public void lacksOnlyThePermissionsNotGranted() {
        // Only INTERNET is granted, so READ_PHONE_STATE stays denied and the two-permission check
        // is expected to report a lack.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        PermissionsChecker checker = new PermissionsChecker(RuntimeEnvironment.getApplication());
        assertFalse(checker.lacksPermissions(Manifest.permission.INTERNET));
        assertTrue(checker.lacksPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE));
    }
}
