/*
 * Builds a popup that slides up from the bottom of the screen and lists either merchant entries or
 * plain strings as full-width rows. One row can be highlighted, and the index of a tapped row goes
 * to a listener. Showing the popup dims the host Activity's window to alpha 0.4, and the dismiss
 * listener sets it back to 1. Each addView or addViewString call rebuilds the rows. onClick works
 * out which list is active from which list field is non-null and the row's tag. setOnItemOnclick
 * must be called before any row is tapped, because onClick calls the listener without a null
 * check.
 */
package com.lanroro.module_mine.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brinevio.net.http.response.mine.AnchorEaringsResponse;
import com.lanroro.module_mine.R;

import java.util.List;

public class BasePopupWindow extends PopupWindow implements
        View.OnClickListener, PopupWindow.OnDismissListener {
    private LinearLayout linearLayout;
    private Activity mContext;
    private TextView mCancle;
    /**
     * Window attributes of the host Activity, captured once in the constructor; backgroundAlpha
     * changes their alpha and applies them again.
     */
    private WindowManager.LayoutParams lp;
    private List<String> mStringList;
    private List<AnchorEaringsResponse> mList;
    private onClickItem onClickItem;

    public void setOnItemOnclick(BasePopupWindow.onClickItem onItemOnclick) {
        onClickItem = onItemOnclick;
    }

    public BasePopupWindow(Activity context) {
        super(context);
        mContext = context;
        View view = View.inflate(context, R.layout.module_mine_base_pop, null);
        linearLayout = view.findViewById(R.id.pop_ll);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        lp = mContext.getWindow().getAttributes();
        mCancle = view.findViewById(R.id.cancle);
        setAnimationStyle(R.style.mypopwindow_anim_style);

        setOnDismissListener(this);
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Rebuilds the rows from the merchant list, showing each entry's merchant name. checkout is
     * the zero-based row drawn in orange; -1, or any index outside the list, leaves every row
     * grey. For example, checkout 2 with four entries colours only the third row.
     */
    public void addView(List<AnchorEaringsResponse> list, int checkout) {
        mList = list;
        // Old rows are removed first so that repeated calls do not stack new rows under old ones.
        if (linearLayout != null && linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }

        for (int i = 0; i < list.size(); i++) {
            TextView tv = new TextView(mContext);
            tv.setTextSize(15);
            tv.setText(list.get(i).getMerchantName());
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundColor(Color.WHITE);
            if (checkout != -1) {
                if (checkout == i) {
                    tv.setTextColor(Color.parseColor("#EA5506"));
                } else {
                    tv.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                tv.setTextColor(Color.parseColor("#333333"));
            }

            LinearLayout.LayoutParams LP_WW = new LinearLayout.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT);
            LP_WW.width = ActionBar.LayoutParams.MATCH_PARENT;
            // The fixed row height goes through dp2px, so 50dp becomes 100px at density 2.0.
            LP_WW.height = dp2px(50);
            tv.setLayoutParams(LP_WW);
            linearLayout.addView(tv);
            // The tag lets onClick tell merchant rows from string rows, and the id equal to i
            // carries the row position back to the listener.
            tv.setTag("AnchorEaringsResponse");
            tv.setId(i);
            tv.setOnClickListener(this);
        }
    }

    /**
     * Works the same way as addView, but uses each string as the row text and tags rows "String".
     */
    public void addViewString(List<String> list, int checkout) {
        mStringList = list;
        if (linearLayout != null && linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }

        for (int i = 0; i < list.size(); i++) {
            TextView tv = new TextView(mContext);
            tv.setTextSize(15);
            tv.setText(list.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundColor(Color.WHITE);
            if (checkout != -1) {
                if (checkout == i) {
                    tv.setTextColor(Color.parseColor("#EA5506"));
                } else {
                    tv.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                tv.setTextColor(Color.parseColor("#333333"));
            }

            LinearLayout.LayoutParams LP_WW = new LinearLayout.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT);
            LP_WW.width = ActionBar.LayoutParams.MATCH_PARENT;
            LP_WW.height = dp2px(50);
            tv.setLayoutParams(LP_WW);
            linearLayout.addView(tv);
            tv.setTag("String");
            tv.setId(i);
            tv.setOnClickListener(this);
        }
    }

    /**
     * Anchors the popup to the bottom of the given view's window with no offset, then dims the
     * Activity.
     */
    public void showAtLocation(View layoutid) {
        showAtLocation(layoutid, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.4f);
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncation. For
     * example, 15dp at density 1.5 gives 22.5 + 0.5 = 23.
     */
    public int dp2px(float dpValue) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        lp.alpha = bgAlpha; //0.0-1.0
        // FLAG_DIM_BEHIND is added on every call, including the restore to 1 when the popup is
        // dismissed.
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // mList is checked before mStringList and is never reset. After addView has run once, only
        // rows tagged "AnchorEaringsResponse" reach the listener.
        String tag = v.getTag().toString();
        int posintion = v.getId();
        if (mList != null) {
            if (tag.equals("AnchorEaringsResponse")) {
                onClickItem.onItemClick(posintion);
                // Dismissing here fires onDismiss, which restores the window alpha.
                dismiss();
            }
        } else if (mStringList != null) {
            if (tag.equals("String")) {
                onClickItem.onItemClick(posintion);
                dismiss();
            }
        }

    }

    public interface onClickItem {
        void onItemClick(int posintion);
    }


    @Override
    public void onDismiss() {
        // Runs on every dismissal, whether from the cancel button, a row tap or a direct dismiss
        // call.
        backgroundAlpha(1f);
    }

}
