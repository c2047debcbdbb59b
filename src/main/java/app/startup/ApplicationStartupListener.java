/*
 * Listens for the completion of Mobile Ads SDK initialization. Its callback only reads the static
 * MainApplication instance into a local variable.
 */
package app.startup;

import com.c2f.MainApplication;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ApplicationStartupListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        MainApplication application = MainApplication.instance;
    }
}
