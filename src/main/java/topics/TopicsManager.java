/*
 * Picks an implementation of the ad-services topics API that the current device supports and
 * serves it as a Guava ListenableFuture. create() reads the AdServices extension version on API 33
 * and up and the ExtServices version on API 31 and 32, trying the highest tier first. It returns
 * null when no tier applies or the backward-compatible classes fail to load. fetchTopics() runs
 * the request in a coroutine on the default dispatcher and adapts the result into a future.
 */
package topics;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import ads.topics.TopicsRequest;

import app.loader.SuspendingLoader;

import com.google.common.util.concurrent.ListenableFuture;

import ads.topics.TopicsManagerImpl;
import ads.topics.TopicsApi;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TopicsManager {
    /**
     * Set by create() only when an implementation was found, so it is non-null on that path.
     */
    public final TopicsApi manager;

    // Picks the topics implementation that the device's SDK extension level supports.
    public static final TopicsManager create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int sdkInt = Build.VERSION.SDK_INT;
        adservices.AdServicesInfo sdkExtensions = adservices.AdServicesInfo.INSTANCE;
        TopicsApi atsService;
        // Below API 33 the version reads as 0, so all three tiers are skipped; on API 33, version
        // 7 fails the first check and takes the second branch.
        if ((sdkInt >= 33 ? sdkExtensions.adServicesVersion() : 0) >= 11) {
            atsService = new TopicsManagerImpl(context, 0);
        } else if ((sdkInt >= 33 ? sdkExtensions.adServicesVersion() : 0) >= 5) {
            atsService = new TopicsManagerImpl(context, 2);
        } else if ((sdkInt >= 33 ? sdkExtensions.adServicesVersion() : 0) == 4) {
            atsService = new TopicsManagerImpl(context, 1);
        } else {
            adservices.ExtServicesInfo extServicesInfo = adservices.ExtServicesInfo.INSTANCE;
            Object loaded;
            // Only API 31 and 32 read the ExtServices version; every other level reads 0 here.
            if ((sdkInt != 31 && sdkInt != 32 ? 0 : extServicesInfo.extServicesVersionS()) >= 11) {
                adservices.BackCompatLoader loader = new adservices.BackCompatLoader(context, 1);
                try {
                    loaded = loader.getManager(context);
                } catch (NoClassDefFoundError e) {
                    StringBuilder builder = new StringBuilder("Unable to find adservices code, check manifest for uses-library tag, versionS=");
                    int version = 0;
                    int currentSdk = Build.VERSION.SDK_INT;
                    if (currentSdk == 31 || currentSdk == 32) {
                        version = extServicesInfo.extServicesVersionS();
                    }
                    Log.d("TopicsManager", builder.append(version).toString());
                    loaded = null;
                }
            } else if ((sdkInt != 31 && sdkInt != 32 ? 0 : extServicesInfo.extServicesVersionS()) >= 9) {
                adservices.BackCompatLoader loader = new adservices.BackCompatLoader(context, 2);
                try {
                    loaded = loader.getManager(context);
                } catch (NoClassDefFoundError e) {
                    StringBuilder builder = new StringBuilder("Unable to find adservices code, check manifest for uses-library tag, versionS=");
                    int version = 0;
                    int currentSdk = Build.VERSION.SDK_INT;
                    if (currentSdk == 31 || currentSdk == 32) {
                        version = extServicesInfo.extServicesVersionS();
                    }
                    Log.d("TopicsManager", builder.append(version).toString());
                    loaded = null;
                }
            } else {
                loaded = null;
            }
            atsService = (TopicsApi) loaded;
        }
        // Callers must handle null, which means no topics implementation is available on this
        // device.
        if (atsService != null) {
            return new TopicsManager(atsService);
        }
        return null;
    }

    public TopicsManager(TopicsApi topicsFetcher) {
        this.manager = topicsFetcher;
    }

    public ListenableFuture fetchTopics(TopicsRequest topicsRequest) {
        Intrinsics.checkNotNullParameter(topicsRequest, "request");
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Each call builds a new standalone scope that is not tied to any lifecycle, and starts a
        // fresh SuspendingLoader for this manager and request.
        return adservices.CoroutineAdapter.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new SuspendingLoader(this, topicsRequest).run(continuation)));
    }
}
