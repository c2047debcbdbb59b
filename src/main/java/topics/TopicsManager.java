package topics;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import ads.topics.TopicsRequest;
import ads.topics.h_2;
import ads.topics.j_2;

import app.loader.SuspendingLoader;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TopicsManager {
    public final j_2 manager;

    // Picks the topics implementation that the device's SDK extension level supports.
    public static final TopicsManager create(Context context) {
        // The context is checked before anything else, so a null context fails here rather than
        // inside an implementation.
        Intrinsics.checkNotNullParameter(context, "context");
        int sdkInt = Build.VERSION.SDK_INT;
        j1.b_2 sdkExtensions = j1.b_2.a;
        j_2 atsService;
        // The extension level is read only on SDK 33 and up; below that it counts as 0, and every
        // branch falls through to the S-extension check.
        if ((sdkInt >= 33 ? sdkExtensions.a() : 0) >= 11) {
            // The highest level is tried first: 11 and up uses variant 0, 5 to 10 uses variant 2,
            // and exactly 4 uses variant 1. Levels 1 to 3 fall through.
            atsService = new h_2(context, 0);
        } else if ((sdkInt >= 33 ? sdkExtensions.a() : 0) >= 5) {
            atsService = new h_2(context, 2);
        } else if ((sdkInt >= 33 ? sdkExtensions.a() : 0) == 4) {
            atsService = new h_2(context, 1);
        } else {
            j1.a_2 adServicesVersion = j1.a_2.a;
            Object loaded;
            // The S-extension version is consulted only on SDK 31 and 32; on other levels it
            // counts as 0, and no implementation is produced.
            if ((sdkInt != 31 && sdkInt != 32 ? 0 : adServicesVersion.a()) >= 11) {
                n1.b_2 loader = new n1.b_2(context, 1);
                try {
                    loaded = loader.c(context);
                } catch (NoClassDefFoundError e) {
                    StringBuilder builder = new StringBuilder("Unable to find adservices code, check manifest for uses-library tag, versionS=");
                    int version = 0;
                    int currentSdk = Build.VERSION.SDK_INT;
                    if (currentSdk == 31 || currentSdk == 32) {
                        version = adServicesVersion.a();
                    }
                    Log.d("TopicsManager", builder.append(version).toString());
                    loaded = null;
                }
            } else if ((sdkInt != 31 && sdkInt != 32 ? 0 : adServicesVersion.a()) >= 9) {
                n1.b_2 loader = new n1.b_2(context, 2);
                try {
                    loaded = loader.c(context);
                } catch (NoClassDefFoundError e) {
                    StringBuilder builder = new StringBuilder("Unable to find adservices code, check manifest for uses-library tag, versionS=");
                    int version = 0;
                    int currentSdk = Build.VERSION.SDK_INT;
                    if (currentSdk == 31 || currentSdk == 32) {
                        version = adServicesVersion.a();
                    }
                    Log.d("TopicsManager", builder.append(version).toString());
                    loaded = null;
                }
            } else {
                loaded = null;
            }
            atsService = (j_2) loaded;
        }
        if (atsService != null) {
            return new TopicsManager(atsService);
        }
        // Returns null when no implementation applies, so callers must check the result.
        return null;
    }

    public TopicsManager(j_2 topicsFetcher) {
        this.manager = topicsFetcher;
    }

    public ListenableFuture fetchTopics(TopicsRequest topicsRequest) {
        Intrinsics.checkNotNullParameter(topicsRequest, "request");
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return y0.a_2.b(BuildersKt.async(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new SuspendingLoader(this, topicsRequest).run(continuation)));
    }
}
