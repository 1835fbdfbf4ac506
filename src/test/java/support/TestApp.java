package support;

import android.app.Application;

/**
 * The tests' Application (robolectric.properties). Retrofit picks its platform once, by the VM name:
 * on a device ("Dalvik") it delivers replies on the main thread, but under Robolectric it would call
 * them on OkHttp's threads, where a Toast fails. This makes Retrofit pick its Android platform, as on
 * a device; tests then idle the main looper (support.Wait) to receive the replies.
 */
public class TestApp extends Application {
    static {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
