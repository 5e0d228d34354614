package com.brinevio.custom.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanroro.module_mine.R;
import com.lanroro.module_mine.ui.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommonWidgetsTest {

    /**
     * The activity is built fresh for each test, since JUnit creates a new instance per test
     * method.
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /** Buttons only call their listeners (confirm leaves the dialog open); one dialog serves several rows. */
    @Test
    public void commonDialogButtonsCallTheirListeners() {
        List<String> clicks = new ArrayList<>();
        CommonDialog dialog = CommonDialog.Builder(activity).setTitle("提示").setMessage("是否退出A")
                .setOnCancelClickListener("取消", v -> clicks.add("cancel"))
                .setOnConfirmClickListener("确认", v -> clicks.add("confirm")).build();
        // Setting the message after build replaces the builder's text, so one dialog can be reused
        // for different rows.
        dialog.setMsaage("是否退出B");
        dialog.show();
        assertEquals("是否退出B", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        TextView sure = dialog.findViewById(R.id.tv_sure);
        assertEquals("确认", sure.getText().toString());
        // Each button only calls its listener; confirm does not close the dialog, which is why it
        // is still showing after both taps.
        sure.performClick();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals("[confirm, cancel]", clicks.toString());
        assertTrue(dialog.isShowing());
    }

    /** An action's view is handed to performAction once, so the listener set there fires on the first tap. */
    @Test
    public void titleBarActionsAndBack() {
        TitleBarLayout bar = new TitleBarLayout(activity);
        activity.setContentView(bar);
        List<String> saves = new ArrayList<>();
        bar.setActionTextColor(0xFFEA5504);
        TextView action = (TextView) bar.addAction(new TitleBarLayout.TextAction("保存") {
            @Override
            public void performAction(View view) {
                // This listener must fire on the first tap, so addAction has to pass the view to
                // performAction once, before any click.
                view.setOnClickListener(v -> saves.add("save"));
            }
        });
        // A size set after the action was added still applies to it; 15 is in sp, so the pixel
        // size is 15 times scaledDensity.
        bar.setActionTextSize(15);
        action.performClick();
        assertEquals("[save]", saves.toString());
        assertEquals(0xFFEA5504, action.getCurrentTextColor());
        assertEquals(15 * activity.getResources().getDisplayMetrics().scaledDensity, action.getTextSize(), 0.01);

        bar.setLeftClickFinish();
        // The first child is the left button, which setLeftClickFinish makes finish the activity.
        bar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
