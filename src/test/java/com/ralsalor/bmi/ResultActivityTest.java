/*
 * Robolectric tests that start ResultActivity with hand-built extras and check the shown values,
 * the unit labels and which of the seven band rows is highlighted. The highlight check needs
 * exactly one row coloured and every other row without a background.
 */
package com.ralsalor.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * Band rows in order, so index i holds band i + 1.
     */
    private static final int[] ROWS = {R.id.layoutFirst, R.id.layoutSecond, R.id.layoutThird,
            R.id.layoutFourth, R.id.layoutFifth, R.id.layoutSixth, R.id.layoutSeventh};

    private static Activity show(int weightType, String weight, String height, double bmi) {
        Intent intent = new Intent().putExtra("weighttype", weightType)
                .putExtra("weight", weight).putExtra("height", height).putExtra("bmi", bmi);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Asserts that row (1 to 7) and only it has the highlighted background. */
    private static void assertHighlighted(Activity activity, int row) {
        int colour = activity.getColor(R.color.highlightedTextViewColor);
        for (int i = 0; i < ROWS.length; i++) {
            // An unhighlighted row has no background at all, so the cast yields null instead of
            // failing.
            ColorDrawable background = (ColorDrawable) activity.findViewById(ROWS[i]).getBackground();
            if (i == row - 1) {
                assertEquals(colour, background.getColor());
            } else {
                assertNull("row " + (i + 1), background);
            }
        }
    }

    @Test
    public void showsInputsBmiAndItsBand() {
        // 70 / 3.0625 ≈ 22.857 is shown rounded to two places as 22.86 and falls in band 4.
        Activity activity = show(R.id.radioKG, "70", "1.75", 70 / (1.75 * 1.75));
        assertEquals("70", text(activity, R.id.txtWeight));
        assertEquals("kg", text(activity, R.id.txtUnitWeight));
        assertEquals("1.75", text(activity, R.id.txtHeight));
        assertEquals("m", text(activity, R.id.txtUnitHeight));
        assertEquals("22.86", text(activity, R.id.txtBMI));
        assertHighlighted(activity, 4);
        TextView grade = (TextView) activity.findViewById(R.id.txtGradeFourth);
        assertEquals(Typeface.BOLD, grade.getTypeface().getStyle());
    }

    @Test
    public void bandEdges() {
        // Each pair is a BMI and the row it should light: lower edges such as 16.0 and 18.5 belong
        // to the higher band, while 18.49 stays in band 3.
        double[][] cases = {{15.99, 1}, {16.0, 2}, {17.0, 3}, {18.49, 3}, {18.5, 4}, {23.0, 5},
                {25.0, 6}, {30.0, 7}};
        for (double[] c : cases) {
            // The band is expected to follow the bmi extra alone, whatever the weight and height
            // strings are.
            assertHighlighted(show(R.id.radioKG, "1", "1", c[0]), (int) c[1]);
        }
    }

    @Test
    public void poundShowsImperialUnits() {
        // 22.74 is the imperial BMI of 154 lb and 69 in, but only the unit labels are checked
        // here.
        Activity activity = show(R.id.radioPound, "154", "69", 22.74);
        assertEquals("lb", text(activity, R.id.txtUnitWeight));
        assertEquals("in", text(activity, R.id.txtUnitHeight));
    }
}
