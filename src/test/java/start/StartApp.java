package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lambda.server.LocalServer;
import com.lambda.server.ServerOnLineTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command (not a test: surefire runs it only when named). Starts the app as a phone does, with
 * the Application from the manifest and the launcher activity from its launcher intent, with the local replacement
 * of the maker's server on this machine. It then follows the screens as a new user: each screen's name and texts
 * are printed; the user waits, closes ads and taps the button that goes on (save, next, ...). With
 * -Drobolectric.graphicsMode=NATIVE each screen is also saved as target/screenshots/NN-Screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp extends ServerOnLineTest {
    static final int MAX_SCREENS = 12;
    /** The buttons a new user taps to go on, by id, in this order. */
    static final String[] GO_ON = {"tv_save", "saveTv", "adSkipTv", "nextTv", "nextFl", "tv_retry"};

    @Test
    public void start() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        System.out.println("application: " + app.getClass().getName() + ", server: " + getServer().baseUrl());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
            Class<? extends Activity> type = activityClass(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = null;
            for (int second = 0; second < 120 && intent == null; second++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                Thread.sleep(20);
                if (second == 0) show(screen, activity);
                intent = Shadows.shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
                // a user taps, then waits a few seconds for what the tap does (ads load, pages turn)
                if (intent == null && second % 3 == 2) goOn(activity);
            }
            if (intent == null) show(screen + 1, activity);
        }
        // the event queue sends what it holds every 15 s: the user waits that long before leaving
        for (int second = 0; second < 16; second++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(1000);
        }
        List<String> names = new ArrayList<>();
        for (LocalServer.Event event : getServer().events()) names.add(event.name());
        System.out.println("events received by the server: " + names.size() + " " + names);
    }

    /** Closes an ad if one shows, else taps the first visible go-on button. */
    static void goOn(Activity activity) throws InterruptedException {
        Thread.sleep(350); // the app takes taps less than 300 ms (real time) apart as one
        View root = activity.getWindow().getDecorView();
        View close = withText(root, "Close");
        if (close != null) {
            System.out.println("  (closes the ad)");
            close.performClick();
            return;
        }
        for (String name : GO_ON) {
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            View button = id == 0 ? null : visibleById(root, id);
            if (button != null) {
                System.out.println("  taps " + name + (button instanceof TextView ? " \"" + ((TextView) button).getText() + "\"" : "") + "  " + texts(root).subList(0, Math.min(4, texts(root).size())));
                button.performClick();
                return;
            }
        }
    }

    static void show(int screen, Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + texts(decor));
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode")) || decor.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(String.format("target/screenshots/%02d-%s.png", screen, activity.getClass().getSimpleName()));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  saved " + out);
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    /** The view with this id that is on screen (a pager keeps its other pages laid out beside it: only its current page counts). */
    static View visibleById(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof androidx.viewpager.widget.ViewPager) {
            androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) view;
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) return visibleById(page, id);
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = visibleById(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View withText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }
}
