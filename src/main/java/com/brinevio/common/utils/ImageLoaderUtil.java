/*
 * Loads images into ImageView widgets with Glide, with a placeholder and an optional transform:
 * plain, circular, 5dp rounded with center crop, or rounded with a live-logo fallback. Every
 * request is made through the application context from Utils.getApp(), so it is not tied to an
 * activity or fragment lifecycle. A null widget throws in some methods and is skipped in others,
 * and a view without a Context is always skipped.
 */
package com.brinevio.common.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.brinevio.common.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @classDescription: 图片加载工具类
 **/
public class ImageLoaderUtil {

    /**
     * 使用glide加载图片
     */
    public static void load(String url, ImageView imageView) {
        // A null view is an error here and throws, while the url goes to Glide without any check.
        if (imageView == null) {
            throw new RuntimeException("图片控件不能为null");
        } else if (imageView.getContext() == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.drawable_image_placeholder_default);//加载成功之前占位图
        options.error(R.drawable.drawable_image_placeholder_default);//加载错误之后的错误图
        // DiskCacheStrategy.ALL caches both the original data and the decoded, transformed result.
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(Utils.getApp()).load(url).apply(options).into(imageView);
    }

    /**
     * ImageView的形状必须为圆
     */
    public static void loadCircleImage(String url, ImageView imageView) {
        // Unlike load, an empty url or a null view is skipped without error, so the view keeps
        // whatever it already shows.
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        if (imageView.getContext() == null) {
            return;
        }

        RequestOptions options = new RequestOptions();
        // No error drawable is set here, unlike load.
        options.transform(new GlideCircleTransform());
        options.placeholder(R.drawable.drawable_image_placeholder_default);//加载成功之前占位图
        Glide.with(Utils.getApp()).load(url).apply(options).into(imageView);

    }

    /**
     * 圆形图片
     */
    public static void loadImageToCircleHeader(String url, CircleImageView circleImageView) {
        if (TextUtils.isEmpty(url) || circleImageView == null) {
            return;
        }
        if (circleImageView.getContext() == null) {
            return;
        }

        RequestOptions options = new RequestOptions();
        // Same options as loadCircleImage, applied to a CircleImageView.
        options.transform(new GlideCircleTransform());
        options.placeholder(R.drawable.drawable_image_placeholder_default);
       Glide.with(Utils.getApp()).load(url).apply(options).into(circleImageView);
    }


    /**
     * 5dp圆角
     *
     * @param path   图片链接
     * @param ivHead 图片控件
     */
    public static void loadRound5Image(String path, ImageView ivHead) {
        if (ivHead == null) {
            return;
        }
        if (ivHead.getContext() == null) {
            return;
        }
        // 5dp is converted to pixels for the device density, for example 15px at 3x. The options
        // apply CenterCrop before the rounding, so the corners are cut on the cropped, visible
        // image.
        RoundedCorners roundedCorners = new RoundedCorners(SizeUtils.dp2px(5));
        //通过RequestOptions扩展功能
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).transforms(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(5)));
        options.placeholder(R.drawable.drawable_image_placeholder_default);//加载成功之前占位图
        // Unlike the circle loaders, an empty path is not checked and goes straight to Glide.
        Glide.with(Utils.getApp()).load(path).apply(options).into(ivHead);

    }

    /**
     * 加载圆角图片，以直播logo作占位图和错误图
     */
    public static void loadOrderDefault(String url, ImageView imageView) {
        if (imageView == null) {
            throw new RuntimeException("图片控件不能为null");
        }
        if (imageView.getContext() == null) {
            return;
        }
        // This radius is 5 raw pixels with no dp conversion, so it does not scale with screen
        // density.
        RoundedCorners roundedCorners = new RoundedCorners(5);
        // The live logo serves as both placeholder and error image, and every cache variant is
        // kept on disk.
        RequestOptions options = new RequestOptions()
                .transform(roundedCorners)
                .placeholder(R.drawable.icon_live_logo_bbg)
                .error(R.drawable.icon_live_logo_bbg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(Utils.getApp()).load(url).apply(options).into(imageView);


    }
}
