package com.briralor.brinevio;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.brinevio.net.http.Constant;
import com.lanroro.module_app.ui.activity.LaunchActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test: its name keeps it out of the README's test run):
 *   mvn test -Dtest=StartApp [-Dstart.user=seller] [-Dstart.steps="click:同意;type:et_phone=13800000000;back"]
 * Starts the app as a device would, from the launcher's LaunchActivity, on the stand-in backend.
 * After the start and after each step it prints the visible texts of the screen (and of its dialogs
 * and popups on top) and saves the screen as target/start-N.png. Steps: click:TEXT or click:ID_NAME,
 * type:ID_NAME=TEXT, back, wait:MILLIS, sms:ID_NAME=PHONE (types the SMS code the server last sent to PHONE),
 * picture:ID_NAME (types the code of the server's last picture code),
 * wechat:TEXT or wechat:ID_NAME (the device has WeChat; taps it, and WeChat answers a login request), scan:TEXT (the
 * camera the app opened sees the QR code of TEXT and hands it one preview frame), pick:FILE (the
 * gallery or camera answers the app's last picture request with that image), offline and online (the
 * device's network off and on). start.user=seller
 * starts with the seeded seller logged in. An intent for another app gets a line instead of a screen.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** The screens started for a result. */
    private final Set<Activity> forResult = new HashSet<>();
    private Activity current;
    private int shot;
    private Toast lastToast;
    /** The app's last request for a picture from the gallery or the camera, answered by pick:. */
    private ShadowActivity.IntentForResult pictureRequest;
    /** The device's network while it is off. */
    private NetworkInfo offline;

    @Test
    public void start() throws Exception {
        if ("seller".equals(System.getProperty("start.user"))) {
            TestApp.loginSeller();
        }
        // the user grants what the app asks for (camera, storage)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as a phone's shared storage is
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        screens.push(Robolectric.buildActivity(LaunchActivity.class, launcher).setup());
        current = screens.peek().get();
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
            tap(arg);
        } else if (step.startsWith("type:")) {
            EditText edit = (EditText) find(arg.substring(0, arg.indexOf('=')));
            edit.setText(arg.substring(arg.indexOf('=') + 1));
        } else if (step.equals("back")) { // the key goes to the topmost window that takes keys
            for (View root : windows()) {
                if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                    root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                }
            }
        } else if (step.startsWith("wait:")) {
            TestApp.idle(Long.parseLong(arg));
        } else if (step.startsWith("sms:")) {
            EditText edit = (EditText) find(arg.substring(0, arg.indexOf('=')));
            edit.setText(StubBackend.smsCode(arg.substring(arg.indexOf('=') + 1)));
        } else if (step.startsWith("picture:")) {
            ((EditText) find(arg)).setText(StubBackend.pictureCode());
        } else if (step.startsWith("wechat:")) {
            weChat(arg);
        } else if (step.startsWith("scan:")) {
            ShadowDeviceCamera.show(current, arg);
        } else if (step.equals("offline")) { // the device's network off, then on again
            offline = connectivity().getActiveNetworkInfo();
            shadowOf(connectivity()).setActiveNetworkInfo(null);
        } else if (step.equals("online")) {
            shadowOf(connectivity()).setActiveNetworkInfo(offline != null ? offline : connectivity().getActiveNetworkInfo());
            offline = null;
        } else if (step.startsWith("pick:")) {
            pick(new File(arg));
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** A tap on the view of that text or id: it reaches the clickable view under it, or the list's item click for its row. */
    private void tap(String name) {
        View view = find(name);
        if (view == null) {
            throw new IllegalArgumentException("nothing to click named " + name);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * The device has WeChat: taps the view, takes the auth request the app sent to WeChat and
     * answers it as the WeChat app does, a SendAuth response with a login code to WXEntryActivity.
     */
    private void weChat(String name) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        tap(name);
        ShadowActivity.IntentForResult request = shadowOf(current).peekNextStartedActivityForResult();
        if (request == null || request.intent.getIntExtra("_wxapi_command_type", 0) != ConstantsAPI.COMMAND_SENDAUTH) {
            return; // no login request (a share to WeChat is shown as an intent for another app)
        }
        shadowOf(current).getNextStartedActivityForResult();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = StubBackend.WECHAT_CODE;
        resp.state = new SendAuth.Req(request.intent.getExtras()).state;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=" + Constant.WX_APPID;
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", args.token);
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) current.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * The gallery or camera app answers the picture request the app started last with this image,
     * as the device does: the requesting screen stops, gets the result, and comes back.
     */
    private void pick(File image) throws Exception {
        if (pictureRequest == null) {
            throw new IllegalArgumentException("the app asked for no picture");
        }
        Intent data = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(pictureRequest.intent.getAction())) { // the camera writes where the app asked
            Uri output = pictureRequest.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = current.getContentResolver().openOutputStream(output)) {
                out.write(Files.readAllBytes(image.toPath()));
            }
        } else {
            data.setData(Uri.fromFile(image.getAbsoluteFile()));
        }
        answer(pictureRequest, data);
        pictureRequest = null;
    }

    /** The other app returns RESULT_OK to the request: the screen that asked stops, gets the result, and comes back. */
    private void answer(ShadowActivity.IntentForResult request, Intent data) {
        screens.peek().pause().stop();
        screens.peek().restart();
        shadowOf(current).receiveResult(request.intent, Activity.RESULT_OK, data);
        screens.peek().resume();
    }

    /** The windows of the current screen, topmost first: its dialogs and popups, then its own. */
    private List<View> windows() {
        View own = current.getWindow().getDecorView();
        Object appToken = current.getWindow().getAttributes().token;
        List<View> windows = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Object token = ((WindowManager.LayoutParams) root.getLayoutParams()).token;
            if (root != own && root.isShown() && token != null && (token == appToken || token == own.getWindowToken())) {
                windows.add(0, root);
            }
        }
        windows.add(own);
        return windows;
    }

    private View find(String name) {
        for (View root : windows()) {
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
            boolean returned = current.isFinishing() && screens.size() > 1;
            if (returned) { // back to the screen below, as the device does
                Activity done = screens.pop().pause().stop().destroy().get();
                dropFinished();
                ActivityController<? extends Activity> below = screens.peek().restart();
                if (forResult.remove(done)) { // its result goes to the screen that asked for it
                    shadowOf(below.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                current = below.resume().get();
            }
            ActivityController<? extends Activity> started = next();
            if (started == null && !returned) { // a screen returned to runs one more round
                break;
            } else if (started == null) {
                continue;
            }
            if (!current.isFinishing()) {
                screens.peek().pause().stop();
            }
            dropFinished();
            screens.push(started);
            current = started.get();
        }
        show();
    }

    private void dropFinished() {
        while (screens.size() > 1 && screens.peek().get().isFinishing()) {
            screens.pop().destroy();
        }
    }

    /**
     * The activity of this app that the app (a screen or the application) started last, created and
     * shown; null when none. An intent for another app gets a line; a picture request waits for pick:,
     * and a request for the permission to install apps is allowed.
     */
    private ActivityController<? extends Activity> next() throws ClassNotFoundException {
        ShadowActivity.IntentForResult started;
        String app = current.getPackageName();
        while ((started = shadowOf(current).getNextStartedActivityForResult()) != null
                && (started.intent.getComponent() == null || !app.equals(started.intent.getComponent().getPackageName()))) {
            Intent intent = started.intent;
            Object stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            System.out.println("=== to another app: " + intent.getAction() + (intent.getType() != null ? " | type " + intent.getType() : "")
                    + (intent.getData() != null ? " | data " + intent.getData() : "") + (stream != null ? " | stream " + stream + mediaName(stream) : "")
                    + (intent.getComponent() != null ? " | package " + intent.getComponent().getPackageName()
                    : intent.getPackage() != null ? " | package " + intent.getPackage() : ""));
            if (Intent.ACTION_PICK.equals(intent.getAction()) || MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
                pictureRequest = started;
            } else if (Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(intent.getAction())) { // the user allows it
                shadowOf(current.getPackageManager()).setCanRequestPackageInstalls(true);
                answer(started, null);
            }
        }
        if (started == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, started.intent).setup();
        if (started.requestCode >= 0) {
            forResult.add(controller.get());
        }
        return controller;
    }

    /** The name of the image file that the app put in the media store under that uri, as the media store would tell it. */
    private String mediaName(Object uri) {
        String name = "";
        for (ShadowContentResolver.InsertStatement insert : shadowOf(current.getContentResolver()).getInsertStatements()) {
            if (uri.toString().startsWith(insert.getUri().toString()) && insert.getContentValues().containsKey(MediaStore.MediaColumns.DISPLAY_NAME)) {
                name = " (" + insert.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ")";
            }
        }
        return name;
    }

    private void show() throws Exception {
        View root = current.getWindow().getDecorView();
        System.out.println("=== screen: " + current.getClass().getSimpleName());
        System.out.println(String.join(" | ", TestApp.texts(root)));
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) { // a toast shown since the last screen (utilcode's has a view of its own)
            lastToast = toast;
            String text = ShadowToast.getTextOfLatestToast();
            System.out.println("=== toast: " + (text != null ? text : toast.getView() != null ? String.join(" | ", TestApp.texts(toast.getView())) : ""));
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<View> windows = windows();
        for (int i = windows.size() - 2; i >= 0; i--) { // the dialogs and popups, from the lowest up
            View top = windows.get(i);
            String kind = "popup";
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                kind = dialog.getWindow().getDecorView() == top ? "dialog: " + dialog.getClass().getSimpleName() : kind;
            }
            System.out.println("=== " + kind);
            System.out.println(String.join(" | ", TestApp.texts(top)));
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            boolean bottom = (((WindowManager.LayoutParams) top.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, bottom ? root.getHeight() - top.getHeight() : (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        File target = new File(System.getProperty("brinevio.classes")).getParentFile();
        File file = new File(target, "start-" + (++shot) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== saved " + file.getPath());
    }
}
