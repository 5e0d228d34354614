/*
 * Shows a bottom-anchored dialog with a boy row, a girl row and a cancel row, bound by
 * ButterKnife. Tapping a sex row reports a code to the listener, shows that row's check image and
 * closes the dialog. The callback codes differ from setSelectSex's codes: boy reports 0 but calls
 * setSelectSex(1), and girl reports 1 but calls setSelectSex(2).
 */
package com.lanroro.module_mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinevio.common.base.BaseDialog;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;

/**
 * 选择性别
 */


public class SelectSexDialog extends BaseDialog {
    private SelectSexCallBackListener selectSexCallBackListener;
    @BindView(R2.id.img_boy)
    ImageView imgBoy;
    @BindView(R2.id.rl_boy)
    RelativeLayout rlBoy;
    @BindView(R2.id.img_girl)
    ImageView imgGirl;
    @BindView(R2.id.rl_girl)
    RelativeLayout rlGirl;

    public void setSelectSexCallBackListener(SelectSexCallBackListener selectSexCallBackListener) {
        this.selectSexCallBackListener = selectSexCallBackListener;
    }

    public SelectSexDialog(Context context) {
        super(context, R.style.style_default_dialog);
        initView();
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        setContentView(R.layout.module_mine_dialog_select_gender);
        // Binding must come after setContentView so that the image and row fields are filled.
        ButterKnife.bind(SelectSexDialog.this);
    }

    @OnClick({R2.id.rl_boy, R2.id.rl_girl, R2.id.rl_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_boy) {
            if(selectSexCallBackListener != null){
                selectSexCallBackListener.selectSex(0);
            }
            // The check mark is set just before closing, so it is still shown if the same instance
            // is opened again.
            setSelectSex(1);
            dismiss();
        } else if (view.getId() == R.id.rl_girl) {
            if(selectSexCallBackListener != null){
                selectSexCallBackListener.selectSex(1);
            }
            setSelectSex(2);
            dismiss();
        } else if (view.getId() == R.id.rl_cancel) {
            dismiss();
        }
    }

    /**
     * Shows only the matching check image: 1 shows the boy image and 2 the girl image. Any other
     * value, such as 0, hides both, and callers can use this to preselect before showing.
     */
    public void setSelectSex(int sex){
        imgBoy.setVisibility(sex == 1 ? View.VISIBLE : View.GONE);
        imgGirl.setVisibility(sex == 2 ? View.VISIBLE : View.GONE);
    }

    public interface SelectSexCallBackListener {
        void selectSex(int type);
    }
}
