/*
 * Builds its background once, at construction, from styled attributes: two GradientDrawables
 * sharing radius and stroke, one for the selected state and one default, put into a
 * StateListDrawable. The view then switches between them as its selected state changes.
 */
package com.brinevio.custom.widget.ShapeTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennerel.custom.R;

/**
 * A text view drawn on a rounded shape: stv_solidColor, stv_radius and an optional stroke, with
 * stv_selectedSolidColor used while the view is selected. Without a solid or stroke colour the
 * layout's own background stays.
 */
public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        // A radius or stroke width on its own replaces nothing.
        if (a.hasValue(R.styleable.ShapeTextView_stv_solidColor) || a.hasValue(R.styleable.ShapeTextView_stv_strokeColor)) {
            float radius = a.getDimension(R.styleable.ShapeTextView_stv_radius, 0);
            // A missing solid colour is 0, fully transparent, which gives an outline made only of
            // the stroke.
            int solid = a.getColor(R.styleable.ShapeTextView_stv_solidColor, 0);
            // Falls back to the solid colour, so without this attribute selection looks the same.
            int selectedSolid = a.getColor(R.styleable.ShapeTextView_stv_selectedSolidColor, solid);
            int strokeColor = a.getColor(R.styleable.ShapeTextView_stv_strokeColor, 0);
            int strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeTextView_stv_strokeWidth, 0);
            StateListDrawable background = new StateListDrawable();
            // Order matters: StateListDrawable takes the first matching entry, and the empty set
            // matches every state, so the selected entry must come first.
            background.addState(new int[]{android.R.attr.state_selected}, shape(radius, selectedSolid, strokeWidth, strokeColor));
            background.addState(new int[]{}, shape(radius, solid, strokeWidth, strokeColor));
            setBackground(background);
        }
        // Runs on both branches, so the TypedArray is released whether or not a background was
        // built.
        a.recycle();
    }

    private static GradientDrawable shape(float radius, int solid, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(solid);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
