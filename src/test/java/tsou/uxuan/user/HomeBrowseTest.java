package tsou.uxuan.user;

import android.Manifest;
import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import tsou.uxuan.user.util.Utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and browsing shops and services (issue 6), from the app's start. */
public class HomeBrowseTest extends AppTestBase {

    /** The app started as by the launcher, permissions granted and the intro seen on an earlier run. */
    private static AppHost home(double lat, double lng) {
        Utils.savePreferenceData("isStartVedio", false);
        RuntimeEnvironment.getApplication().getSharedPreferences("stub_location", Context.MODE_PRIVATE).edit()
                .putString("lat", String.valueOf(lat)).putString("lng", String.valueOf(lng)).commit();
        // the splash (AppStart) is the start issue's: the home screen comes straight after it
        android.app.Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new android.content.Intent(app, MainActivity.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK));
        AppHost host = AppHost.start();
        System.out.println("ASKED " + java.util.Arrays.toString(host.askedPermissions()));
        return host;
    }

    @Test
    public void homeTab() {
        AppHost host = home(30.2966, 120.2192);
        host.click("同意并继续");
        System.out.println(host.screen());
        host.settle();
        System.out.println(host.screen());
        for (String l : server.log()) System.out.println(l);
    }
}
