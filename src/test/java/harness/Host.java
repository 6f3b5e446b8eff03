package harness;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import site.SiteServer;

/**
 * The part of the device that Robolectric leaves out: the site stand-in in place of the network,
 * the initializer providers that the manifest declares, and a main looper that runs while
 * background work finishes.
 */
public final class Host {

    private static SiteServer site;

    private Host() {
    }

    /** Serves root as the outside sites and starts the manifest's initializer providers. */
    public static void start(File root) throws java.io.IOException {
        site = SiteServer.start(root);
        System.setProperty("site.port", String.valueOf(site.port()));
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.jalvalio.sarkarijobs.firebaseinitprovider");
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "com.jalvalio.sarkarijobs.workmanager-init");
    }

    /** Runs the main looper, with its clock, until the condition holds or the time is up. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    public static void idleFor(long millis) {
        idleUntil(() -> false, millis);
    }

    /** Stops the stand-in and drops the singletons that would outlive this test's application. */
    public static void stop() throws Exception {
        if (site != null) {
            site.stop();
            site = null;
        }
        System.clearProperty("site.port");
        Glide.tearDown();
        FirebaseApp.clearInstancesForTest();
        // WorkManager 2.3.4 keeps its default instance besides the delegate: drop both, so the
        // next test's initializer builds one on that test's application.
        WorkManagerImpl.setDelegate(null);
        java.lang.reflect.Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
