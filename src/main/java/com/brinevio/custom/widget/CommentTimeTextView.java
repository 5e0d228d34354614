/*
 * Shows a piece of text followed by a space and a relative time that CTimeUtil builds from a date
 * string. The appended part is tinted 60% black and sized 12dp through spans on a SpannableString.
 * Callers use setContentTime rather than setText, and the constructors only keep the context.
 */
package com.brinevio.custom.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.brinevio.custom.utils.CTimeUtil;

/**
 * 评论时间文本(相对时间)
 */
public class CommentTimeTextView extends AppCompatTextView{
    //标签所在内容的位置
    public static int TAGS_INDEX_AT_START = 0;
    public static int TAGS_INDEX_AT_END = 1;
    private Context mContext;
    //标签文字
    private TextView tv_tag;
    private StringBuffer content_buffer;
    private int tagTextSize = 10;
    private String tagTextColor = "#FF08B1FF";
    //时间颜色
    private int timeColor = 0x99000000; //  60%黑色；

    //标签所在内容的位置(文字内容起始位置，结束位置)
    private int tagsIndex = TAGS_INDEX_AT_START;

    public CommentTimeTextView(Context context) {
        super(context);
        mContext = context;
    }

    public CommentTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CommentTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * The buffer is rebuilt on every call, so any earlier text is replaced. Both spans start at
     * content.length(), which means the separating space is styled too: for content "Nice" and a
     * three-character time, the buffer holds 8 characters and indexes 4 to 8 are styled.
     */
    public void setContentTime(String content, String declaredTime) {
        content_buffer = new StringBuffer(content);
        content_buffer.append(" " + CTimeUtil.getFriendlyTimeSpanByNow(declaredTime));
        SpannableString spannableString = new SpannableString(content_buffer);

        //文字设置颜色
        spannableString.setSpan(new ForegroundColorSpan(timeColor),
                content.length(),
                content_buffer.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //文字设置大小
        spannableString.setSpan(new AbsoluteSizeSpan(12, true),
                content.length(),
                content_buffer.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
