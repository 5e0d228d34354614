/*
 * Frame layout that inflates one template holding loading, error and empty panels and switches
 * between them by visibility. Each show method makes at most one panel visible, and
 * showContentLayout hides all three. The empty panel's message, background and content can be
 * changed, the last by swapping the views inside its inner parent. A reload listener is kept in a
 * field through its setter.
 */
package com.brinevio.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinevio.common.R;
import com.kaopiz.kprogresshud.SpinView;

/**
 * description: 自定义加载图
 */
public class LoadingOrEmptyLayout extends FrameLayout {

    protected FrameLayout mContainerLayout;
    protected ViewGroup mLoadingLayout;
    protected ViewGroup mErrorLayout;
    protected ViewGroup mEmptyLayout;
    protected LinearLayout mEmptyParent;
    protected TextView mEmptyMessgaeTv;
    protected SpinView mLoadingSv;

    private OnReloadClickListener mOnRelaodClickListener;

    public LoadingOrEmptyLayout(@NonNull Context context) {
        this(context, null);
    }

    public LoadingOrEmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingOrEmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context){
        // Inflating with this layout as root and attachToRoot true makes the template's views
        // children of this layout, so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_loading_or_empty_content, this, true);

        mContainerLayout = findViewById(R.id.layout_container);
        mLoadingLayout = findViewById(R.id.layout_loading);
        mErrorLayout = findViewById(R.id.layout_error);
        mEmptyLayout = findViewById(R.id.layout_empty);
        mEmptyParent = findViewById(R.id.parent_empty);
        // The message text view is looked up within the empty panel, not the whole template.
        mEmptyMessgaeTv = mEmptyLayout.findViewById(R.id.tv_null);
        mLoadingSv = findViewById(R.id.sv_loading);

        mLoadingSv.setImageResource(R.drawable.kprogresshud_load);

    }

    public void setEmptyBackgroundColor(int color) {
        mEmptyLayout.setBackgroundColor(color);
    }

    public void showLoadingLayout(){
        // Loading shows alone; error and empty are hidden so panels never stack.
        mLoadingLayout.setVisibility(VISIBLE);
        mErrorLayout.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
    }

    public void showNetErrorLayout(){
        mErrorLayout.setVisibility(VISIBLE);
        mLoadingLayout.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
    }

    public void showEmptyDataLayout(){
        mEmptyLayout.setVisibility(VISIBLE);
        mLoadingLayout.setVisibility(GONE);
        mErrorLayout.setVisibility(GONE);
    }

    public void showEmptyDataLayout(String tips){
        // The text is set before the panel is made visible.
        mEmptyMessgaeTv.setText(tips);

        mEmptyLayout.setVisibility(VISIBLE);
        mLoadingLayout.setVisibility(GONE);
        mErrorLayout.setVisibility(GONE);
    }

    public void showContentLayout(){
        // Hides all three panels at once, leaving none of them shown.
        mLoadingLayout.setVisibility(GONE);
        mErrorLayout.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
    }

    public void replaceEmptyDataLayout(View emptyDataView, int emptyViewGravity){
        // Clears the inner parent first, so the default empty content is gone and only the new
        // view remains, placed by the given gravity.
        mEmptyParent.removeAllViews();
        mEmptyParent.setGravity(emptyViewGravity);
        mEmptyParent.addView(emptyDataView);
    }

    public void setOnReloadClickListener(OnReloadClickListener onRelaodClickListener) {
        mOnRelaodClickListener = onRelaodClickListener;
    }

    public interface OnReloadClickListener{
        void onReload();
    }
}
