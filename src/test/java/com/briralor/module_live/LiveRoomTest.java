/*
 * Drives the live room through Robolectric. Each test saves the seeded seller's login, builds the
 * main screen, taps the first row of its live list and builds the LiveActivity that the tap
 * starts. It then clicks the room's views and waits on its lists, dialogs and toasts. Alongside
 * the screen checks, the tests post straight to StubBackend over OkHttp and read the "data" field
 * of each answer, to confirm that each tap changed what the server holds. openFirstShow sets the
 * room and listedTitle fields, so it must run before root, list, count, text and clickRow are
 * used.
 */
package com.briralor.module_live;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.briralor.brinevio.AppTestRunner;
import com.briralor.brinevio.TestApp;
import com.briralor.module_live.ui.activity.LiveActivity;
import com.briralor.module_live.ui.dialog.LiveFinishDialog;
import com.google.gson.Gson;
import com.lanroro.module_app.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room (issue 12), opened from the home live list against the stand-in backend. */
@RunWith(AppTestRunner.class)
public class LiveRoomTest {
    /**
     * Set by openFirstShow and replaced by a directly built room in the cancel test; until reads
     * it only for its failure message, where it may still be null.
     */
    private LiveActivity room;
    /**
     * The title read from the first home-list row before the tap. It is later compared with the
     * server's show title and with the room's title view.
     */
    private String listedTitle;

    /** What the stand-in backend answers now (its data), asked as the seller. */
    @SuppressWarnings("unchecked")
    private static Object server(String path, String json) throws Exception {
        // Each call builds a new request that carries the seller's token in a "token" header, so
        // the server answers as that account; the JSON text is posted as given.
        Request request = new Request.Builder().url(StubBackend.baseUrl() + path).header("token", StubBackend.SELLER_TOKEN)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // execute runs synchronously on the test thread, so the answer is complete before the main
        // looper is idled again.
        String body = new OkHttpClient().newCall(request).execute().body().string();
        // Only the answer's "data" member is returned. It is null when the server sends none,
        // which is what the explain check waits for once the product stops being explained.
        return new Gson().fromJson(body, Map.class).get("data");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Object page) {
        // Paged answers nest their rows under a second "data" key, so rows are read as data.data.
        // The cast fails if the page is not a JSON object.
        return (List<Map<String, Object>>) ((Map<String, Object>) page).get("data");
    }

    private View root() {
        // Searching from the decor view covers every view in the room's window, not only the
        // activity's content layout.
        return room.getWindow().getDecorView();
    }

    private RecyclerView list(String id) {
        return TestApp.view(root(), id);
    }

    private int count(String list) {
        RecyclerView.Adapter<?> adapter = list(list).getAdapter();
        // -1 stands for a list whose adapter is not set yet. A wait on a count such as 3 therefore
        // cannot pass before the adapter exists, and an empty adapter (0) stays distinct from a
        // missing one.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** The text of the last toast (ToastUtils shows it in a view of its own). */
    private static String toast() {
        // The toast's text is rebuilt by joining, with no separator, every visible non-blank text
        // under its view. The result is null when no toast has been shown.
        return ShadowToast.getLatestToast() == null ? null : String.join("", TestApp.texts(ShadowToast.getLatestToast().getView()));
    }

    /** The text of a view of a list's row as shown now ("" while the row is not laid out). */
    private String text(String list, int position, String id) {
        // findViewHolderForAdapterPosition only finds rows that are laid out. Returning "" lets
        // the until conditions keep polling instead of throwing.
        RecyclerView.ViewHolder holder = list(list).findViewHolderForAdapterPosition(position);
        return holder == null ? "" : text(holder.itemView, id);
    }

    private void clickRow(String list, int position, String id) {
        // Unlike text, this assumes that the row is laid out; a null holder throws
        // NullPointerException. Each caller therefore waits for a text of that row first.
        TestApp.click(TestApp.view(list(list).findViewHolderForAdapterPosition(position).itemView, id));
    }

    private String text(View parent, String id) {
        return ((TextView) TestApp.view(parent, id)).getText().toString();
    }

    /** Waits as TestApp does, telling what the room shows when the wait fails. */
    private void until(java.util.concurrent.Callable<Boolean> condition) {
        try {
            TestApp.waitUntil(condition);
        } catch (AssertionError e) {
            // The original message is kept and the room's visible texts and the last toast are
            // appended, for example "condition not reached in 10 s; room shows [...], toast null".
            throw new AssertionError(e.getMessage() + "; room shows " + (room == null ? null : TestApp.texts(root()))
                    + ", toast " + toast(), e);
        }
    }

    /** The seller taps the first show of the home live list. */
    private long openFirstShow() {
        // The seller's token and user are saved before MainActivity is built, so the screen starts
        // logged in.
        TestApp.loginSeller();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView shows = TestApp.view(main.getWindow().getDecorView(), "rvLive");
        // Rows arrive after a network answer on another thread, so the wait lasts until the list
        // has children and one of them holds a tv_title view, with that id resolved by name as
        // TestApp.view does.
        until(() -> shows.getChildCount() > 0 && shows.findViewById(
                main.getResources().getIdentifier("tv_title", "id", main.getPackageName())) != null);
        listedTitle = text(shows.getChildAt(0), "tv_title");
        TestApp.click(shows.getChildAt(0));
        // ARouter starts the room from its own thread
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // next asserts that the started intent names LiveActivity, then builds the activity from
        // that same intent, so the show id extra reaches the room.
        room = TestApp.next(LiveActivity.class);
        // The id is read back from the intent extra (0 if it is missing) and is the id the tests
        // send to the server.
        return room.getIntent().getLongExtra(LiveActivity.LIVE_SHOW_ID, 0);
    }

    private void start() {
        TestApp.click(TestApp.view(root(), "tvLiveStart"));
        // The start counts as done once the panel list has 3 rows and the customer list has 8. A
        // list with no adapter counts as -1 and cannot match.
        until(() -> count("rvLivePanel") == 3 && count("rvCustomer") == 8);
    }

    @Test
    public void aShowOfTheHomeListOpensItsRoomWithItsGoods() throws Exception {
        long id = openFirstShow();
        // The show's details are fetched as the seller, so the room can be compared with the
        // server's data.
        Map<?, ?> info = (Map<?, ?>) server("getLiveShowInfo", "{\"id\":\"" + id + "\"}");
        List<?> goods = (List<?>) info.get("productList");
        // Waits until the goods list has as many rows as the server's productList and its first
        // row is laid out with index "1".
        until(() -> count("rvBringGood") == goods.size() && text("rvBringGood", 0, "tvIndex").equals("1"));
        assertEquals(listedTitle, info.get("title"));
        assertEquals(listedTitle, text(root(), "tv_live_title"));
        assertEquals(((Map<?, ?>) goods.get(0)).get("productName"), text("rvBringGood", 0, "tvGoodName"));
        assertEquals("库存200件", text("rvBringGood", 0, "tvGoodNum"));
        // The panel for a running show stays hidden before the start.
        assertEquals(View.GONE, TestApp.view(root(), "ll_live_ing").getVisibility());
    }

    @Test
    public void theRoomStartsExplainsShelvesAnswersCoHostsAndStopsWithItsFigures() throws Exception {
        long id = openFirstShow();
        String show = "{\"id\":\"" + id + "\"}";
        String current = "{\"liveShowId\":\"" + id + "\"}";
        start();
        // Once the show has started, the preparation panel is hidden.
        assertEquals(View.GONE, TestApp.view(root(), "ll_live_prepare").getVisibility());
        until(() -> "讲解".equals(text("rvLivePanel", 0, "tvExplainStatus")));

        // explain the first product, then stop explaining it
        String name = text("rvLivePanel", 0, "tvProductName");
        clickRow("rvLivePanel", 0, "tvExplainStatus");
        until(() -> "取消讲解".equals(text("rvLivePanel", 0, "tvExplainStatus")));
        assertTrue(text(root(), "tvCurrentProduct").contains(name));
        // The server's current product for the show becomes non-null once the explain tap reaches
        // it. After the second tap it goes back to null.
        until(() -> server("getCustomeCurrentProduct", current) != null);
        clickRow("rvLivePanel", 0, "tvExplainStatus");
        until(() -> "讲解".equals(text("rvLivePanel", 0, "tvExplainStatus")));
        until(() -> server("getCustomeCurrentProduct", current) == null);

        // take the first product off the shelf
        assertEquals("下架", text("rvLivePanel", 0, "tvShelves"));
        clickRow("rvLivePanel", 0, "tvShelves");
        until(() -> "上架".equals(text("rvLivePanel", 0, "tvShelves")));
        // On the show's product page, the first row's shelves status must turn to OFFSHELVES,
        // matching the label that now offers to put the product back.
        until(() -> "OFFSHELVES".equals(rows(server("getLiveShowProductPage",
                "{\"activityId\":\"" + id + "\"}")).get(0).get("shelvesStatus")));

        // buyers and broadcast anchors
        TestApp.click(TestApp.view(root(), "tvBuyers"));
        // The buyers tab swaps the panel to 3 rows, the first with a description that starts with
        // the turnover label. The anchors tab swaps it to 2 rows.
        until(() -> count("rvLivePanel") == 3 && text("rvLivePanel", 0, "tvDes").startsWith("交易额"));
        TestApp.click(TestApp.view(root(), "tvAnchors"));
        until(() -> count("rvLivePanel") == 2 && "连麦".equals(text("rvLivePanel", 0, "tvStatus")));

        // accept the first co-host request and end it, refuse the next
        List<Map<String, Object>> requests = rows(server("getLiveShowConnectAcceptPage", show));
        TestApp.click(TestApp.view(root(), "tvLianmai"));
        until(() -> TestApp.dialog() instanceof AlertDialog);
        View invite = TestApp.dialog().getWindow().getDecorView();
        assertEquals(requests.get(0).get("anchorName"), text(invite, "tv_name"));
        // btn_right accepts and btn_left refuses. Accepting moves the first request to CONNECTING,
        // ending it moves it to TERMINATE, and refusing moves the second request to REJECT.
        TestApp.click(TestApp.view(invite, "btn_right"));
        until(() -> "CONNECTING".equals(rows(server("getLiveShowConnectAcceptPage", show)).get(0).get("connectStatus")));
        assertEquals(View.VISIBLE, TestApp.view(root(), "tvLianmaiEnd").getVisibility());
        TestApp.click(TestApp.view(root(), "tvLianmaiEnd"));
        // The end button hides right after the click, before any server answer is awaited.
        assertEquals(View.GONE, TestApp.view(root(), "tvLianmaiEnd").getVisibility());
        until(() -> "TERMINATE".equals(rows(server("getLiveShowConnectAcceptPage", show)).get(0).get("connectStatus")));
        TestApp.click(TestApp.view(root(), "tvLianmai"));
        until(() -> TestApp.dialog() instanceof AlertDialog);
        TestApp.click(TestApp.view(TestApp.dialog().getWindow().getDecorView(), "btn_left"));
        until(() -> "REJECT".equals(rows(server("getLiveShowConnectAcceptPage", show)).get(1).get("connectStatus")));
        TestApp.click(TestApp.view(root(), "tvLianmai"));
        // With both requests handled, a third tap shows only a toast.
        until(() -> "暂无连麦申请".equals(toast()));

        // stop: the finish dialog shows the show's figures, closing it leaves the room
        TestApp.click(TestApp.view(root(), "tvLiveStop"));
        until(() -> TestApp.dialog() instanceof LiveFinishDialog);
        View finish = TestApp.dialog().getWindow().getDecorView();
        // The money, order and viewer figures are fixed values that the finish dialog must show
        // for the seeded show.
        assertEquals("¥1008.0", text(finish, "tv_money"));
        assertEquals("3", text(finish, "tv_oder_num"));
        assertEquals("0", text(finish, "tv_look_num"));
        TestApp.click(TestApp.view(finish, "tv_sure"));
        // Confirming the finish dialog closes the room.
        until(() -> room.isFinishing());
    }

    @Test
    public void aWaitingShowIsCancelledAndAStoppedOneCannotStartAgain() throws Exception {
        long id = openFirstShow();
        // Cancelling a waiting show closes the room.
        TestApp.click(TestApp.view(root(), "tvLiveCancel"));
        until(() -> room.isFinishing());
        // The home list asked for CANCELLED shows must hold this id with that status.
        // findFirst().get() throws NoSuchElementException when the id is absent.
        assertEquals("CANCELLED", rows(server("getHomeLiveList", "{\"status\":\"CANCELLED\"}")).stream()
                .filter(s -> ((Number) s.get("id")).longValue() == id).findFirst().get().get("status"));
        // a cancelled show no longer starts: the room stays before the start
        room = Robolectric.buildActivity(LiveActivity.class,
                new Intent().putExtra(LiveActivity.LIVE_SHOW_ID, id)).setup().get();
        // The room is built directly for the same id. Its start is refused with a toast, and the
        // preparation panel stays visible.
        TestApp.click(TestApp.view(root(), "tvLiveStart"));
        until(() -> "直播已结束".equals(toast()));
        assertEquals(View.VISIBLE, TestApp.view(root(), "ll_live_prepare").getVisibility());
    }

    @Test
    public void thePosterIsFetchedToAFileAndHandedToTheShareSdk() throws Exception {
        openFirstShow();
        TestApp.click(TestApp.view(root(), "tvLiveShare"));
        ((AlertDialog) TestApp.dialog()).getListView().performItemClick(null, 0, 0);
        // the share target found the poster's file and then no WeChat on this machine
        until(() -> "分享失败".equals(toast()));
        // The failure also leaves a log under the NewbieGuide tag that ends with the share
        // target's error. This shows that the poster file reached the share call.
        assertTrue(ShadowLog.getLogsForTag("NewbieGuide").stream()
                .anyMatch(log -> log.msg.endsWith("_onErrorWeChat is not installed")));
    }
}
