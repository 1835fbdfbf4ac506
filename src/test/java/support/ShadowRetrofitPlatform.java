package support;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On a device Retrofit delivers replies on the main thread; on this host it finds no Dalvik VM and
 * delivers them on OkHttp's threads. Use with @Config(shadows = ShadowRetrofitPlatform.class,
 * instrumentedPackages = "retrofit2").
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
