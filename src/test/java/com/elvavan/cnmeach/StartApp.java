package com.elvavan.cnmeach;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;

import server.AppServerStandIn;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: what a phone does when the user taps the app's icon. Robolectric creates App from the
 * manifest, this launches the manifest's launcher activity, runs the main looper so its timers
 * fire, launches each activity the showing one starts (as the system would), and then prints the
 * activity on top with the texts on its screen and writes a PNG of it to target/start.png.
 * It first starts the app-server stand-in (stubs/server) on 127.0.0.1 and points the app at it.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.seconds=8]
 *      [-Dstart.user=NAME -Dstart.password=PWD] (a saved account) [-Dstart.replies=DIR]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Each loop turn idles one second, so start.seconds is the number of simulated seconds, 8
        // by default.
        long seconds = Long.getLong("start.seconds", 8);
        // The app's servers are the stand-in on this machine: IM by setting, HTTP and HTTPS as the proxy.
        File replies = new File(System.getProperty("start.replies", "target/start-replies"));
        replies.mkdirs();
        File log = new File(System.getProperty("start.log", "target/start-server.log"));
        // Port 0 is passed in; the port actually used is read back with getPort below.
        AppServerStandIn server = AppServerStandIn.start(0, replies, log);
        System.setProperty("meach.im.host", "127.0.0.1");
        System.setProperty("meach.im.port", String.valueOf(server.getPort()));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("javax.net.ssl.trustStore", new File(AppServerStandIn.KEY_STORE).getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", AppServerStandIn.KEY_STORE_PASSWORD);
        System.out.println("stand-in: 127.0.0.1:" + server.getPort() + " replies " + replies + " log " + log);
        // A saved account, as an earlier login would have left it.
        String user = System.getProperty("start.user");
        if (user != null) {
            App.myAccount.setUsername(user);
            // An unset password is saved as the empty string.
            App.myAccount.setPassword(System.getProperty("start.password", ""));
            App.dbUtil.saveMyAccount(App.myAccount);
        }
        // The services App asked for run as the system would run them.
        Intent service;
        // Each call takes the next recorded start request, so services started while these
        // services are created are picked up by the same loop.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
            // startCommand(0, 1) means no flags and start id 1.
            Robolectric.buildService(cls, service).create().startCommand(0, 1);
            System.out.println("service: " + cls.getName());
        }
        // An implicit launcher intent; launch() resolves it against the manifest.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity top = launch(launch);
        for (long s = 0; s < seconds; s++) {
            // Runs the main-looper tasks that fall due within one second, so delayed starts fire.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            // Starts made through the application context are checked first, then those made by
            // the top activity.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(top).getNextStartedActivity();
            }
            // An intent without a component is not launched and the top activity stays.
            if (next != null && next.getComponent() != null) {
                System.out.println("start: " + top.getClass().getName() + " opens " + next.getComponent().getClassName());
                // The earlier activity is not finished; only the new one is tracked from here on.
                top = launch(next);
            }
        }
        server.stop();
        System.out.println("showing: " + top.getClass().getName());
        View root = top.getWindow().getDecorView();
        printTexts(root);
        // A view that was never laid out has size 0, so 480 by 800 is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("start.png", "target/start.png"));
        out.getParentFile().mkdirs();
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screen: " + out.getAbsolutePath());
    }

    private static Activity launch(Intent intent) throws Exception {
        // Resolves an implicit intent to the activity that handles it; if nothing matches, info is
        // null and this throws.
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels print as well.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("text: " + text);
            }
        }
        // Depth-first in child order, so texts print in the order of the view tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
