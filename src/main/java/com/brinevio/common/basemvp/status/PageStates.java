package com.brinevio.common.basemvp.status;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinevio.common.R;
import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

/**
 * The page states of BaseUIActivity and BaseLazyFragment, shown with LoadSir in a page's content
 * place. A tap on the error view reaches the page's onReloadClick; the no-network view keeps taps to
 * itself (CommonNetErrorStatus), but a tap on its text reaches the page's onNetWorkErrorClick.
 */
public final class PageStates {

    private PageStates() {
    }

    /** The states that every page has; the application registers them once. */
    public static void init() {
        LoadSir.beginBuilder()
                .addCallback(new CommonNetErrorStatus())
                .addCallback(new CommonEmptyStatus())
                .addCallback(new CommonErrorStatus())
                .commit();
    }

    public static LoadService register(View content, final BaseMvpContract.IVIew page) {
        return LoadSir.getDefault().register(content, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                page.onReloadClick();
            }
        });
    }

    /** The no-network view, whose text takes the page's onNetWorkErrorClick. */
    public static void showNetError(LoadService loadService, final BaseMvpContract.IVIew page) {
        loadService.setCallBack(CommonNetErrorStatus.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(R.id.tv_no_net).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page.onNetWorkErrorClick();
                    }
                });
            }
        }).showCallback(CommonNetErrorStatus.class);
    }

    /** The empty view with the image (none when 0) and the text. */
    public static void showEmpty(LoadService loadService, final int image, final String text) {
        loadService.setCallBack(CommonEmptyStatus.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ImageView imageView = view.findViewById(R.id.iv_empty);
                imageView.setImageResource(image);
                imageView.setVisibility(image != 0 ? View.VISIBLE : View.GONE);
                ((TextView) view.findViewById(R.id.tv_empty)).setText(text);
            }
        }).showCallback(CommonEmptyStatus.class);
    }
}
