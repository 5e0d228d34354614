/*
 * Draws text in a bold DIN typeface loaded from the app assets. When the useUnit attribute is set,
 * it also adds a shrunken "元" after the text given in XML. The three-argument constructor reads
 * the attributes first, then sets the typeface, then appends the unit, because the append needs
 * both attribute values.
 */
package com.brinevio.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennerel.custom.R;

/**
 * 自定义DIN字体
 */
public class DINBoldTypeFaceTextView extends AppCompatTextView {
    private Context mContext;
    private boolean isUseUnit;
    private float unitSizeRatio = 0.3f;

    public DINBoldTypeFaceTextView(Context context) {
        this(context,null);
    }

    public DINBoldTypeFaceTextView(Context context, AttributeSet attrs) {
        //xml渲染时调用的构造函数
        this(context, attrs,0);
    }
    public DINBoldTypeFaceTextView(Context context, AttributeSet attrs, int defStyleAttr){
        //调用父类的构造器
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        getAttr(attrs);
        initView(context);
        // The superclass constructor has already applied the XML text, so the unit lands after it.
        // A later setText call replaces the whole text and drops the unit.
        setCustomText();
    }

    private void setCustomText(){
        if(isUseUnit)
            this.append(getSuffixText());
    }

    private CharSequence getSuffixText() {
        String unit = "元";
        SpannableString unitText = new SpannableString(unit);
        // The span covers the one-character unit. With the default ratio of 0.3 and a 40px text
        // size, the unit is drawn at 12px.
        unitText.setSpan(new RelativeSizeSpan(unitSizeRatio), 0, 1
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return unitText;
    }

    private void initView(Context context) {
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/DIN Alternate Bold.ttf");
        setTypeface(typeFace);
    }

    private void getAttr(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.DINBoldTypeFaceTextView);
        isUseUnit = typedArray.getBoolean(R.styleable.DINBoldTypeFaceTextView_useUnit, false);
        unitSizeRatio = typedArray.getFloat(R.styleable.DINBoldTypeFaceTextView_unitSizeRatio, 0.3f);
        // Recycling returns the TypedArray to the pool after both values have been read.
        typedArray.recycle();
    }
}
