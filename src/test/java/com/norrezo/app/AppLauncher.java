package com.norrezo.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.norrezo.app.ui.splash.SplashAct;
import com.norrezo.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run, whose names end in Test): the backend stand-in on this
 * machine, the app's base-URL setting pointed at it, the launcher activity started as Android starts it. It prints
 * the texts on each screen and saves a picture of it in target/, from the splash's guide on to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = AppTestSupport.backend();
        // SMS codes are printed only to the backend log, so the log path is shown for logging in
        // by hand.
        System.out.println("Backend stand-in at " + backend.getBaseUrl() + ", its log (SMS codes): " + backend.getLogFile());
        Application app = RuntimeEnvironment.getApplication();
        // The user allows what the splash asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashAct.class, launch).setup().get();
        show(splash, "splash");
        // First run: the guide; its last page's button goes on.
        ViewPager guide = find(splash.getWindow().getDecorView(), ViewPager.class);
        // The index is zero-based; for example, a guide of 3 pages goes to index 2.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        // The last page's views may not exist until the looper has run, so the button is waited
        // for before clicking.
        AppTestSupport.waitFor("the guide's last page", () -> splash.findViewById(AppResources.ViewIds.splash_guide_going_btn) != null);
        splash.findViewById(AppResources.ViewIds.splash_guide_going_btn).performClick();
        // peek leaves the intent queued; the get call on the next line takes it.
        AppTestSupport.waitFor("the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        show(Robolectric.buildActivity(type, next).setup().get(), "login");
    }

    private static void show(Activity activity, String name) throws Exception {
        // The condition is true at once, so this runs the main looper exactly once, letting
        // pending work finish before text and drawing.
        AppTestSupport.waitFor(name, () -> true);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==\n" + AppTestSupport.screenText(activity));
        View root = activity.getWindow().getDecorView();
        // Needs a laid-out view; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }

    /**
     * Depth-first search that returns the first match, or null when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
