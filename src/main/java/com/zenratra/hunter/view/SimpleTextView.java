/*
 * A custom view that draws one line of bold text in a single paint. The constructor reads text
 * size (default 12sp), color (default black) and an alignment code from styled attributes.
 * onMeasure sizes the view to the text plus padding within the parent's limits. onDraw places the
 * text horizontally by the alignment code and centers it vertically from its measured bounds. Both
 * setText forms replace the text and ask for a new layout and redraw, because width and bounds
 * depend on the string.
 */
package com.zenratra.hunter.view;

import YouAreLoser.StringDecryptor;
import com.zenratra.hunter.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import bin.mt.annotations.MTProtector;

@MTProtector(flatten = false)
public class SimpleTextView extends View {

    public String text = StringDecryptor.r(new byte[]{-26, -100, -86, -27, -113, -111, -25, -114, -80, -23, -93, -114, -23, -103, -87});
    public final Paint paint;
    public final Rect textBounds = new Rect();
    public final int alignment;

    public SimpleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SimpleTextView);
        float textSize = a.getDimension(R.styleable.SimpleTextView_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        int color = a.getColor(R.styleable.SimpleTextView_textColor, Color.BLACK);
        // Read once into a final field, so alignment cannot change after construction; any value
        // other than 1 or 2 centers the text.
        alignment = a.getInt(R.styleable.SimpleTextView_alignment, 0);
        a.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Bounds are measured on every draw because the text can change; their height is the tight
        // ink box, not the font's line height.
        paint.getTextBounds(text, 0, text.length(), textBounds);
        float textHeight = textBounds.height();

        // 1 = left, 2 = right, anything else = centered
        float x = getWidth() / 2.0f;
        if (alignment == 1) {
            paint.setTextAlign(Paint.Align.LEFT);
            x = 0;
        } else if(alignment == 2) {
            paint.setTextAlign(Paint.Align.RIGHT);
            x = getWidth();
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
        }
        // vertically center the text using its measured bounds
        float y = getHeight() / 2.0f + textHeight / 2.0f - textBounds.bottom;

        // y is the baseline. For example, height 100 with bounds top -20 and bottom 5 gives
        // textHeight 25 and y = 50 + 12.5 - 5 = 57.5, so the ink spans 37.5 to 62.5 around the
        // middle.
        canvas.drawText(text, x, y, paint);
    }

    public void setText(String text) {
        this.text = text;
        // The measured width depends on the text, so a relayout is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = (int) (getPaddingLeft() + paint.measureText(text) + getPaddingRight());
        // Ascent is negative, so descent minus ascent is the full line height, which keeps the
        // height independent of the particular glyphs.
        int textHeight = (int) (getPaddingTop() + paint.descent() - paint.ascent() + getPaddingBottom());
        int wm = MeasureSpec.getMode(widthMeasureSpec);
        int ws = MeasureSpec.getSize(widthMeasureSpec);
        int hm = MeasureSpec.getMode(heightMeasureSpec);
        int hs = MeasureSpec.getSize(heightMeasureSpec);
        int w;
        // EXACTLY takes the parent's size and AT_MOST caps the text size at it, so text 120 wide
        // under AT_MOST 100 measures 100. Any other mode uses the text size as is.
        if (wm == MeasureSpec.EXACTLY) {
            w = ws;
        } else if (wm == MeasureSpec.AT_MOST) {
            w = Math.min(textWidth, ws);
        } else {
            w = textWidth;
        }

        int h;
        if (hm == MeasureSpec.EXACTLY) {
            h = hs;
        } else if (hm == MeasureSpec.AT_MOST) {
            h = Math.min(textHeight, hs);
        } else {
            h = textHeight;
        }

        setMeasuredDimension(w, h);
    }

    /**
     * An int argument is treated as a string resource id, not printed as digits.
     */
    public void setText(int id) {
        setTextFromResource(id);
    }

    public void setTextFromResource(int id) {
        this.text = getContext().getResources().getString(id);
        requestLayout();
        invalidate();
    }
}
