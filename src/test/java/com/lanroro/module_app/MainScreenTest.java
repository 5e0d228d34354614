/*
 * Exercises MainActivity after ARouter opens it by path. The tests cover tab switching between the
 * live and mine fragments, and the live list loaded from StubBackend, then refreshed after shows
 * are cancelled through direct HTTP calls. They also cover the state that HomeLivePresenter asks
 * for, and the update dialog, which depends on the app's version code. Each test saves a login,
 * then calls openMain, which waits for the route to start an activity, builds it with TestApp.next
 * and sets the main field that fragment reads. Server answers arrive off the main thread, so the
 * checks wait with TestApp.waitUntil before asserting.
 */
package com.lanroro.module_app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.dialog.UpdateDialog;
import com.brinevio.net.http.response.live.HomeLiveResponse;
import com.brinevio.net.http.response.mine.UpdownResponse;
import com.brinevio.net.http.response.mine.UserInfo;
import com.briralor.brinevio.AppTestRunner;
import com.briralor.brinevio.TestApp;
import com.briralor.module_live.mvp.presenter.HomeLivePresenter;
import com.briralor.module_live.ui.adapter.HomeLivaAdapter;
import com.briralor.module_live.ui.fragment.HomeLiveFragment;
import com.google.gson.Gson;
import com.lanroro.module_app.ui.activity.MainActivity;
import com.lanroro.module_mine.ui.fragment.HomeMineFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its two tabs, the live list and the update check, on the stand-in server. */
@RunWith(AppTestRunner.class)
public class MainScreenTest {
    /**
     * Set by openMain. fragment and the string lookups read it, so openMain must run first.
     */
    private MainActivity main;

    private View openMain() {
        // navigation can start the activity off the test's call path, so the started intent is
        // awaited before next builds it.
        ARouter.getInstance().build("/module_app/activity/main").navigation();
        TestApp.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        main = TestApp.next(MainActivity.class);
        return main.getWindow().getDecorView();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // Returns the first added fragment of the given type, or null when none has been added;
        // the mine fragment is absent until its tab is clicked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String text(View root, String id) {
        return ((TextView) TestApp.view(root, id)).getText().toString();
    }

    @Test
    public void theTabsSwitchBetweenTheLiveListAndTheMinePage() {
        TestApp.loginSeller();
        View root = openMain();
        HomeLiveFragment live = fragment(HomeLiveFragment.class);
        assertTrue(live.isVisible());
        assertNull(fragment(HomeMineFragment.class));
        assertTrue(TestApp.view(root, "tv_square").isSelected());
        TestApp.click(TestApp.view(root, "rl_mine"));
        assertTrue(fragment(HomeMineFragment.class).isVisible());
        assertTrue(live.isHidden());
        assertTrue(TestApp.view(root, "tv_mine").isSelected());
        assertFalse(TestApp.view(root, "tv_square").isSelected());
        TestApp.click(TestApp.view(root, "rl_square"));
        assertTrue(live.isVisible());
        assertTrue(fragment(HomeMineFragment.class).isHidden());
    }

    /** The seller cancels a show on another device. */
    private static void cancelShow(long id) throws Exception {
        // try-with-resources closes the response once its body has been checked.
        try (Response cancelled = new OkHttpClient().newCall(new Request.Builder()
                .url(StubBackend.baseUrl() + "setLiveShowCancel").header("token", StubBackend.SELLER_TOKEN)
                .post(RequestBody.create(MediaType.get("application/json"), "{\"id\":" + id + "}")).build()).execute()) {
            // A success is recognised by the text "code":0 in the raw body. The id is sent as a
            // JSON number.
            assertTrue(cancelled.body().string().contains("\"code\":0"));
        }
    }

    @Test
    public void theLiveListShowsTheServersShowsAndRefreshes() throws Exception {
        TestApp.loginSeller();
        View root = openMain();
        // The count label fills once the first list answer has been applied.
        TestApp.waitUntil(() -> text(root, "tvTaskNum").length() > 0);
        RecyclerView list = TestApp.view(root, "rvLive");
        HomeLivaAdapter adapter = (HomeLivaAdapter) list.getAdapter();
        // The label is the row count followed by a fixed suffix; 3 rows, for example, give
        // "3个任务待播".
        assertEquals(adapter.getData().size() + "个任务待播", text(root, "tvTaskNum"));
        assertTrue(adapter.getData().size() > 1);
        HomeLiveResponse first = adapter.getData().get(0);
        // Idling lets the RecyclerView lay out its rows before their texts are read.
        TestApp.idle(100);
        assertTrue(TestApp.texts(list).contains("开播时间：" + first.getShowTime()));
        assertTrue(TestApp.texts(list).contains(first.getActivityTitle()));

        // the seller cancels a show elsewhere; a pull to refresh shows the list without it
        cancelShow(first.getId());
        // before is taken after the cancel but before the refresh, so the refresh must drop
        // exactly one row.
        int before = adapter.getData().size();
        ((SmartRefreshLayout) TestApp.view(root, "smartRefreshLayout")).autoRefresh();
        TestApp.waitUntil(() -> adapter.getData().size() == before - 1);
        assertEquals((before - 1) + "个任务待播", text(root, "tvTaskNum"));

        // the seller cancels the other shows too; a refresh clears the rows and shows the empty view
        for (HomeLiveResponse show : adapter.getData()) {
            cancelShow(show.getId());
        }
        // The wait calls autoRefresh again until it returns true.
        TestApp.waitUntil(() -> ((SmartRefreshLayout) TestApp.view(root, "smartRefreshLayout")).autoRefresh());
        TestApp.waitUntil(() -> "0个任务待播".equals(text(root, "tvTaskNum")));
        // All cancelled, the list answer is empty and the adapter holds no rows.
        assertEquals(0, adapter.getData().size());
        TestApp.idle(100);
        // With no rows, the list shows the empty view that holds the no-live string.
        assertNotNull(TestApp.withText(list, main.getString(R.string.loginmain_no_live)));
    }

    @Test
    public void theLiveListAsksForTheStateItIsGiven() {
        TestApp.loginSeller();
        View root = openMain();
        TestApp.waitUntil(() -> text(root, "tvTaskNum").length() > 0);
        HomeLivaAdapter adapter = (HomeLivaAdapter) ((RecyclerView) TestApp.view(root, "rvLive")).getAdapter();
        List<HomeLiveResponse> waiting = adapter.getData();
        HomeLiveFragment live = fragment(HomeLiveFragment.class);
        // A separate presenter bound to the live fragment asks for LIVING shows. Its answer
        // replaces the adapter's list, which is detected by the list reference changing.
        new HomeLivePresenter(live, live).getliveDataList("LIVING");
        TestApp.waitUntil(() -> adapter.getData() != waiting);
        // The server holds one show in that state, and none of the waiting shows has its id.
        assertEquals("1个任务待播", text(root, "tvTaskNum"));
        for (HomeLiveResponse show : waiting) {
            assertTrue(show.getId() != adapter.getData().get(0).getId());
        }
    }

    @Test
    public void anAccountWithoutShowsSeesTheEmptyView() {
        // A second seeded account, saved by hand rather than through loginSeller, whose live list
        // is empty.
        UserInfo.saveUserToken(StubBackend.WECHAT_TOKEN);
        UserInfo.saveUserInfo(new Gson().fromJson("{\"mobile\":\"13900000003\"}", UserInfo.class));
        View root = openMain();
        TestApp.waitUntil(() -> "0个任务待播".equals(text(root, "tvTaskNum")));
        TestApp.idle(100);
        assertNotNull(TestApp.withText(TestApp.view(root, "rvLive"), main.getString(R.string.loginmain_no_live)));
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogAndItsDownloadReportsProgress() {
        TestApp.loginSeller();
        openMain();
        TestApp.waitUntil(() -> TestApp.dialog() instanceof UpdateDialog);
        Dialog dialog = TestApp.dialog();
        View top = dialog.getWindow().getDecorView();
        // The update message arrives as a numbered list that starts with "1. ".
        assertTrue(text(top, "tv_msg").startsWith("1. "));
        TestApp.click(TestApp.view(top, "tv_update"));
        // Tapping update swaps the update button for the download row.
        assertEquals(View.VISIBLE, TestApp.view(top, "linaer_down").getVisibility());
        assertEquals(View.GONE, TestApp.view(top, "tv_update").getVisibility());
        ProgressBar bar = TestApp.view(top, "pb_number");
        TestApp.waitUntil(() -> !dialog.isShowing());
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < 100);
        // Once the dialog closes, the progress bar must stand between 0 and 100 and the downloaded
        // file must have the fixed name and a size of 256 KiB.
        assertEquals(256 * 1024, new File(Environment.getExternalStorageDirectory(), "bobogou.apk").length());
        // The next started activity is the install intent, typed as an Android package archive.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theNewestVersionShowsNoUpdateDialog() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // Raising the installed versionCode to 2 makes the check answer NO. The test waits for the
        // stored UpdownResponse, then idles so that any dialog would have time to show.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionCode = 2;
        TestApp.loginSeller();
        openMain();
        TestApp.waitUntil(() -> UpdownResponse.getUpDownResponse() != null && "NO".equals(UpdownResponse.getUpDownResponse().getIsUpdate()));
        TestApp.idle(100);
        assertNull(TestApp.dialog());
    }
}
