/*
 * Runs the app's network layer against StubBackend with the app's test runner. It covers ApiUtils
 * calls with DefaultObserver subclasses, a page's loading dialog, paging, business error codes,
 * token renewal and the redirect to login. It also covers how Http's fromObservable and process
 * map the status, code, msg and data envelope into data, HttpLogicError or a plain failure.
 * Recorder collects what reaches onSuccess and onFail so a test can wait on done() and then
 * assert. The TestApp helpers log a seller in, poll a condition and report the current dialog.
 */
package com.brinevio.net.http;

import android.content.Intent;
import android.os.Looper;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.common.dialog.NetLoadingDialog;
import com.brinevio.net.http.http.Http;
import com.brinevio.net.http.http.HttpLogicError;
import com.brinevio.net.http.http.HttpObserver;
import com.brinevio.net.http.manager.RetrofitManager;
import com.brinevio.net.http.response.live.ProductExplainResponse;
import com.brinevio.net.http.response.mine.AnchorEaringsResponse;
import com.brinevio.net.http.response.mine.MerchantEarningsResponse;
import com.brinevio.net.http.response.mine.UserInfo;
import com.briralor.brinevio.AppTestRunner;
import com.briralor.brinevio.TestApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanroro.module_mine.ui.activity.VerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import stubserver.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The network layer as the app joins it: ApiUtils and DefaultObserver against the stand-in
 * backend, Http's mapping of the envelope, the token renewal.
 */
@RunWith(AppTestRunner.class)
public class NetworkTest {

    /** Records what DefaultObserver hands to its two branches. */
    static class Recorder<T extends BaseResponse> extends DefaultObserver<T> {
        /**
         * Filled from the observer's callbacks and read by the test after waitUntil returns.
         */
        final List<T> ok = new ArrayList<>();
        final List<T> failed = new ArrayList<>();

        Recorder() {
        }

        /** With a page and its loading dialog, but no context. */
        Recorder(BaseMvpContract.IVIew page) {
            super(page, false, true);
        }

        @Override
        public void onSuccess(T response) {
            ok.add(response);
        }

        @Override
        public void onFail(T response) {
            // The base handling runs before recording, so anything DefaultObserver does on failure
            // still happens in these tests.
            super.onFail(response);
            failed.add(response);
        }

        boolean done() {
            // True once either branch has fired, which is the condition the tests poll for.
            return ok.size() + failed.size() > 0;
        }
    }

    private static BaseResponse<String> envelope(String json) {
        // The anonymous TypeToken keeps the generic type, so Gson fills data as a String instead
        // of an untyped map.
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() { }.getType());
    }

    @Test
    public void apiUtilsAnswerReachesOnSuccessAsTheParsedBean() {
        TestApp.loginSeller();
        Recorder<BaseResponse<MerchantEarningsResponse>> seen = new Recorder<>();
        // The answer arrives asynchronously, so the test waits on done() before reading the parsed
        // bean.
        ApiUtils.getMerchantEarningsInfor(RuntimeEnvironment.getApplication(), seen);
        TestApp.waitUntil(seen::done);

        assertEquals(1, seen.ok.size());
        MerchantEarningsResponse shop = seen.ok.get(0).getData();
        assertEquals("小满的店", shop.getMerchantName());
        assertEquals(1280.5, shop.getAvailableAmount(), 0.001);
        assertEquals(5620.0, shop.getAccumulateIncome(), 0.001);
    }

    /** The page's own loading dialog shows while the request runs and goes with its answer. */
    @Test
    public void aPageObserverWithoutContextShowsThePagesLoadingDialog() {
        TestApp.loginSeller();
        VerificationActivity page = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        Recorder<BaseResponse<MerchantEarningsResponse>> seen = new Recorder<>(page);
        ApiUtils.getMerchantEarningsInfor(page, seen);
        // The dialog is shown as soon as the request starts, before any answer, and is gone once
        // the observer has been called.
        assertTrue(TestApp.dialog() instanceof NetLoadingDialog);
        TestApp.waitUntil(seen::done);
        assertNull(TestApp.dialog());
    }

    /** A later page of a show's goods is asked for as that page: the seeded show has three, all on page 0. */
    @Test
    public void theLiveShowsGoodsAreAskedForByTheGivenPage() {
        TestApp.loginSeller();
        Map<String, String> waiting = new HashMap<>();
        waiting.put("status", "WAIT");
        // The show id is taken from the first waiting show in the home live list, fetched directly
        // and blocking.
        long show = RetrofitManager.getInstance(1).getApiService().getHomeLiveList(waiting).blockingFirst()
                .getData().getData().get(0).getId();
        VerificationActivity room = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        Recorder<BasePageResponse<List<ProductExplainResponse>>> first = new Recorder<>();
        Recorder<BasePageResponse<List<ProductExplainResponse>>> second = new Recorder<>();
        ApiUtils.getLiveShowProductPage(room, String.valueOf(show), "0", first);
        // Pages are counted from 0: page 0 holds all three goods, so page 1 must come back empty
        // rather than repeat them.
        ApiUtils.getLiveShowProductPage(room, String.valueOf(show), "1", second);
        TestApp.waitUntil(() -> first.done() && second.done());
        assertEquals(3, first.ok.get(0).getData().getData().size());
        assertTrue(second.ok.get(0).getData().getData().isEmpty());
    }

    @Test
    public void aBusinessErrorCodeGoesToOnFail() {
        TestApp.loginSeller();
        String waitingForStock = "BN202501010006";
        Recorder<BaseResponse> first = new Recorder<>();
        ApiUtils.stockUp(RuntimeEnvironment.getApplication(), waitingForStock, first);
        TestApp.waitUntil(first::done);
        // The first stock-up succeeds, so the same order is no longer waiting for stock.
        assertEquals(1, first.ok.size());

        Recorder<BaseResponse> again = new Recorder<>();
        ApiUtils.stockUp(RuntimeEnvironment.getApplication(), waitingForStock, again);
        TestApp.waitUntil(again::done);
        assertTrue(again.ok.isEmpty());
        // The repeat is a business error: code 99 with its message reaches onFail, and onSuccess
        // is never called.
        assertEquals(99, again.failed.get(0).getCode());
        assertEquals("该订单不是待备货订单", again.failed.get(0).getMsg());
    }

    @Test
    public void anOldTokenIsRenewedAndAnUnknownOneSendsToLogin() {
        UserInfo.saveUserToken(StubBackend.WECHAT_TOKEN);
        Recorder<BaseResponse<List<AnchorEaringsResponse>>> notAnAnchor = new Recorder<>();
        ApiUtils.getAnchorEarningsInfor(RuntimeEnvironment.getApplication(), notAnAnchor);
        TestApp.waitUntil(notAnAnchor::done);
        // The old token still gets an answer (107 here), and the client swaps in a renewed token
        // built from the user id, tk-1002- plus a suffix.
        assertEquals(107, notAnAnchor.failed.get(0).getCode());
        String renewed = UserInfo.getUserToken();
        assertNotEquals(StubBackend.WECHAT_TOKEN, renewed);
        assertTrue(renewed.startsWith("tk-1002-"));

        Recorder<BaseResponse<List<AnchorEaringsResponse>>> withNewToken = new Recorder<>();
        ApiUtils.getAnchorEarningsInfor(RuntimeEnvironment.getApplication(), withNewToken);
        TestApp.waitUntil(withNewToken::done);
        assertEquals(107, withNewToken.failed.get(0).getCode());
        // A current token is kept as it is: the second call fails the same way, but the stored
        // token does not change.
        assertEquals(renewed, UserInfo.getUserToken());

        UserInfo.saveUserToken("tk-unknown");
        Recorder<BaseResponse<List<AnchorEaringsResponse>>> expired = new Recorder<>();
        ApiUtils.getAnchorEarningsInfor(RuntimeEnvironment.getApplication(), expired);
        TestApp.waitUntil(expired::done);
        // An unknown token gives 105, after which LoginActivity is started; that start is
        // asynchronous, so the test polls for it.
        assertEquals(105, expired.failed.get(0).getCode());
        Intent[] login = new Intent[1];
        TestApp.waitUntil(() -> (login[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.lanroro.module_mine.ui.activity.LoginActivity", login[0].getComponent().getClassName());
    }

    @Test
    public void fromObservableMapsTheEnvelopeToDataOrHttpLogicError() {
        PublishSubject<BaseResponse<String>> answers = PublishSubject.create();
        TestObserver<String> ok = Http.getInstance().fromObservable(answers, false).test();
        answers.onNext(envelope("{\"status\":0,\"code\":0,\"msg\":\"成功\",\"data\":\"x\"}"));
        // status 0 with code 0 emits data and completes.
        ok.assertValues("x").assertComplete();

        for (String bad : new String[]{"{\"status\":0,\"code\":12,\"msg\":\"手机验证码错误\"}", "{\"status\":1,\"code\":0,\"msg\":\"m\"}"}) {
            answers = PublishSubject.create();
            TestObserver<String> failed = Http.getInstance().fromObservable(answers, false).test();
            BaseResponse<String> answer = envelope(bad);
            answers.onNext(answer);
            // A non-zero code or a non-zero status each become an HttpLogicError carrying the
            // envelope's code and msg as the message.
            failed.assertNoValues().assertError(e -> e instanceof HttpLogicError
                    && ((HttpLogicError) e).getCode() == answer.getCode() && e.getMessage().equals(answer.getMsg()));
        }

        answers = PublishSubject.create();
        TestObserver<String> broken = Http.getInstance().fromObservable(answers, false).test();
        answers.onError(new IOException("down"));
        // With false passed, a transport error ends the stream without an error and without a
        // value.
        broken.assertNoErrors().assertComplete();
    }

    @Test
    public void processDeliversDataOnMainAndPassesErrorsOn() {
        List<Object> seen = new ArrayList<>();
        HttpObserver<Object> observer = new HttpObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                seen.add(o);
            }

            @Override
            protected void onLogicError(HttpLogicError error) {
                seen.add(error.getCode());
            }

            @Override
            protected void onFail(Throwable e) {
                seen.add(e.getMessage());
            }
        };
        Observable.just(envelope("{\"status\":0,\"code\":0}")).compose(Http.process(false)).subscribe(observer);
        Observable.just(envelope("{\"status\":0,\"code\":16,\"msg\":\"图片验证码错误\"}"))
                .compose(Http.process(false)).subscribe(observer);
        Observable.<BaseResponse<String>>error(new IOException("down")).compose(Http.process(false)).subscribe(observer);
        TestApp.waitUntil(() -> seen.size() == 3);
        // waitUntil returns at the third callback; idling the main looper then flushes anything
        // still queued, so the count of three is final.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, seen.size());
        assertTrue(seen.contains(16));
        assertTrue(seen.contains("down"));
        seen.removeAll(Arrays.asList(16, "down"));
        // An envelope without data still calls onSuccess, with a plain Object rather than null.
        assertEquals(Object.class, seen.get(0).getClass());
    }

    /** An answer completes its observer once, also when onSuccess throws (it then reaches onFail). */
    @Test
    public void anAnswerCompletesItsHttpObserverOnce() {
        List<String> runs = new ArrayList<>();
        for (boolean throwing : new boolean[]{false, true}) {
            List<Object> seen = new ArrayList<>();
            Observable.just(envelope("{\"status\":0,\"code\":0,\"data\":\"x\"}")).compose(Http.process(false))
                    .subscribe(new HttpObserver<String>() {
                        @Override
                        protected void onSuccess(String data) {
                            seen.add(data);
                            if (throwing) {
                                // Throwing here must turn into onFail with this message, and
                                // complete must still follow, only once.
                                throw new IllegalStateException("bad");
                            }
                        }

                        @Override
                        protected void onFail(Throwable e) {
                            seen.add(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            seen.add("complete");
                        }
                    });
            TestApp.waitUntil(() -> seen.contains("complete"));
            // The extra idle gives a duplicate complete time to show up before the run is
            // recorded.
            TestApp.idle(100);
            runs.add(seen.toString());
        }
        assertEquals("[[x, complete], [x, bad, complete]]", runs.toString());
    }

    @Test
    public void mineApiThroughTheAppsHttpSendsTheTokenAndMapsAWrongSmsCode() {
        TestApp.loginSeller();
        Map<String, Object> wrong = new HashMap<>();
        wrong.put("mobile", "13900000099");
        wrong.put("code", "000000");
        List<Object> seen = new ArrayList<>();
        // Http.create goes through the app's Http, so the seller's token is sent; a wrong SMS code
        // comes back as logic error 12.
        Http.create(MineApi.class).bindPhone(wrong).compose(Http.process(false)).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onLogicError(HttpLogicError error) {
                seen.add(error.getCode());
            }
        });
        Http.create(MineApi.class).getUserInfo().compose(Http.process(false)).subscribe(new HttpObserver<UserInfo>() {
            @Override
            protected void onSuccess(UserInfo user) {
                // The profile answer carries the logged-in seller's phone, confirming the token
                // identified that user.
                seen.add(user.getMobile());
            }
        });
        TestApp.waitUntil(() -> seen.size() == 2);
        assertTrue(seen.contains(12));
        assertTrue(seen.contains(StubBackend.SELLER_PHONE));
    }
}
