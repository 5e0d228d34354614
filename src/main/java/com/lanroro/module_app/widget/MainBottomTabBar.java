/*
 * Bottom tab bar with two tabs, square and mine. A tab click asks the listener whether to switch,
 * and the selected state is applied only if the listener returns true. The square label switches
 * between "刷新" and "首页". isSquareShowRefresh is set by changeToRefresh and changeToOrigin, and
 * isSquareShowRefreshTemp tracks what the label shows right now. So after changeToRefresh, tapping
 * mine resets the label to "首页", and tapping square again brings back "刷新".
 */
package com.lanroro.module_app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinevio.common.constants.IntentConstant;
import com.lanroro.module_app.R;

public class MainBottomTabBar extends FrameLayout implements View.OnClickListener {

    private RelativeLayout rl_square, rl_mine;

    private ImageView lottie_square, lottie_mine;
    private TextView tv_square, tv_mine;

    /**
     * With no listener set, setSelect changes no view state and only records the position.
     */
    private OnSelectChangedListener listener;
    private boolean isSquareShowRefresh;
    private boolean isSquareShowRefreshTemp;
    /**
     * Holds the last position passed to setSelect, whether or not the listener accepted it.
     */
    private int currentPosition;

    public void setSelectListener(OnSelectChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates nothing, so every child view field stays null; only the AttributeSet constructor
     * builds the bar.
     */
    public MainBottomTabBar(Context context) {
        super(context);
    }

    public MainBottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.module_app_main_bottom_tab_bar, this);
        initView();
    }

    private void initView() {
        rl_square = findViewById(R.id.rl_square);
        rl_mine = findViewById(R.id.rl_mine);

        lottie_square = findViewById(R.id.lottie_square);
        lottie_mine = findViewById(R.id.lottie_mine);

        tv_square = findViewById(R.id.tv_square);
        tv_mine = findViewById(R.id.tv_mine);

        rl_square.setOnClickListener(this);
        rl_mine.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_square) {
            setSelect(IntentConstant.HOME_SQUARE, true);
            // Restores the refresh label only while outside code still has the square tab in
            // refresh mode.
            if (isSquareShowRefresh) {
                resetStatusToRefresh();
            }
        } else if (v.getId() == R.id.rl_mine) {
            setSelect(IntentConstant.HOME_MINE, true);
            // The temp flag is passed in, so the label goes back to "首页" only if it currently
            // shows "刷新".
            resetStatus(isSquareShowRefreshTemp);
        }
    }

    public void setSelect(int position, boolean isClick) {
        if (listener != null) {
            // The listener decides; isClick lets it tell user taps apart from calls made in code.
            boolean isNeedChange = listener.onSelectChanged(position, isClick);
            if (isNeedChange) {
                tv_square.setSelected(position == IntentConstant.HOME_SQUARE);
                lottie_square.setSelected(position == IntentConstant.HOME_SQUARE);

                lottie_mine.setSelected(position == IntentConstant.HOME_MINE);
                tv_mine.setSelected(position == IntentConstant.HOME_MINE);
            }
        }
        currentPosition = position;
    }

    public void changeToRefresh() {
        // The guard makes repeat calls no-ops, and it keeps both flags in step.
        if (!isSquareShowRefresh) {
            isSquareShowRefresh = true;
            isSquareShowRefreshTemp = true;
            tv_square.setText("刷新");
        }
    }

    public void changeToOrigin() {
        if (isSquareShowRefresh) {
            isSquareShowRefresh = false;
            isSquareShowRefreshTemp = false;
            tv_square.setText("首页");
        }
    }

    /**
     * Changes nothing when result is false.
     */
    public void resetStatus(boolean result) {
        if (result) {
            isSquareShowRefreshTemp = false;
            tv_square.setText("首页");
        }
    }

    public void resetStatusToRefresh() {
        isSquareShowRefreshTemp = true;
        tv_square.setText("刷新");
    }

    public interface OnSelectChangedListener {
        boolean onSelectChanged(int position, boolean isClick);
    }
}
