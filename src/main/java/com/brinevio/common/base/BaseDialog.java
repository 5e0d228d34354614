/*
 * Base dialog without a title bar that collects RxJava disposables in a composite and disposes
 * them all on dismiss. The composite is dropped after disposal and re-created on the next show, so
 * subscriptions are tied to one showing at a time. Two setGravity helpers make the window
 * fullscreen and full width, one wrapping its height at a given gravity and the other filling the
 * screen from the top.
 */
package com.brinevio.common.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * description:  dialog 基类
 */
public class BaseDialog extends Dialog {

    protected Context mContext;

    protected CompositeDisposable mCompositeDisposable;

    public BaseDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        // A theme id of 0 makes Dialog use the context's default dialog theme.
        super(context, themeResId);

        mContext = context;

        init();
    }

    private void init(){
        // requestWindowFeature must run before any content is set, which the constructor path
        // guarantees.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mCompositeDisposable = new CompositeDisposable();
    }

    protected void setGravity(int gravity){
        Window win = getWindow();
        // The fullscreen flag hides the status bar while this dialog's window is in front.
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity;
        win.setAttributes(lp);
    }

    protected void setGravity(){
        Window win = getWindow();
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP;
        win.setAttributes(lp);
    }

    @Override
    public void show() {
        // A dialog shown again after a dismiss tracks its new subscriptions in a new composite.
        if(mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();
        super.show();

    }

    @Override
    public void dismiss() {
        // Disposal runs before the window is dismissed, and leaves the composite null until the
        // next show.
        dispose();
        super.dismiss();
    }

    public void add(Disposable disposable){
        // After dispose the composite is null until the dialog is shown again, so disposables
        // added in between are ignored and not tracked.
        if(mCompositeDisposable != null)
            mCompositeDisposable.add(disposable);
    }

    public void dispose(){
        if(mCompositeDisposable != null)
            mCompositeDisposable.dispose();
        // Nulling rather than reusing matters because a disposed CompositeDisposable disposes
        // anything added to it at once; show builds a fresh one instead.
        mCompositeDisposable = null;
    }

    protected RxAppCompatActivity getActivity(){
        // Throws ClassCastException unless the dialog was constructed with an RxAppCompatActivity
        // context.
        return (RxAppCompatActivity)mContext;
    }
}
