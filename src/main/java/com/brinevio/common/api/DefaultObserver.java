/*
 * Wraps an RxJava observer around requests that return a BaseResponse, handling the connectivity
 * check, loading UI and result dispatch before subclass code sees the result. onStart stops with a
 * toast when offline, and otherwise shows a loading dialog: either a NetLoadingDialog built from
 * the stored context or the page view's own. onNext and onError both take that UI down. onNext
 * then sends a code of 0 to onSuccess and any other code to onFail, while onError calls
 * onCompleteRequest, then onFail(null), then onException with a reason chosen from the exception
 * type. onFail toasts the decoded server message and sends a token-expired code to the login page.
 */
package com.brinevio.common.api;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerel.net.R;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.common.constants.ARouterPath;
import com.brinevio.common.dialog.NetLoadingDialog;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.utils.LogUtils;
import com.google.gson.JsonParseException;

import io.reactivex.observers.ResourceObserver;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 默认的请求观察者：请求前检查网络、按需显示加载框，
 * 根据状态码分发到 onSuccess / onFail，并对各类异常给出提示
 */

public abstract class DefaultObserver<T extends BaseResponse> extends ResourceObserver<T> {

    private BaseMvpContract.IVIew pageView;
    private boolean showLoadingDialog;
    private boolean showNetWorkError;
    /**
     * Selects the loading UI: 1 means this observer's own NetLoadingDialog, any other value means
     * the page view's dialog. With showLoadingDialog set, a non-1 style needs a non-null pageView,
     * and onNext and onError call pageView.showSuccess for every non-1 style.
     */
    private int lodaingStyle = 1;
    private Context context;
    private boolean isAddInStop = false;
    /**
     * tag and tagStr are only stored and returned here; nothing in this class reads them.
     */
    private int tag;
    private String tagStr;

    public String getTagStr() {
        return tagStr;
    }

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Leaves pageView and context null and keeps style 1 with no loading dialog, so onStart only
     * performs the connectivity check.
     */
    public DefaultObserver() {
        this(null, false, false);
    }

    /**
     * Style 1 with no page view: the dialog is built from the given context, and no error layout
     * can be shown.
     */
    public DefaultObserver(boolean isShowLoadingDialog, Context context) {
        this(null, false, isShowLoadingDialog, context);
    }

    public DefaultObserver(BaseMvpContract.IVIew pageView, boolean showNetWorkError) {
        this(pageView, showNetWorkError, false);
    }

    /**
     * @param pageView
     * @param showNetWorkError  否显示默认的错误页面
     * @param showLoadingDialog 是否显示dialog
     */
    public DefaultObserver(BaseMvpContract.IVIew pageView, boolean showNetWorkError, boolean showLoadingDialog) {
        this.pageView = pageView;//这个地方需要注意内存泄漏的问题
        this.showLoadingDialog = showLoadingDialog;
        this.showNetWorkError = showNetWorkError;
        // Without a context the page's own loading dialog is shown.
        if (pageView != null && showLoadingDialog)
            this.lodaingStyle = 2;
    }

    /**
     * Takes the style exactly as given, without the pageView check that the three-argument
     * constructor applies.
     */
    public DefaultObserver(BaseMvpContract.IVIew pageView, boolean showNetWorkError, boolean showLoadingDialog, int lodaingStyle, Context context) {
        this.pageView = pageView;//这个地方需要注意内存泄漏的问题
        this.showLoadingDialog = showLoadingDialog;
        this.showNetWorkError = showNetWorkError;
        this.context = context;
        this.lodaingStyle = lodaingStyle;
    }

    /**
     * Always uses style 1, so the loading dialog is built from context even when a page view is
     * passed.
     */
    public DefaultObserver(BaseMvpContract.IVIew pageView, boolean showNetWorkError, boolean showLoadingDialog, Context context) {
        this.pageView = pageView;//这个地方需要注意内存泄漏的问题
        this.showLoadingDialog = showLoadingDialog;
        this.showNetWorkError = showNetWorkError;
        this.context = context;
        this.lodaingStyle = 1;
    }

    @Override
    protected void onStart() {
        // The offline check comes before any dialog is shown, so no dialog is left open when the
        // subscription is disposed here.
        if (!NetworkUtils.isConnected()) { //网络异常判断
            ToastUtils.showShort("网络异常");
            if (pageView != null && showNetWorkError)
                pageView.showNetErrorLayout();
            dispose();//不再继续执行subribe方法的回调
            return;
        }
        // Style 1 shows a dialog of its own from the stored context; any other style asks the
        // pageView for its dialog.
        if (showLoadingDialog) {
            if (lodaingStyle == 1) {
                // The dialog is created lazily on the first start and kept in the field. A reused
                // observer shows the same instance, and onNext, onError and onFail can dismiss it.
                if (netLoadingDialog == null) {
                    netLoadingDialog = new NetLoadingDialog(context);
                }
                netLoadingDialog.show();
                netLoadingDialog.startLoading(true);
            } else {
                pageView.showLoadingDialog();//显示加载的对话框
            }
        }
        super.onStart();
    }

    @Override
    public void onNext(T response) {
        if (pageView != null && showNetWorkError)
            pageView.showSuccess();
        // Style 1 dismisses only a dialog that is currently showing, so a response that arrives
        // when none was shown changes nothing.
        if (lodaingStyle == 1) {
            if (showLoadingDialog && netLoadingDialog != null && netLoadingDialog.isShowing()) {
                netLoadingDialog.startLoading(false);
                netLoadingDialog.dismiss();
            }
        } else {
            pageView.showSuccess();
        }
        // Only code 0 counts as success; for example, code 105 goes to onFail, which opens the
        // login page.
        if (response.getCode() == StatusCode.SUCCESS.getCode()) {
            onSuccess(response);
        } else {
            onFail(response);
        }
    }

    /**
     * 请求完成的回调
     */
    public void onCompleteRequest() {
    }

    public abstract void onSuccess(T response);

    @Override
    public void onError(Throwable e) {
        if (pageView != null && showNetWorkError)
            pageView.showSuccess();
        if (lodaingStyle == 1) {
            if (showLoadingDialog && netLoadingDialog != null && netLoadingDialog.isShowing()) {
                netLoadingDialog.startLoading(false);
                netLoadingDialog.dismiss();
            }
        } else {
            pageView.showSuccess();
        }

        LogUtils.e("pmdata","Retrofit --e11=="+e.getMessage());
        // RxJava does not call onComplete after onError, so the completion hook is invoked here
        // and runs once on either path.
        onCompleteRequest();
        // With a null response, onFail only clears the dialog; the message toast and the login
        // redirect are skipped.
        onFail(null);
        // The checks run in order and the first match wins. A SocketTimeoutException is an
        // InterruptedIOException and so maps to CONNECT_TIMEOUT, while anything unmatched becomes
        // UNKNOWN_ERROR.
        if (e instanceof HttpException) {
            onException(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onException(ExceptionReason.CONNECT_ERROR);//连接错误
        } else if (e instanceof InterruptedIOException) {
            onException(ExceptionReason.CONNECT_TIMEOUT);// 连接超时
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onException(ExceptionReason.PARSE_ERROR); // 解析错误
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR);// 未知错误
        }
    }

    @Override
    public void onComplete() {
        onCompleteRequest();
    }

    /**
     * 各种异常错误业务的回调接口，若不想回调，方法重写为空即可
     */

    public void onException(ExceptionReason reason) {
        // UNKNOWN_ERROR falls through to default and shows no toast.
        switch (reason) {
            case CONNECT_ERROR:
                ToastUtils.showShort(R.string.connect_error);
                break;

            case CONNECT_TIMEOUT:
                ToastUtils.showShort(R.string.connect_timeout);
                break;

            case BAD_NETWORK:
                ToastUtils.showShort(R.string.bad_network);
                break;

            case PARSE_ERROR:
                ToastUtils.showShort(R.string.parse_error);
                break;

            default:
                break;
        }
    }

    /**
     * Shared by onStart, onNext, onError and onFail. Only style 1 ever assigns it, so for other
     * styles the dismiss checks find it null.
     */
    private NetLoadingDialog netLoadingDialog;

    /**
     * 请求结果状态码不正确；token 过期时跳转到登录页面
     */
    public void onFail(T response) {
        if (pageView != null && showNetWorkError)
            pageView.showSuccess();
        // Unlike onNext, this check ignores the style and acts on whatever dialog the field holds.
        if (showLoadingDialog && netLoadingDialog != null && netLoadingDialog.isShowing()) {
            netLoadingDialog.startLoading(false);
            netLoadingDialog.dismiss();
        }
        if (response != null) {
            try {
                // URLDecoder turns "+" into a space and %XX into bytes, so "a%20b+c" becomes "a b
                // c". A null message or a stray "%" throws and lands in the catch.
                String msg = URLDecoder.decode(response.getMsg(), "UTF-8");
                // Codes 24 (SIGNA_ERROR) and 53 get no toast; every other failure code shows the
                // decoded message.
                if (response.getCode() != StatusCode.SIGNA_ERROR.getCode() && response.getCode() != 53) {
                    ToastUtils.showShort(msg);
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException | NullPointerException e) {
                // A message that cannot be decoded, or none, only skips the toast. The token check
                // below still runs.
                e.printStackTrace();
            }

            // Runs for any non-null response, including one whose message failed to decode. The
            // new-task and clear-task flags drop the existing back stack.
            if (response.getCode() == StatusCode.TOKEN_ERROT.getCode()) {
                // token 过期 回到登录页面
                ARouter.getInstance().build(ARouterPath.MODULE_MINE_LOGIN)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
            } else if (response.getCode() == StatusCode.USER_BLOCK.getCode() ||
                    response.getCode() == StatusCode.USER_NOT_EXIST.getCode() ||
                    response.getCode() == StatusCode.USER_UNLOGIN.getCode() ||
                    response.getCode() == StatusCode.LOGON_STATUS_EXPIRED.getCode()) {//用户未登录或者登录态过期
            } else if (response.getCode() == StatusCode.ACCOUNT_NOT_BIND_PHONE.getCode()) {//手机未绑定
            }
        }
    }
    /**
     * The categories onError picks from the exception type and hands to onException.
     */
    public enum ExceptionReason {
        /**
         * 解析错误
         */
        PARSE_ERROR,
        /**
         * 网络错误
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
    }

    /**
     * Each constant pairs a numeric code compared against BaseResponse.getCode with a Chinese
     * description; every code listed is distinct.
     */
    public enum StatusCode {
        SUCCESS(0, "成功"), FAIL(2, "参数错误"),
        USER_BLOCK(3, "用户被冻结"), USER_NOT_EXIST(4, "用户不存在"), OTHERUSER_NOT_EXIST(55, "用户不存在"),
        USER_EXIST(5, "用户已经存在"),
        USER_PASSWORD_ERROR(6, "登录密码错误"),
        IP_LIMIT(7, "IP被限制访问"), SERVICE_NOT_EXIT(8, "访问的服务不存在"),
        SERVICE_DB_ANOMALY(9, "服务器DB异常"),
        SERVICE_ERROR(10, "服务器系统错误"),
        NET_ANOMALY(11, "网络异常"),
        VERIFY_CODE_ERROR(12, "手机验证码错误"), VERIFY_CODE_EXPIRED(13, "验证码已过期"), PHONE_HAS_BOUND(14, "手机号已被绑定"), PHONE_ALREADY_BOUND(15, "已经绑定手机"), VERIFY_IMAGE_CODE_ERROR(16, "图片验证码错误"),
        USER_UNLOGIN(17, "用户未登录"), LOGON_STATUS_EXPIRED(18, "登录态过期"),
        INSUFFICIENT_ACCOUNT_BALANCE(19, "授权失败"),
        AUTHORIZATION_FAILURE(20, "账号余额不足"), FREEZE_AMOUNT_INSUFFICIENT(21, "账号冻结金额不足"), VERSION_TOO_LOW(22, "版本号过低"), SERVICE_PRESERVE(23, "服务器正在维护"),
        SIGNA_ERROR(24, "签名错误"), ACCOUNT_NOT_BIND_PHONE(25, "账号未绑定手机"), RESTRICTED_VISITOR_ACCOUNT(26, "限制游客账号"),
        INVITATION_CODE_ERROR(27, "邀请码不正确"),
        FAILED(99, "失败"),
        BOOK_NO_EXIT(101, "书籍不存在"),
        JOIN_CLUB_NEED_VERIFY(140, "加入书会需要验证"),
        CLUBMEMBER(211, "已经是书会成员"),
        INTRGRAL_NOT_ENOUGH(147, "积分不足"),
        NUM_NOT_ENOUGH(151, "商品已达到兑换上限"),
        TOKEN_ERROT(105, "token过期"),
        SIGNED(231, "已签到");

        private int code;

        private String msg;

        StatusCode(int code, String msg) {
            this.msg = msg;
            this.code = code;
        }

        /**
         * Linear scan over all constants. Since the codes are distinct, at most one matches, and
         * an unlisted code such as 53 returns null.
         */
        public static String getName(int code) {
            for (StatusCode status : StatusCode.values()) {
                if (status.getCode() == code) {
                    return status.msg;
                }
            }
            return null;
        }

        public int getCode() {
            return code;
        }

        /**
         * The setters change the shared enum constant for the whole process, so changing SUCCESS's
         * code would change what onNext treats as success.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    }
}
