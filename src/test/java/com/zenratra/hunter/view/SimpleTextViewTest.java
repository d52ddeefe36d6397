/*
 * Tests a custom text view under Robolectric. One helper builds the view from an attribute set
 * carrying alignment, colour and size. Another lays the view out at 200 x 60, draws "Hunting" into
 * a bitmap and scans it for non-transparent pixels to find the box the ink covers. The tests check
 * the attribute values and their defaults, where the ink lands for each alignment value, how
 * measuring adds padding and follows AT_MOST and EXACTLY specs, and text taken from a string
 * resource.
 */
package com.zenratra.hunter.view;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.zenratra.hunter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimpleTextViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SimpleTextView view(int alignment) {
        return new SimpleTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.alignment, "" + alignment)
                .addAttribute(R.attr.textColor, "#ff0000ff")
                .addAttribute(R.attr.textSize, "20px").build());
    }

    // The ink's left and right edges and vertical centre in a 200 x 60 view.
    private float[] ink(int alignment) {
        SimpleTextView view = view(alignment);
        view.setText("Hunting");
        view.layout(0, 0, 200, 60);
        Bitmap bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The bounds start inverted so the first inked pixel replaces them; if nothing is drawn,
        // left stays 200 and right stays 0. Rows are scanned top to bottom, so bottom can simply
        // take the latest inked row.
        int left = 200, right = 0, top = 60, bottom = 0;
        for (int y = 0; y < 60; y++) {
            for (int x = 0; x < 200; x++) {
                if (bitmap.getPixel(x, y) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = y;
                }
            }
        }
        // bottom is inclusive, hence the +1; for example, ink on rows 22 to 37 gives (22 + 37 + 1)
        // / 2 = 30.
        return new float[] {left, right, (top + bottom + 1) / 2f};
    }

    @Test
    public void readsAttributesOrDefaults() {
        SimpleTextView view = view(2);
        assertEquals(2, view.alignment);
        assertEquals(0xff0000ff, view.paint.getColor());
        assertEquals(20, view.paint.getTextSize(), 0);

        view = new SimpleTextView(context, null);
        assertEquals(0, view.alignment);
        assertEquals(0xff000000, view.paint.getColor());
        // With no attributes, the default size is 12 scaled pixels, that is 12 times
        // scaledDensity.
        assertEquals(12 * context.getResources().getDisplayMetrics().scaledDensity, view.paint.getTextSize(), 0);
    }

    @Test
    public void drawsAlignedAndVerticallyCentred() {
        // These tests treat alignment 1 as left, 2 as right and 0 as centred, each checked within
        // a few pixels.
        float[] left = ink(1), right = ink(2), centre = ink(0);
        assertTrue(left[0] <= 3 && right[1] >= 196);
        assertEquals(100, (centre[0] + centre[1] + 1) / 2, 3);
        for (float[] box : new float[][] {left, right, centre}) {
            assertEquals(30, box[2], 2);
        }
    }

    @Test
    public void measuresTextPlusPaddingClampedOrExact() {
        SimpleTextView view = new SimpleTextView(context, null);
        view.setPadding(5, 2, 7, 3);
        view.setText("ab");
        view.measure(0, 0); // UNSPECIFIED
        // Laying out clears the layout request, so the check after the next setText shows that the
        // new text asks for a new layout.
        view.layout(0, 0, 1, 1);
        // Vertical padding is 2 + 3 = 5 and ascent is negative, so this adds the full line height;
        // the width check likewise adds 5 + 7 = 12.
        int height = (int) (5 + view.paint.descent() - view.paint.ascent());
        assertEquals((int) (12 + view.paint.measureText("ab")), view.getMeasuredWidth());
        assertEquals(height, view.getMeasuredHeight());

        view.setText("abcdef");
        assertTrue(view.isLayoutRequested());

        // AT_MOST 10 cuts the width down, but the natural height fits under 1000 and is kept.
        view.measure(makeMeasureSpec(10, AT_MOST), makeMeasureSpec(1000, AT_MOST));
        assertEquals(10, view.getMeasuredWidth());
        assertEquals(height, view.getMeasuredHeight());
        // EXACTLY is taken as given, even a 1-pixel height.
        view.measure(makeMeasureSpec(300, EXACTLY), makeMeasureSpec(1, EXACTLY));
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(1, view.getMeasuredHeight());
    }

    @Test
    public void takesTextFromResource() {
        SimpleTextView view = new SimpleTextView(context, null);
        view.setText(android.R.string.ok);
        assertEquals(context.getString(android.R.string.ok), view.text);
    }
}
