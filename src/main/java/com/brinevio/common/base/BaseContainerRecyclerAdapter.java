/*
 * Extends the quick adapter base so subclasses can map extra view types to layout resources and
 * set header and footer layouts by resource id. Types registered with addItemType live in a lazily
 * created sparse array. When the adapter creates a holder, a registered type is inflated from its
 * mapped layout and any other type falls through to the base adapter. Header and footer holders
 * are bound through convert with a null item, so a subclass's convert must accept null for them.
 * Click listeners attach to the base adapter's whole header and footer layouts.
 */
package com.brinevio.common.base;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * description: base recycKerview 添加多布局
 */
public abstract class BaseContainerRecyclerAdapter<D, H extends BaseViewHolder> extends BaseQuickAdapter<D, H> {

    public static final int ITEM_HEAD = 1080;
    public static final int ITEM_VIEW = 37944;
    public static final int ITEM_FOOT = 103480;

    protected Context mContext;

    private SparseIntArray mLayouts;

    /**
     * Passes layout id 0 and a new empty list, so the default item layout comes later from
     * setItemType.
     */
    public BaseContainerRecyclerAdapter(Context context) {
        this(context, 0);
    }

    public BaseContainerRecyclerAdapter(Context context, @LayoutRes int layoutResId) {
        this(context, layoutResId, new ArrayList<D>());
    }

    public BaseContainerRecyclerAdapter(Context context, List<D> data) {
        this(context, 0, data);
    }

    public BaseContainerRecyclerAdapter(Context context, @LayoutRes int layoutResId, List<D> data) {
        super(layoutResId, data);

        this.mContext = context;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    protected H onCreateDefViewHolder(final ViewGroup parent, int viewType) {
        // Only types added through addItemType are inflated here, and the key is checked first, so
        // getLayoutId's fallback of 0 is not reached on this path.
        if(getLayouts().indexOfKey(viewType) >= 0) {
            final int layoutId = getLayoutId(viewType);

            return createBaseViewHolder(parent, layoutId);
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void onBindHeadViewHolder(H holder) {
        // Header rows carry no data item, so convert receives null for the item.
        convert(holder, null);
    }

    @Override
    protected void onBindFootViewHolder(H holder) {
        // Footer rows are bound the same way, with a null item.
        convert(holder, null);
    }

    private int getLayoutId(int viewType) {
        return getLayouts().get(viewType, 0);
    }

    protected void setHeadType(@LayoutRes int layoutId) {
        // With attachToRoot true, inflate returns the new LinearLayout wrapper rather than the
        // layout's own root, and that wrapper becomes the header view.
        View headerView = LayoutInflater.from(mContext).inflate(layoutId, new LinearLayout(mContext), true);
        setHeaderView(headerView);
    }

    protected void setFootType(@LayoutRes int layoutId) {
        // Same wrapping as setHeadType: the footer view is the LinearLayout holding the inflated
        // layout.
        View footerView = LayoutInflater.from(mContext).inflate(layoutId, new LinearLayout(mContext), true);
        setFooterView(footerView);
    }

    protected void setItemType(@LayoutRes int layoutId) {
        setLayoutRes(layoutId);
    }

    protected void addItemType(int type, @LayoutRes int layoutId) {
        // Putting an existing type again replaces its layout id.
        getLayouts().put(type, layoutId);
    }

    protected boolean indexOfItemType(int type) {
        return getLayouts().indexOfKey(type) >= 0;
    }

    /**
     * Created on first use, so a subclass that never adds types never allocates the array.
     */
    private SparseIntArray getLayouts() {
        if (mLayouts == null) {
            mLayouts = new SparseIntArray();
        }
        return mLayouts;
    }

    protected Context getContext(){
        return mContext;
    }

    /**
     * The listener is set on the whole header layout, so a click anywhere in it reports the header
     * container view, not an individual header.
     */
    public void setOnHeadClickListener(final OnHeadClickListener onHeadClickListener){
        getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHeadClickListener.onHeadClick(view);
            }
        });
    };

    public void setOnFootClickListener(final OnFootClickListener onFootClickListener){
        getFooterLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFootClickListener.onFootClick(view);
            }
        });
    };


    public interface OnHeadClickListener{
        void onHeadClick(View view);
    }

    public interface OnFootClickListener{
        void onFootClick(View view);
    }

}
