// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base, not served here):
// a RecyclerView adapter over a data list that inflates one row layout per item and hands each row to
// convert(), with item and item-child click listeners, header/footer/empty views and a load-more row.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = -0x1001;
    private static final int FOOTER_VIEW = -0x1002;
    private static final int EMPTY_VIEW = -0x1003;
    private static final int LOADING_VIEW = -0x1004;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;

    private int mLayoutResId;
    private List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    /** False once paging ended with the load-more row hidden (loadMoreEnd(true)). */
    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus = LOAD_IDLE;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one data row; helper holds the row's views. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    /** Replaces the whole list (null means empty) and reopens paging. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mLoadMoreListener != null) {
            mLoadMoreEnable = true;
            mLoadMoreStatus = LOAD_IDLE;
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    protected void setLayoutRes(int layoutResId) {
        this.mLayoutResId = layoutResId;
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    void dispatchItemChildClick(View view, BaseViewHolder holder) {
        if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(this, view, holder.getLayoutPosition() - getHeaderLayoutCount());
        }
    }

    // ---- load more ----

    /** Turns paging on: when the load-more row at the end of the list is shown, the listener is asked for the next page. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
        this.mLoadMoreEnable = true;
        this.mLoadMoreStatus = LOAD_IDLE;
    }

    /** Same as {@link #setOnLoadMoreListener(RequestLoadMoreListener)}; the list is the one this adapter feeds. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
    }

    /** The page asked for arrived: the next time the load-more row shows, the next page is asked for. */
    public void loadMoreComplete() {
        if (mLoadMoreListener == null) {
            return;
        }
        mLoadMoreStatus = LOAD_IDLE;
        notifyDataSetChanged();
    }

    /** No more pages: the load-more row says so. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; with gone true the load-more row is removed instead of saying so. */
    public void loadMoreEnd(boolean gone) {
        if (mLoadMoreListener == null) {
            return;
        }
        mLoadMoreStatus = LOAD_END;
        if (gone) {
            mLoadMoreEnable = false;
        }
        notifyDataSetChanged();
    }

    /** The page failed: the load-more row offers a retry on tap. */
    public void loadMoreFail() {
        if (mLoadMoreListener == null) {
            return;
        }
        mLoadMoreStatus = LOAD_FAIL;
        notifyDataSetChanged();
    }

    private int getLoadMoreViewCount() {
        return mLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty() ? 1 : 0;
    }

    // ---- header, footer, empty view ----

    public void setHeaderView(View header) {
        mHeaderLayout = fill(mHeaderLayout, header);
        notifyDataSetChanged();
    }

    public void setFooterView(View footer) {
        mFooterLayout = fill(mFooterLayout, footer);
        notifyDataSetChanged();
    }

    private static LinearLayout fill(LinearLayout box, View child) {
        if (box == null) {
            box = new LinearLayout(child.getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        box.removeAllViews();
        detach(child);
        box.addView(child);
        return box;
    }

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    private int getHeaderLayoutCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    /** Inflates the layout against viewGroup (for its layout params) and shows it while the list is empty. */
    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    /** Shown in place of the rows while the data list is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        ViewGroup.LayoutParams given = emptyView.getLayoutParams();
        mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                given != null ? given.width : ViewGroup.LayoutParams.MATCH_PARENT,
                given != null ? given.height : ViewGroup.LayoutParams.MATCH_PARENT));
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    private boolean isEmptyShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) {
            return EMPTY_VIEW;
        }
        int header = getHeaderLayoutCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        int index = position - header;
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        return index - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** View type of the data row at this data position; 0 unless a subclass says otherwise. */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(createLoadMoreView(parent.getContext()));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
        }
        holder.adapter = this;
        return holder;
    }

    /** Holder of a data row: the adapter's row layout by default. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Wraps the row view in a BaseViewHolder; an adapter with its own holder class overrides this. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                onBindHeadViewHolder(holder);
                break;
            case FOOTER_VIEW:
                onBindFootViewHolder(holder);
                break;
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMore(holder.itemView);
                break;
            default:
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
                            }
                        }
                    });
                }
                convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    protected void onBindHeadViewHolder(K holder) {
    }

    protected void onBindFootViewHolder(K holder) {
    }

    // ---- the load-more row ----

    private View createLoadMoreView(Context context) {
        final LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        row.addView(text);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadMoreStatus == LOAD_FAIL && mLoadMoreListener != null) {
                    mLoadMoreStatus = LOAD_LOADING;
                    showLoadMoreStatus(row);
                    mLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
        return row;
    }

    /** The load-more row came into view: ask for the next page unless one is on its way, failed or paging ended. */
    private void bindLoadMore(View row) {
        if (mLoadMoreStatus == LOAD_IDLE && mLoadMoreListener != null) {
            mLoadMoreStatus = LOAD_LOADING;
            // asked after this layout pass, so the caller may change the data from its listener
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
        showLoadMoreStatus(row);
    }

    private void showLoadMoreStatus(View row) {
        ViewGroup box = (ViewGroup) row;
        box.getChildAt(0).setVisibility(mLoadMoreStatus == LOAD_LOADING ? View.VISIBLE : View.GONE);
        TextView text = (TextView) box.getChildAt(1);
        switch (mLoadMoreStatus) {
            case LOAD_FAIL:
                text.setText("加载失败，点击重试");
                break;
            case LOAD_END:
                text.setText("没有更多数据了");
                break;
            default:
                text.setText("正在加载...");
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
