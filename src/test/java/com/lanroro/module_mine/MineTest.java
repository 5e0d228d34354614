/*
 * Robolectric tests of the mine tab on MainActivity and the screens it leads to: settings, about
 * with the update download, the profile editor with avatar upload, and the profile's picker
 * dialogs. minePage logs in and builds MainActivity through an ActivityController kept in a field,
 * so a test can stop it while the editor is open and restart it to see the mine page reload.
 * Expected figures come from serverProfile, which asks the server directly with the seller's
 * token, rather than from fixed values. Helpers poll because downloads, uploads and routing finish
 * on other threads.
 */
package com.lanroro.module_mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.aigestudio.wheelpicker.widgets.WheelAreaPicker;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.MyInforMsgResponse;
import com.brinevio.net.http.response.mine.UpdownResponse;
import com.brinevio.net.http.utils.MySpUtils;
import com.briralor.brinevio.AppTestRunner;
import com.briralor.brinevio.TestApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanroro.module_app.ui.activity.MainActivity;
import com.lanroro.module_mine.dialog.SelectAddressDialog;
import com.lanroro.module_mine.dialog.SelectBrithDialog;
import com.lanroro.module_mine.dialog.SelectSexDialog;
import com.lanroro.module_mine.ui.activity.AboutActivity;
import com.lanroro.module_mine.ui.activity.ChangeInformationActivity;
import com.lanroro.module_mine.ui.activity.ScanCodeActivity;
import com.lanroro.module_mine.ui.activity.SettingActivity;
import com.lanroro.module_mine.ui.activity.UserAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubBackend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine page, settings, about and the profile edit, as the app joins them, on the stand-in server. */
@RunWith(AppTestRunner.class)
public class MineTest {
    /**
     * Set by minePage; openEditor and the profile test use it to pause, stop, restart and resume
     * the main screen.
     */
    private ActivityController<MainActivity> main;

    /** Logged-in seller on the main screen, mine tab chosen, the server's profile shown. */
    private View minePage() {
        TestApp.loginSeller();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = main.get().getWindow().getDecorView();
        TestApp.click(TestApp.view(root, "rl_mine"));
        // Waiting for both the focus count and the merchant amount means the profile request and
        // the shop-total request have both been answered.
        TestApp.waitUntil(() -> text(root, "tv_attrntion").length() > 0 && !money(root, "tv_money_shanghu", false).isEmpty());
        return root;
    }

    private static String text(View root, String id) {
        return ((TextView) TestApp.view(root, id)).getText().toString();
    }

    /** The amount a ShowMoneyTextView holds ("" before any); drawn first when asked, as the screen shows it. */
    private static String money(View root, String id, boolean drawn) {
        View view = TestApp.view(root, id);
        if (drawn) {
            // Drawing onto a 1x1 bitmap runs the view's onDraw without a real screen, which is the
            // step the view's shown amount depends on here.
            view.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
        try {
            // getDeclaredField looks only at the view's own class; a missing field ends the test
            // with an AssertionError rather than a silent empty value.
            Field field = view.getClass().getDeclaredField("mMoney");
            field.setAccessible(true);
            return field.get(view) == null ? "" : field.get(view).toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] http(String path, String json) throws IOException {
        // Absolute URLs, such as the avatar or the download link, are used as given; other paths
        // are joined to the server's base URL.
        Request.Builder request = new Request.Builder().url(path.startsWith("http") ? path : StubBackend.baseUrl() + path)
                .header("token", StubBackend.SELLER_TOKEN);
        // A null body makes the request a GET; any JSON makes it a POST.
        if (json != null) {
            request.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        // try-with-resources closes the response after its bytes are read.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().bytes();
        }
    }

    /** The profile as the server has it now. */
    private static MyInforMsgResponse serverProfile() throws IOException {
        // The TypeToken keeps the generic type, so Gson builds the data field as a
        // MyInforMsgResponse rather than a map.
        BaseResponse<MyInforMsgResponse> response = new Gson().fromJson(new String(http("getInforMsg", "{}"), "UTF-8"),
                new TypeToken<BaseResponse<MyInforMsgResponse>>() { }.getType());
        return response.getData();
    }

    /** The latest toast's text (utilcode's toasts carry it in their own view). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Plain toasts give their text through the shadow; custom-view toasts give null there, so
        // the first text found in the view is used, or null if it has none.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = TestApp.texts(toast.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }

    /** The intent the activity started for this request code (waited for: downloads and the router run on other threads). */
    private static Intent forResult(Activity activity, int requestCode) {
        // A one-element array lets the lambda hand the intent back.
        Intent[] found = {null};
        TestApp.waitUntil(() -> {
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            // Each poll consumes one queued start-for-result; a start with a different request
            // code is dropped, not kept.
            found[0] = next != null && next.requestCode == requestCode ? next.intent : null;
            return found[0] != null;
        });
        return found[0];
    }

    private static String startedClass() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when nothing has been started since the queue was last read.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void minePageShowsTheServersFiguresAndOpensItsRoutes() throws Exception {
        View page = minePage();
        MyInforMsgResponse p = serverProfile();
        assertEquals(p.getAnchorName(), text(page, "tv_user_name"));
        assertEquals(p.getDescription(), text(page, "tv_introduction"));
        assertEquals(p.getFocusCount() + "", text(page, "tv_attrntion"));
        assertEquals(p.getFavoriteCount() + "", text(page, "tv_fans"));
        // The six order counts are compared as one list string, in the same order as the six
        // views.
        assertEquals(Arrays.asList(p.getMerchantWaitPayCount(), p.getMerchantWaitShipCount(), p.getMerchantWaitStockCount(),
                        p.getMerchantWaitShopPickUpCount(), p.getMerchantWaitConfirmCount(), p.getMerchantCompleteCount()) + "",
                Arrays.asList(text(page, "tv_wait_pay"), text(page, "tv_logistics_count"), text(page, "tv_wait_stock"),
                        text(page, "tv_wait_stock_up"), text(page, "tv_wait_confirm"), text(page, "tv_complete")) + "");
        for (String shown : new String[]{"cl_anchor_earnings", "cl_merchant_earnings", "ll_order_managment", "img_authentication"}) {
            assertEquals(shown, View.VISIBLE, TestApp.view(page, shown).getVisibility());
        }
        assertEquals(View.GONE, TestApp.view(page, "tv_noanchor").getVisibility());
        // the anchor panel: the profile's income as it comes (2850.4 seeded), drawn with two decimals
        assertEquals(String.format("%.2f", p.getAccumulateIncome()), money(page, "tv_money_zhubo", true));
        // the merchant panel: the shop's total from its own request (5620 seeded), grouped
        assertEquals("5,620.00", money(page, "tv_money_shanghu", true));
        // kept for the next start
        assertEquals(p.getAnchorName(), MySpUtils.getObject(MyInforMsgResponse.class).getAnchorName());

        // each entry opens its route; the order tiles pass their mode (none for all orders)
        String[] routes = {"iv_setting Setting", "linear_merchant Merchant", "linear_anchor Anchor", "linear_fans Fans",
                "linear_attention Attention", "cl_anchor_earnings AnchorEarnings", "cl_merchant_earnings MerchantEarnings",
                "tv_compile ChangeInformation", "rl_img ChangeInformation", "ll_order Order -1", "ii_wait_pay Order 0",
                "ll_wait_ship Order 1", "ll_wait_stock Order 2", "ll_wait_confirm Order 3", "ll_wait_stock_up Order 4",
                "ll_complete Order 5"};
        for (String route : routes) {
            // Each entry is "viewId ActivityName [mode]"; getIntExtra's -1 default means an entry
            // without a mode expects no mode extra or a mode of -1, which the check cannot tell
            // apart.
            String[] r = route.split(" ");
            TestApp.click(TestApp.view(page, r[0]));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(route, "com.lanroro.module_mine.ui.activity." + r[1] + "Activity", started.getComponent().getClassName());
            assertEquals(route, r.length > 2 ? Integer.parseInt(r[2]) : -1, started.getIntExtra("mode", -1));
        }

        // verification: without camera and storage the permissions are asked; once the user grants them the scanner opens
        TestApp.click(TestApp.view(page, "linear_verification"));
        // The first tap only asks for permissions, with request code 101; after they are granted,
        // a second tap goes on to the scanner.
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        TestApp.click(TestApp.view(page, "linear_verification"));
        // The scanner is started for result with code 103 and the mode "code".
        Intent scan = forResult(main.get(), 103);
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("code", scan.getStringExtra("mode"));
    }

    @Test
    public void settingsOpenAboutAndTheUserAgreement() {
        TestApp.click(TestApp.view(minePage(), "iv_setting"));
        SettingActivity setting = TestApp.next(SettingActivity.class);
        View root = setting.getWindow().getDecorView();
        assertNotNull(TestApp.withText(root, "设置"));
        TestApp.click(TestApp.view(root, "tv_setting_about"));
        assertEquals(AboutActivity.class.getName(), startedClass());
        TestApp.click(TestApp.view(root, "tv_setting_user_agreement"));
        assertEquals(UserAgreementActivity.class.getName(), startedClass());
    }

    @Test
    public void aboutShowsTheVersionAndDownloadsTheOfferedUpdate() throws Exception {
        // Mounted external storage is needed because the update is downloaded to the external
        // storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View page = minePage();
        // the main screen's update check kept the server's offer (version 2 against this build's 1)
        TestApp.waitUntil(() -> UpdownResponse.getUpDownResponse() != null);
        TestApp.click(TestApp.view(page, "iv_setting"));
        TestApp.click(TestApp.view(TestApp.next(SettingActivity.class).getWindow().getDecorView(), "tv_setting_about"));
        AboutActivity about = TestApp.next(AboutActivity.class);
        View root = about.getWindow().getDecorView();
        // This build's own version is shown as V1.0.0.
        assertEquals("版本号:  V1.0.0", text(root, "tv_version"));
        assertEquals("版本号:  V" + UpdownResponse.getUpDownResponse().getVersionName(), text(root, "tv_new_version"));
        assertEquals(View.VISIBLE, TestApp.view(root, "tv_update").getVisibility());

        File apk = new File(Environment.getExternalStorageDirectory(), "bobogou.apk");
        // The apk must not exist yet, so the bytes compared at the end come from this download.
        assertFalse(apk.exists());
        TestApp.click(TestApp.view(root, "tv_update"));
        View dialog = TestApp.dialog().getWindow().getDecorView();
        assertEquals(UpdownResponse.getUpDownResponse().getUpdateMessage(), text(dialog, "tv_msg"));
        // a download that fails (a folder stands where the apk goes): it is told and the dialog offers the update again
        assertTrue(apk.mkdirs());
        Thread.sleep(1500); // the picture library's toasts keep 1.5 s apart
        TestApp.click(TestApp.view(dialog, "tv_update"));
        // The update button showing again marks the end of the failed attempt.
        TestApp.waitUntil(() -> TestApp.view(dialog, "tv_update").getVisibility() == View.VISIBLE);
        assertEquals("下载失败", toast());
        assertEquals(View.GONE, TestApp.view(dialog, "linaer_down").getVisibility());
        // Removing the empty directory lets the retry write the file.
        assertTrue(apk.delete());
        TestApp.click(TestApp.view(dialog, "tv_update"));
        // The download progress row shows while the retry runs.
        assertEquals(View.VISIBLE, TestApp.view(dialog, "linaer_down").getVisibility());
        // downloaded; this device does not yet let the app install, so its settings are asked (106)
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, forResult(about, 106).getAction());
        // The saved file must match the server's bytes for the download link exactly.
        assertArrayEquals(http(UpdownResponse.getUpDownResponse().getDownloadLink(), null), Files.readAllBytes(apk.toPath()));
    }

    private ChangeInformationActivity openEditor(View page) {
        // Pausing and stopping the main screen puts it in the background as the editor covers it;
        // restart().resume() later brings the mine page back with the server's new values.
        main.pause().stop();
        TestApp.click(TestApp.view(page, "tv_compile"));
        return TestApp.next(ChangeInformationActivity.class);
    }

    /** Picks the avatar through the popup entry; the host answers the picker with an image file. */
    private void pickAvatar(ChangeInformationActivity editor, String entry, byte[] image) throws IOException {
        TestApp.click(TestApp.view(editor.getWindow().getDecorView(), "iv_head"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestApp.click(TestApp.withText(popup.getContentView(), entry));
        // The entry text picks the path: the camera entry takes photos, any other entry here is
        // the gallery.
        boolean camera = "相机".equals(entry);
        // the user grants what is asked: storage read for the gallery (102), camera and storage for the camera (101)
        ShadowActivity.PermissionsRequest permissions = shadowOf(editor).getLastRequestedPermission();
        assertEquals(camera ? 101 : 102, permissions.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions.requestedPermissions);
        // Robolectric does not call onRequestPermissionsResult itself; the zero-filled results
        // array reports every permission as PackageManager.PERMISSION_GRANTED.
        editor.onRequestPermissionsResult(permissions.requestCode, permissions.requestedPermissions,
                new int[permissions.requestedPermissions.length]);
        // The picker is started with request code 161 for the camera and 160 for the gallery.
        Intent asked = forResult(editor, camera ? 161 : 160);
        Intent answer = new Intent();
        if (camera) {
            // the camera writes the photo where the app's FileProvider uri points (its "head" root, the external cache)
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
            Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The output URI must use the app's FileProvider authority and its head path, followed
            // by the file name.
            assertEquals("content://com.briralor.brinevio.fileprovider/head/" + output.getLastPathSegment(), output.toString());
            // The image is written into the external cache under the URI's file name, where the
            // app then reads the photo.
            Files.write(new File(editor.getExternalCacheDir(), output.getLastPathSegment()).toPath(), image);
        } else {
            assertEquals(Intent.ACTION_PICK, asked.getAction());
            File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
            Files.write(picked.toPath(), image);
            // The gallery answer carries the picked file's URI in its data, while the camera
            // answer stays empty.
            answer.setData(Uri.fromFile(picked));
        }
        // Delivering RESULT_OK starts the crop or upload path that ends with the success toast
        // awaited below.
        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, answer);
        TestApp.waitUntil(() -> "上传成功".equals(toast()));
        // Resetting the toasts keeps this success toast from satisfying the next toast check.
        ShadowToast.reset();
    }

    private void save(ChangeInformationActivity editor, String name, String description) {
        View root = editor.getWindow().getDecorView();
        ((EditText) TestApp.view(root, "ed_name")).setText(name);
        ((EditText) TestApp.view(root, "ed_description")).setText(description);
        // The save button is found by its text.
        TestApp.click(TestApp.withText(root, "保存"));
    }

    @Test
    public void profileEditsAreSavedAndShownOnTheMinePage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View page = minePage();
        String before = text(page, "tv_user_name");

        // an empty nickname is refused by the server
        ChangeInformationActivity editor = openEditor(page);
        assertEquals(before, text(editor.getWindow().getDecorView(), "ed_name"));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)); // the edits stay
        assertFalse(editor.isFinishing());
        save(editor, "", "无名");
        // The server's error message is shown, the editor stays open and the server's nickname is
        // unchanged.
        TestApp.waitUntil(() -> "参数错误：缺少anchorName".equals(toast()));
        assertFalse(editor.isFinishing());
        assertEquals(before, serverProfile().getAnchorName());

        // first edit: an avatar from the gallery and a new nickname
        byte[] gallery = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        pickAvatar(editor, "相册", gallery);
        save(editor, "小满严选", "无名");
        TestApp.waitUntil(editor::isFinishing);
        assertEquals("保存成功", toast());
        main.restart().resume();
        TestApp.waitUntil(() -> "小满严选".equals(text(page, "tv_user_name")));
        assertEquals("无名", text(page, "tv_introduction"));
        // The avatar URL stored after the save serves exactly the uploaded gallery bytes.
        assertArrayEquals(gallery, http(MyInforMsgResponse.getMyInfor().getAvatar(), null));

        // second edit: a photo from the camera and a new introduction
        Thread.sleep(1500); // the picture library's toasts keep 1.5 s apart
        editor = openEditor(page);
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 9, 8, 7, 6};
        pickAvatar(editor, "相机", photo);
        save(editor, "小满严选", "每周三上新");
        TestApp.waitUntil(editor::isFinishing);
        main.restart().resume();
        TestApp.waitUntil(() -> "每周三上新".equals(text(page, "tv_introduction")));
        MyInforMsgResponse p = serverProfile();
        assertEquals("小满严选", p.getAnchorName());
        // The avatar stored in the app matches the server's, and that URL serves the camera bytes.
        assertEquals(p.getAvatar(), MyInforMsgResponse.getMyInfor().getAvatar());
        assertArrayEquals(photo, http(p.getAvatar(), null));
    }

    /** The profile's pickers: sex reports 0/1 but marks 1/2; birthday and region report the wheels' choice. */
    @Test
    public void pickerDialogsReportTheChoice() {
        // A plain Activity hosts the dialogs, so they are tested apart from the app's screens.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SelectSexDialog sex = new SelectSexDialog(host);
        int[] picked = {-1};
        sex.setSelectSexCallBackListener(type -> picked[0] = type);
        sex.show();
        View root = sex.getWindow().getDecorView();
        TestApp.click(TestApp.view(root, "rl_girl"));
        assertEquals(1, picked[0]);
        // Choosing the girl option shows its mark, hides the boy's and closes the dialog.
        assertEquals(View.VISIBLE, TestApp.view(root, "img_girl").getVisibility());
        assertEquals(View.GONE, TestApp.view(root, "img_boy").getVisibility());
        assertFalse(sex.isShowing());

        // The dialog opens on the given date; confirming without turning the wheels reports that
        // date back.
        SelectBrithDialog birth = new SelectBrithDialog(host, 0, new String[]{"1990", "5", "20"});
        String[] date = {null};
        birth.setSelectTimeCallBackListener((y, m, d) -> date[0] = y + "-" + m + "-" + d);
        birth.show();
        TestApp.click(TestApp.view(birth.getWindow().getDecorView(), "t_time_ok"));
        assertEquals("1990-5-20", date[0]);

        SelectAddressDialog address = new SelectAddressDialog(host);
        String[] region = {null};
        // The five callback values are joined and compared with the wheel's current province,
        // city, area and codes, whatever the wheel starts on.
        address.setSetSelectAddressCallBackListener((pr, city, area, pc, cc) -> region[0] = pr + city + area + pc + cc);
        address.show();
        WheelAreaPicker wheel = TestApp.view(address.getWindow().getDecorView(), "wheel_area");
        TestApp.click(TestApp.view(address.getWindow().getDecorView(), "t_address_ok"));
        assertEquals(wheel.getProvince() + wheel.getCity() + wheel.getArea() + wheel.getProvinceCode() + wheel.getCityCode(), region[0]);
        assertFalse(address.isShowing());
    }
}
