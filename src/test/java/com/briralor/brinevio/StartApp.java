package com.briralor.brinevio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.lanroro.module_app.ui.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (not a test: its name keeps it out of the README's test run):
 *   mvn test -Dtest=StartApp [-Dstart.user=seller] [-Dstart.steps="click:Agree;type:et_phone=13800000000;back"]
 * Starts the app as a device would, from the launcher's LaunchActivity, on the stand-in backend.
 * After the start and after each step it prints the visible texts of the screen (and of a dialog on
 * top) and saves the screen as target/start-N.png. Steps: click:TEXT or click:ID_NAME, type:ID_NAME=TEXT,
 * back, wait:MILLIS. start.user=seller starts with the seeded seller logged in.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private Activity current;
    private int shot;

    @Test
    public void start() throws Exception {
        if ("seller".equals(System.getProperty("start.user"))) {
            TestApp.loginSeller();
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        current = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        settle();
        String steps = System.getProperty("start.steps", "");
        for (String step : steps.split(";")) {
            if (step.trim().length() > 0) {
                System.out.println("> " + step.trim());
                run(step.trim());
                settle();
            }
        }
    }

    private void run(String step) throws Exception {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("click:")) {
            View view = find(arg);
            if (view == null) {
                throw new IllegalArgumentException("nothing to click named " + arg);
            }
            view.performClick();
        } else if (step.startsWith("type:")) {
            EditText edit = (EditText) find(arg.substring(0, arg.indexOf('=')));
            edit.setText(arg.substring(arg.indexOf('=') + 1));
        } else if (step.equals("back")) {
            Dialog dialog = TestApp.dialog();
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                current.onBackPressed();
            }
        } else if (step.startsWith("wait:")) {
            TestApp.idle(Long.parseLong(arg));
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private View find(String name) {
        Dialog dialog = TestApp.dialog();
        View[] roots = dialog != null
                ? new View[]{dialog.getWindow().getDecorView(), current.getWindow().getDecorView()}
                : new View[]{current.getWindow().getDecorView()};
        for (View root : roots) {
            View view = TestApp.withText(root, name);
            int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
            if (view == null && id != 0) {
                view = root.findViewById(id);
            }
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Lets the app run for 1.5 s of its time (answers from the server included), follows the activities it starts, then shows the screen. */
    private void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            for (int t = 0; t < 15; t++) {
                TestApp.idle(100);
                Thread.sleep(30);
            }
            Activity started = TestApp.nextAny();
            if (started == null) {
                break;
            }
            current = started;
        }
        show();
    }

    private void show() throws Exception {
        View root = current.getWindow().getDecorView();
        System.out.println("=== screen: " + current.getClass().getSimpleName());
        System.out.println(String.join(" | ", TestApp.texts(root)));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = TestApp.dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            System.out.println("=== dialog: " + dialog.getClass().getSimpleName());
            System.out.println(String.join(" | ", TestApp.texts(top)));
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File file = new File("target/start-" + (++shot) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== saved " + file.getPath());
    }
}
