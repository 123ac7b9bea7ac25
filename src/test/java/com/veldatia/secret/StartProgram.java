package com.veldatia.secret;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see the README): does the host's part and no more. It starts the replacement
 * server on 127.0.0.1 and points the app's hosts at it before the Application is created
 * (ServerTestBase), so that App's own start-up reaches it; starts the activity
 * of the manifest's launcher intent, opens each screen the program starts, and once the program
 * rests prints the screen that shows with its visible texts, writes its picture to
 * target/start.png and prints the server's log. Where the program asks for a sign-in, it signs in
 * as a person would, with the server's demo account, and goes on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends ServerTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = run(app, open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        if (screen instanceof LoginRegisterActivity) {
            // This first picture goes to the same target/start.png, and the final screen's picture
            // overwrites it.
            show(screen);
            ((EditText) screen.findViewById(R.id.et_username)).setText("demo");
            ((EditText) screen.findViewById(R.id.et_password)).setText("123456");
            screen.findViewById(R.id.btn_login).performClick();
            // Follow on from the login screen, since a sign-in starts the next screen from there.
            screen = run(app, screen);
        }
        show(screen);
        System.out.println("server log:");
        for (String call : server.log) {
            System.out.println("  " + call);
        }
    }

    static void show(Activity screen) throws Exception {
        System.out.println("screen: " + screen.getClass().getName());
        for (String text : visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File png = picture(screen, new File("target/start.png"));
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /** Follows the screens the program opens until it rests for three seconds. */
    static Activity run(Application app, Activity screen) throws Exception {
        // Each pass sleeps 20 ms of wall time and moves the looper clock on by 100 ms. The
        // 3-second quiet span and the 20-second cap are wall time, and each newly started screen
        // restarts the quiet span. The last screen opened is returned.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 20000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 3000) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                screen = open(next);
                quietSince = System.currentTimeMillis();
            }
        }
        return screen;
    }

    static Activity open(Intent intent) throws Exception {
        // The intent must name its component; an implicit intent has a null component and throws a
        // NullPointerException here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first in child order. A view that is not VISIBLE drops its whole subtree, and empty
     * texts are left out.
     */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static File picture(Activity screen, File file) throws Exception {
        View root = screen.getWindow().getDecorView();
        // A fixed 480 x 800 layout, so the picture does not depend on the emulated display.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // 480 x 800 ARGB_8888 pixels take 1,536,000 bytes. NATIVE graphics mode makes draw and
        // compress produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path must have a parent directory; a bare file name has a null parent.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
