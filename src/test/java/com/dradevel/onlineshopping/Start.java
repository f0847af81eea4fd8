package com.dradevel.onlineshopping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, with Robolectric as the host: `mvn -q test -Dtest=Start` prints
 * the texts that the launcher's screen shows. The tests start their screens through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void printHomeScreen() throws Exception {
        Activity activity = launch();
        System.out.println("\n== " + activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    /** Resolves the launcher intent from the manifest and starts it, once its lists are loaded. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        final Activity activity = start(Class.forName(intent.getComponent().getClassName()), intent);
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() > 0 && ((ViewPager) activity.findViewById(R.id.viewPager)).getChildCount() > 0);
        return activity;
    }

    /** Starts an activity with the stand-in shop server answering, as when its caller starts it. */
    static <T extends Activity> T start(Class<?> activity, Intent intent) throws Exception {
        startServer();
        @SuppressWarnings("unchecked")
        T started = (T) Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup().get();
        return started;
    }

    /** Runs the main looper, moving its clock on, until done or ten seconds have passed. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Taps the row at a position of a list, as a finger does. */
    static void tap(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void startServer() throws Exception {
        if (answers()) {
            return;
        }
        final Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/ShopServer.java").redirectErrorStream(true)
                .redirectOutput(new File("target/shop-server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 200 && !answers(); i++) {
            Thread.sleep(50);
        }
    }

    private static boolean answers() {
        try (Socket socket = new Socket("127.0.0.1", 80)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
