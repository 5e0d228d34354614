/*
 * Shows a small comment action popup at the raw screen point of a touch, with two buttons whose
 * clicks are reported to a PopupWindowCommentClickListener as COMMENT_ string codes. The content
 * layout is measured before the window is built, so its size can be used to place the window. The
 * popup sits above the touch and extends to the right of the touch point, or to the left when the
 * touch lands in the right half of the screen.
 */
package com.brinevio.common.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brinevio.common.R;
import com.brinevio.custom.widget.pop.TriangleDrawable;

public class PopupWindowUtils {

    /**
     * Action codes passed to the listener; the type argument is also compared against
     * COMMENT_REPORT and COMMENT_DELETE.
     */
    public final static String COMMENT_COPY= "comment_copy";
    public final static String COMMENT_DETAIL= "comment_detail";
    public final static String COMMENT_REPLY= "comment_reply";
    public final static String COMMENT_REPORT = "comment_report";
    public final static String COMMENT_DELETE = "comment_delete";


    public final static String POPUP_TYPE_COMMON = "popup_common";
    public final static String POPUP_TYPE_DYNAMIC = "popup_dynamic";

    /**
     * type chooses the label and reported code of the second button; it must not be null, because
     * a switch on a null String throws NullPointerException.
     */
    public static void showCommentPopupWindow(Context context, View view, MotionEvent event, String type, PopupWindowCommentClickListener listener) {
        //获取点击坐标，值相对于屏幕左上角
        float mRawX = event.getRawX();
        float mRawY = event.getRawY();
        View mPopContentView = View.inflate(context, R.layout.item_square_comment_pop, null);

        // Measuring with UNSPECIFIED specs lets the inflated layout report its natural size, since
        // it has no parent yet; without this the measured width and height would be zero.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mPopContentView.measure(w, h);
        // The measured width fixes the window width while its height stays WRAP_CONTENT; the
        // measured height is used only for positioning below.
        int viewWidth = mPopContentView.getMeasuredWidth();
        int viewHeight = mPopContentView.getMeasuredHeight();
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        //创建PopupWindow
        final PopupWindow mPopupWindow = new PopupWindow(mPopContentView, viewWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The arrow view is painted with a TriangleDrawable in the main tone color.
        View v_arrow = mPopContentView.findViewById(R.id.v_arrow);
        TriangleDrawable arrowDrawable = new TriangleDrawable(13, context.getResources().getColor(R.color.color_main_tone));
        v_arrow.setBackground(arrowDrawable);

        TextView tv_copy = mPopContentView.findViewById(R.id.tv_copy);
        TextView tv_report = mPopContentView.findViewById(R.id.tv_report);
        // Only REPORT and DELETE relabel the second button; any other type keeps the layout's own
        // text, and the click handler below then reports COMMENT_REPLY.
        switch (type) {
            case COMMENT_REPORT:
                tv_report.setText("举报");
                break;
            case COMMENT_DELETE:
                tv_report.setText("删除");
                break;
        }

        // The first button reports COMMENT_DETAIL, then closes the window whether or not a
        // listener was given.
        tv_copy.setOnClickListener(v -> {
            if (listener != null) {
                listener.commentPopupWindowClick(COMMENT_DETAIL);
            }
            mPopupWindow.dismiss();
        });

        tv_report.setOnClickListener(v -> {
            if (listener != null) {
                // The reported code matches the label set above: the type itself for report or
                // delete, otherwise COMMENT_REPLY.
                listener.commentPopupWindowClick(COMMENT_REPORT.equals(type) || COMMENT_DELETE.equals(type) ? type : COMMENT_REPLY);
            }
            mPopupWindow.dismiss();
        });

        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that touches outside the
        // window close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        float contentViewX;
        float contentViewY;
        // The popup extends 30dp past the touch point horizontally, toward the nearer screen edge.
        int offX = SizeUtils.dp2px(30);
        int offY = 0;
        // Example on a 1080px-wide screen with a 300x120 popup and 30dp = 90px: a touch at (200,
        // 800) puts the top-left at (110, 680), while a touch at (900, 800) puts it at (690, 680),
        // so the right edge sits at 990. In both cases the bottom edge is at the touch height.
        if (mRawX <= screenWidth / 2) {
            contentViewX = mRawX - offX;
            contentViewY = mRawY - viewHeight - offY;
            mPopupWindow.setAnimationStyle(R.style.pop_anim_left_bottom);
        } else {
            contentViewX = mRawX - viewWidth + offX;
            contentViewY = mRawY - viewHeight;
            mPopupWindow.setAnimationStyle(R.style.pop_anim_right_bottom);
        }
        //在坐标位置显示PopupWindow
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, (int) contentViewX, (int) contentViewY);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Returns the view's on-screen bounds as a Rect, or null for a null view or when
     * getLocationOnScreen throws NullPointerException.
     */
    private static Rect locateView(View v) {
        if (v == null)
            return null;
        int[] loc_int = new int[2];
        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            return null;
        }
        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
    }
}
