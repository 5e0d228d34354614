/*
 * Robolectric tests that drive the follows, fans and anchor-shows screens against the paged
 * endpoints of StubBackend. The open helper logs in the seller, opens a screen by its ARouter
 * route, and waits until the first page of ten rows is loaded and laid out. pageOn scrolls to the
 * last adapter position so the load-more footer asks for the next page, then checks that paging
 * ends. Assertions read both the adapter's data list and the bound row views, which row() first
 * scrolls into place. Each test relies on the server's seeded counts: twelve follows, seventeen
 * fans and twelve shows.
 */
package com.lanroro.module_mine;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.net.http.response.mine.AnchorItemResponse;
import com.brinevio.net.http.response.mine.MyAttentionItemResponse;
import com.brinevio.net.http.response.mine.MyFansItemResponse;
import com.brinevio.net.http.response.mine.UserInfo;
import com.briralor.brinevio.AppTestRunner;
import com.briralor.brinevio.TestApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanroro.module_mine.ui.activity.AnchorActivity;
import com.lanroro.module_mine.ui.activity.AttentionActivity;
import com.lanroro.module_mine.ui.activity.FansActivity;
import com.lanroro.module_mine.ui.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My follows, my fans and the anchor's shows (issue 8): the paged lists on the stand-in server, and unfollow. */
@RunWith(AppTestRunner.class)
public class FollowsTest {

    /** The seller opens the route; the first page of the list is shown. */
    private static <T extends Activity> RecyclerView open(String route, Class<T> type, String listId) {
        // Logging in comes before navigation so that the screen's first load runs as the seller.
        TestApp.loginSeller();
        // ARouter keeps the context of the first test's application: this test's one is given
        ARouter.getInstance().build(route).navigation(RuntimeEnvironment.getApplication());
        T screen = TestApp.next(type);
        RecyclerView list = TestApp.view(screen.getWindow().getDecorView(), listId);
        // Both conditions are needed: the adapter must hold the full first page, and the
        // RecyclerView must have laid out at least one child so the row lookups that follow find
        // bound views.
        TestApp.waitUntil(() -> data(list).size() == 10 && list.getChildCount() > 0);
        return list;
    }

    private static List<?> data(RecyclerView list) {
        // The cast assumes each of these screens uses a BaseQuickAdapter; getData holds only the
        // loaded items, without footer or empty-view rows, so it can differ from getItemCount.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Scrolls to the end: the load-more row asks for the next page, which is added to the rows. */
    private static void pageOn(RecyclerView list, int total) {
        // The last adapter position is the load-more footer; bringing it on screen starts the
        // request for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestApp.waitUntil(() -> data(list).size() == total);
        // After the page arrives the footer sits after the new rows, so it is reached again; with
        // nothing more to load, its end-of-list text is then expected.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestApp.idle(100);
        assertNotNull("paging did not end", TestApp.withText(list, "没有更多数据了"));
    }

    /** The latest toast (a custom view one) says this. */
    private static void toasted(String text) {
        // The app's toasts carry their text in a custom view, so the view's texts are searched
        // rather than the shadow's plain toast text.
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && TestApp.withText(ShadowToast.getLatestToast().getView(), text) != null);
    }

    private static String text(View row, String id) {
        return ((TextView) TestApp.view(row, id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the scroll and short idle must come first or the itemView access below throws.
        list.scrollToPosition(position);
        TestApp.idle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void followsPageOnAndUnfollowIsForGood() {
        // Twelve follows arrive as a first page of ten and a second page of two.
        RecyclerView list = open("/module_mine/activity/attention", AttentionActivity.class, "rv_attention");
        assertEquals("茶语小筑", text(row(list, 0), "tv_anchor_name"));
        pageOn(list, 12);
        assertEquals("青瓷小窑", text(row(list, 11), "tv_anchor_name"));

        // unfollow the second anchor: asked first, cancel keeps it
        TestApp.click(TestApp.view(row(list, 1), "tv_delete_focus"));
        // The confirmation dialog names the anchor of the tapped row, here row 1.
        CommonDialog ask = (CommonDialog) TestApp.dialog();
        assertEquals("是否取消关注山里人家", text(ask.getWindow().getDecorView(), "tv_msg"));
        TestApp.click(TestApp.view(ask.getWindow().getDecorView(), "tv_cancel"));
        // Cancelling closes the dialog and sends nothing: all twelve rows stay.
        assertFalse(ask.isShowing());
        assertEquals(12, data(list).size());
        // the reused dialog names the row tapped last and confirms for it
        TestApp.click(TestApp.view(row(list, 2), "tv_delete_focus"));
        // The same dialog object is shown again, so its message must be rebuilt for row 2 rather
        // than kept from row 1.
        assertEquals("是否取消关注鲜果铺子", text(ask.getWindow().getDecorView(), "tv_msg"));
        TestApp.click(TestApp.view(ask.getWindow().getDecorView(), "tv_sure"));
        // Confirming removes the row locally: twelve becomes eleven, and the anchor that was at
        // position 3 moves up to 2.
        TestApp.waitUntil(() -> data(list).size() == 11);
        toasted("取消关注成功");
        assertEquals("阿福手作", text(row(list, 2), "tv_anchor_name"));

        // the next load (pull to refresh) no longer has it
        SmartRefreshLayout refresh = TestApp.view(list.getRootView(), "smartAttention");
        // Refreshing reloads from page one; the server now has eleven follows, so ten come first
        // and pageOn fetches the last one.
        refresh.autoRefresh();
        TestApp.waitUntil(() -> data(list).size() == 10);
        pageOn(list, 11);
        // Checking every reloaded item shows the unfollow held on the server, not only in the
        // local list.
        for (Object item : data(list)) {
            assertFalse("鲜果铺子".equals(((MyAttentionItemResponse) item).getAnchorName()));
        }
    }

    @Test
    public void unfollowTheServerRefusesKeepsTheRow() throws Exception {
        RecyclerView list = open("/module_mine/activity/attention", AttentionActivity.class, "rv_attention");
        // the follow is gone already (unfollowed elsewhere): the server answers 99
        int refId = ((MyAttentionItemResponse) data(list).get(0)).getId();
        Request gone = new Request.Builder().url(StubBackend.baseUrl() + "deleteFocus").header("token", StubBackend.SELLER_TOKEN)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"refId\":" + refId + "}")).build();
        // execute is synchronous, so the deletion is done before the click below; closing releases
        // the response.
        new OkHttpClient().newCall(gone).execute().close();
        TestApp.click(TestApp.view(row(list, 0), "tv_delete_focus"));
        TestApp.click(TestApp.view(TestApp.dialog().getWindow().getDecorView(), "tv_sure"));
        toasted("关注不存在");
        // A refused unfollow leaves the list at ten rows with the first row unchanged.
        assertEquals(10, data(list).size());
        assertEquals("茶语小筑", text(row(list, 0), "tv_anchor_name"));
    }

    @Test
    public void withoutNetworkTheNoNetworkViewStandsForTheListAndItsTapReloads() {
        TestApp.loginSeller();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored; setting null makes the app see no
        // connection.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ARouter.getInstance().build("/module_mine/activity/attention").navigation(RuntimeEnvironment.getApplication());
        View screen = TestApp.next(AttentionActivity.class).getWindow().getDecorView();
        toasted("网络异常");
        View noNet = TestApp.view(screen, "tv_no_net");
        assertTrue(noNet.isShown());
        // The no-network view takes the list's place instead of showing an empty list.
        assertFalse(TestApp.view(screen, "rv_attention").isShown());

        // The network is restored before the tap, so the reload the tap starts can succeed.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        TestApp.click(noNet);
        RecyclerView list = TestApp.view(screen, "rv_attention");
        TestApp.waitUntil(() -> data(list).size() == 10 && list.isShown());
        assertFalse(noNet.isShown());
        assertEquals("茶语小筑", text(row(list, 0), "tv_anchor_name"));
    }

    @Test
    public void noFansShowsTheEmptyView() {
        TestApp.loginSeller();
        // After logging in, the token is switched to the WeChat account, which the server gives no
        // fans.
        UserInfo.saveUserToken(StubBackend.WECHAT_TOKEN);
        ARouter.getInstance().build("/module_mine/activity/fans").navigation(RuntimeEnvironment.getApplication());
        RecyclerView list = TestApp.view(TestApp.next(FansActivity.class).getWindow().getDecorView(), "fans_recycle_view");
        // With no data the adapter still has one item, the empty view, so the item count is 1
        // while getData is empty.
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertTrue(data(list).isEmpty());
        assertEquals(1, TestApp.texts(list).size());
    }

    @Test
    public void fansPageOnWithAnchorAndFollowBackMarks() {
        // Seventeen fans: ten on the first page, seven on the second.
        RecyclerView list = open("/module_mine/activity/fans", FansActivity.class, "fans_recycle_view");
        // fan 2005 is an anchor the seller follows; 2013 a plain WeChat user
        View anchor = row(list, 0);
        assertEquals("老街糕点", text(anchor, "tv_fans_name"));
        // Row 0 shows both the anchor mark and the follow-back mark; row 8 below hides both.
        assertEquals(View.VISIBLE, TestApp.view(anchor, "tv_isanchor").getVisibility());
        assertEquals(View.VISIBLE, TestApp.view(anchor, "is_focus").getVisibility());
        View plain = row(list, 8);
        assertEquals("用户小雨", text(plain, "tv_fans_name"));
        assertEquals(View.GONE, TestApp.view(plain, "tv_isanchor").getVisibility());
        assertEquals(View.GONE, TestApp.view(plain, "is_focus").getVisibility());
        pageOn(list, 17);
        // The seventeenth fan is checked in the data and in its bound row.
        assertEquals("阿青", ((MyFansItemResponse) data(list).get(16)).getWechatNickName());
        assertEquals("阿青", text(row(list, 16), "tv_fans_name"));
    }

    @Test
    public void anchorShowsPageOnNewestFirst() {
        RecyclerView list = open("/module_mine/activity/anchor", AnchorActivity.class, "anchor_recycle_view");
        View newest = row(list, 0);
        // The duration field is shown with a minutes suffix: row 11 holds 45 and shows "45分钟".
        assertEquals("100分钟", text(newest, "duration"));
        assertEquals("45", text(newest, "order_count"));
        assertEquals("751", text(newest, "visit_num"));
        assertTrue(text(newest, "activity_title").length() > 0);
        pageOn(list, 12);
        assertEquals(45, ((AnchorItemResponse) data(list).get(11)).duration);
        assertEquals("45分钟", text(row(list, 11), "duration"));
    }

    @Test
    public void anchorShowsPageRefusedOnceComesWithTheNextLoad() {
        RecyclerView list = open("/module_mine/activity/anchor", AnchorActivity.class, "anchor_recycle_view");
        // signed out meanwhile: the server refuses the second page; signed in again, it is loaded
        UserInfo.saveUserToken("");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        toasted("用户未登录");
        // With the token restored, pageOn's scroll requests the refused page again and reaches
        // twelve rows.
        UserInfo.saveUserToken(StubBackend.SELLER_TOKEN);
        pageOn(list, 12);
    }
}
