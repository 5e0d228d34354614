/*
 * Base item decoration that stores spacing values and a column count for subclasses, then routes
 * each getItemOffsets call to an overload that takes the child's adapter position. The overload
 * here sets no offsets, so this class alone adds no spacing. init derives a half-gap width from
 * the screen width, span count and left spacing.
 */
package com.brinevio.common.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * description: 设置 item 间隙
 */
public class BaseDefaultItemDecoration extends RecyclerView.ItemDecoration{

	private Context mContext;
	protected int spanCount; //列
	protected int left;
	protected int right;
	protected int top;
	protected int bottom;
	protected int deviceWidth; //屏幕宽度
	protected int totalCount; //总数量
	protected int center; //中心线
	protected int spaceWidth;

	public BaseDefaultItemDecoration(Context context){
		this.mContext= context;
	}

	public BaseDefaultItemDecoration(Context context, int spanCount) {
		this(context, spanCount, 0, 0);
	}

	public BaseDefaultItemDecoration(Context context, int spanCount, int left, int topBottom) {
		this(context);
		init(spanCount, left, topBottom);
	}

	public void init(int spanCount, int left, int topBottom) {
		this.spanCount= spanCount;
		this.deviceWidth= DensityUtil.getDeviceWidthPixels(mContext);
		this.left= left;
		this.top= topBottom;
		// Right and bottom mirror left and top until setSpace overrides them.
		this.right= this.left;
		this.bottom= this.top;
		// Integer math: width 1080, 3 columns, left 30 gives singleWidth (1080 - 90) / 3 = 330,
		// then spaceWidth 360 - 330 = 30, halved below to 15.
		int singleWidth= (deviceWidth - spanCount * left) / spanCount;
		spaceWidth= (deviceWidth / spanCount) - singleWidth;
		spaceWidth/= 2;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// The position is passed on unchanged, including RecyclerView.NO_POSITION (-1) for a view
		// not bound to an adapter item.
		int position= parent.getChildAdapterPosition(view);
		getItemOffsets(outRect, parent, position);
	}

	public void getItemOffsets(Rect outRect, RecyclerView parent, int position){}

	public int getDimension(@DimenRes int id) {
		if(mContext == null) throw new RuntimeException("context is null");
		return (int) mContext.getResources().getDimension(id);
	}

	public void setSpace(int left, int top, int right, int bottom){
		this.left= left;
		this.top= top;
		this.right= right;
		this.bottom= bottom;
	}

	/**
	 * Replaces the width read in init but does not recompute spaceWidth.
	 */
	public void setWidth(int width) {
		this.deviceWidth= width;
	}

}
