/*
 * Builds ready-made view animations: vertical slides that hide or show a view at the bottom or top
 * edge, and a single full turn. Slide distances are measured against the view's own height. Each
 * slide factory returns an unstarted TranslateAnimation with the given listener attached, and the
 * caller starts it on a view. changeAnimation, by contrast, starts its rotation itself.
 */
package com.brinevio.common.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {
    /**
     * @param startValue 起始点
     * @param endValue   终点
     * @param fraction   百分比
     * @return 函数用于计算不同百分比之间的另一个相对应的值
     */
    public static int lerp(int startValue, int endValue, float fraction) {
        //startValue为小尺寸，endValue为大尺寸
        //返回大小尺寸之间的一个数
        return startValue + Math.round((endValue - startValue) * fraction);
    }



    /**
     * 移动到底部
     */
    public static TranslateAnimation moveToViewBottom(Animation.AnimationListener animationListener) {
        // Y moves from 0 to 1.0 of the view's own height, so a 200px view ends 200px lower, just
        // below its slot; X stays at 0.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                1.0f);
        // Bottom slides take 300 ms, while the top slides below take 200 ms.
        mHiddenAction.setDuration(300);
        mHiddenAction.setAnimationListener(animationListener);
        return mHiddenAction;
    }

    /**
     * 从底部滑入到原位置
     */
    public static TranslateAnimation moveToViewLocation(Animation.AnimationListener animationListener) {
        // Reverse of moveToViewBottom: starts one view height below the slot and ends at the
        // laid-out position.
        TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                0f);
        mShowAction.setDuration(300);
        mShowAction.setAnimationListener(animationListener);
        return mShowAction;
    }
    //显示动画：从自身高度的负一倍滑动到0位置（整个上面一部分）

    public static TranslateAnimation showFromTop(Animation.AnimationListener animationListener) {
        // Starts one view height above its slot (Y = -1.0 of self) and slides down to 0.
        TranslateAnimation showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF,
                0f);
        showAnimation.setDuration(200);
        showAnimation.setAnimationListener(animationListener);
        return showAnimation;
    }

    //隐藏动画：从0位置到自身高度的负一倍（整个上面一部分）

    public static TranslateAnimation hideToTop(Animation.AnimationListener animationListener) {
        // Slides from 0 to -1.0 of its own height, ending fully above its slot.
        TranslateAnimation hiddenAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                -1f);
        hiddenAnimation.setDuration(200);
        hiddenAnimation.setAnimationListener(animationListener);
        return hiddenAnimation;
    }

    /**
     * 相机按钮点击旋转的动画
     */
    public static void changeAnimation(View mChangeCameraLayout) {
        // A null view is ignored instead of throwing.
        if (mChangeCameraLayout == null) {
            return;
        }
        // Animates the rotation property from 0 to 360 degrees over 500 ms, so the view ends at
        // the same angle it started from.
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(mChangeCameraLayout, "rotation", 0f, 360f).setDuration(500);

        // Linear interpolation keeps the spin at a constant speed instead of the default ease in
        // and ease out.
        rotationAnim.setInterpolator(new LinearInterpolator());
        rotationAnim.start();
    }

}
