/*
 * Exercises shared helpers under Robolectric: request signing, disposal of subscriptions held by
 * presenters and dialogs, the fallback row layout of a multi-type adapter, and lazy content in a
 * re-attached fragment. It also covers popup and hooked click callbacks, amount and percentage
 * formatting, and delivery of a posted LiveDataBus value to a later observer. The nested Rows and
 * Page classes give the adapter and fragment tests one concrete layout each.
 */
package com.brinevio.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.brinevio.common.R;
import com.brinevio.common.base.BaseContainerRecyclerAdapter;
import com.brinevio.common.base.BaseDialog;
import com.brinevio.common.base.fragment.BaseContainerFragment;
import com.brinevio.common.base.mvp.IBaseContract;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.common.livedatabus.LiveDataBus;
import com.brinevio.common.utils.hook.OnClickListenerProxy;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    /** A list with one registered row type (1) over its base row. */
    static class Rows extends BaseContainerRecyclerAdapter<String, BaseViewHolder> {
        Rows(Context context) {
            // The base layout is the one that contains progressBar1, which the fallback test looks
            // for.
            super(context, R.layout.dialog_loading);
            // Type 1 gets the comment popup layout, recognised in the test by its tv_report view.
            addItemType(1, R.layout.item_square_comment_pop);
        }

        /**
         * Exposes indexOfItemType, which answers whether a type has its own layout, so the test
         * can show that type 5 has none.
         */
        boolean registered(int type) {
            return indexOfItemType(type);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
        }
    }

    /** A pager's page with one content view. */
    public static class Page extends BaseContainerFragment<IBaseContract.IPresenter> {
        @Override
        protected View onCreateContentViewLazy(LayoutInflater inflater, ViewGroup container) {
            // attachToRoot is true, so the content is added to container and the call returns
            // container itself rather than the new view.
            return inflater.inflate(R.layout.dialog_loading, container, true);
        }

        @Override
        protected IBaseContract.IPresenter providePresenter(Context context) {
            // The lazy view path needs no presenter, so none is provided.
            return null;
        }
    }

    /** Values in key order (sign and empty ones left out; the stored user's id among them), URL-encoded, then key and interface: MD5, upper case. */
    @Test
    public void signHashesTheSortedEncodedValuesWithKeyAndInterface() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device id is part of the signed values, so it is fixed here to appear as dev-1 in
        // the expected string.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        // The space in the session id must reach the hash URL-encoded, as s+1.
        SPUtils.getInstance("pm_user_info").put("sessionId", "s 1");
        SPUtils.getInstance("pm_user_info").put("userId", "1002");
        // Signing adds the user's values only when logged in, which the stored session and user id
        // make true here.
        assertTrue(UserInfoUtil.isLogin());
        Map<String, String> params = new HashMap<>();
        params.put("b", "x y");
        params.put("a", "1");
        // sign and the empty e value are left out of the hash; b's x y becomes x+y.
        params.put("sign", "old");
        params.put("e", "");

        // Worked order: the caller's a then b, then channel, device id, platform, session, user id
        // and encoded version name, then the key string and the interface path. SignUtil must
        // produce exactly this sequence.
        String content = "1" + "x+y" + UMengChannelUtil.getChannel(app).trim() + "dev-1" + "android" + "s+1"
                + "1002" + URLEncoder.encode(AppUtils.getAppVersionName(), "UTF-8") + "YOUR_SIGN_KEY" + "order/list";
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"))) {
            // b & 0xff keeps bytes above 0x7F from formatting as negative, so each byte gives two
            // upper-case hex digits.
            md5.append(String.format("%02X", b & 0xff));
        }
        assertEquals(md5.toString(), SignUtil.sign(params, "order/list"));
    }

    @Test
    public void subscriptionsAddedToAPresenterOrAReshownDialogStopWithIt() {
        BaseMvpPresent<Object> present = new BaseMvpPresent<>(null);
        Disposable request = Disposables.empty();
        present.add(request);
        // onDestroy must dispose every subscription added to the presenter.
        present.onDestroy();

        BaseDialog dialog = new BaseDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show();
        dialog.dismiss();
        // A dialog dismissed once and shown again must still track new subscriptions, so the
        // countdown added now is disposed on the next dismiss.
        dialog.show();
        Disposable countdown = Disposables.empty();
        dialog.add(countdown);
        dialog.dismiss();
        assertTrue(request.isDisposed());
        assertTrue(countdown.isDisposed());
    }

    @Test
    public void aRowTypeAboveTheRegisteredOnesFallsBackToTheBaseRow() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Rows rows = new Rows(host);
        FrameLayout list = new FrameLayout(host);
        assertFalse(rows.registered(5));
        // Type 5 has no layout of its own, so its row is built from the base layout; type 1 uses
        // its registered one.
        assertNotNull(rows.onCreateViewHolder(list, 5).itemView.findViewById(R.id.progressBar1));
        assertNotNull(rows.onCreateViewHolder(list, 1).itemView.findViewById(R.id.tv_report));
    }

    /** The pager destroys the page's view and shows the page again before its new view exists. */
    @Test
    public void aPageShownAgainBeforeItsNewViewGetsItsContentThere() {
        FragmentManager pager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        Page page = new Page();
        pager.beginTransaction().add(android.R.id.content, page).commitNow();
        pager.beginTransaction().detach(page).commitNow();
        // Visibility arrives while the page has no view; after attach, the lazy content must be in
        // the new view exactly once, neither lost nor added twice.
        page.setUserVisibleHint(true);
        pager.beginTransaction().attach(page).commitNow();
        assertEquals(1, ((ViewGroup) page.getView().findViewById(R.id.layout_base_content)).getChildCount());
    }

    @Test
    public void tapsTellTheirListenersWhatWasTapped() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> got = new ArrayList<>();
        for (String type : new String[]{PopupWindowUtils.COMMENT_REPORT, PopupWindowUtils.COMMENT_DELETE}) {
            PopupWindowUtils.showCommentPopupWindow(host, host.getWindow().getDecorView(),
                    MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0), type, got::add);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.tv_report).performClick();
        }
        View button = new View(host);
        // The proxy runs the original listener first and then the hook, as the expected order
        // shows.
        button.setOnClickListener(new OnClickListenerProxy(v -> got.add("original"), v -> got.add("hook")));
        button.performClick();
        assertEquals("[comment_report, comment_delete, original, hook]", got.toString());
    }

    @Test
    public void amountsAndPercentages() {
        // Amounts always show two decimals, and null shows as 0.00.
        assertEquals("12.50", StringUtil.formatToNumber(new BigDecimal("12.5")));
        assertEquals("0.46", StringUtil.formatToNumber(new BigDecimal("0.455")));
        assertEquals("0.00", StringUtil.formatToNumber(null));
        // 1/3 keeps two decimals, as 33.33%, while whole results drop them (25%, 100%), and a zero
        // total gives 0% rather than dividing by zero.
        assertEquals("33.33%", StringUtil.calculatePercentage(1, 3));
        assertEquals("25%", StringUtil.calculatePercentage(1, 4));
        assertEquals("100%", StringUtil.calculatePercentage(5, 5));
        assertEquals("0%", StringUtil.calculatePercentage(3, 0));
    }

    /** The WeChat code is posted before the login screen observes it again; it still arrives there. */
    @Test
    public void aPostedEventReachesALaterObserverOfTheSameKey() {
        LiveDataBus.get().with("login").postValue("code-1");
        // postValue delivers through the main looper, so it is idled before anyone observes.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        List<String> got = new ArrayList<>();
        // The value posted before this observer existed still reaches it when it subscribes.
        LiveDataBus.get().with("login", String.class).observeForever(got::add);
        assertEquals("[code-1]", got.toString());
        // The same key returns the same channel with or without a type, so the typed observer sees
        // the untyped post.
        assertSame(LiveDataBus.get().with("login"), LiveDataBus.get().with("login", String.class));
    }
}
