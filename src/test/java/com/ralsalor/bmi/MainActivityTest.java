/*
 * Robolectric tests that drive the input form through its real views: they type weight and height,
 * click the calculate button and inspect the intent the activity tried to start, which Robolectric
 * records instead of launching. The checks cover the launcher entry, the unit labels, the metric
 * and imperial BMI values, and the rejection of empty input.
 */
package com.ralsalor.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsalor.bmi.view.BMIView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets a fresh form and a
     * unit choice never carries over to another test.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent calculate(String weight, String height) {
        ((EditText) activity.findViewById(R.id.txtWeight)).setText(weight);
        ((EditText) activity.findViewById(R.id.txtHeight)).setText(height);
        activity.findViewById(R.id.btnCal).performClick();
        // Returns null when the click started nothing, which badInputShowsToastAndOpensNothing
        // relies on.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launchIntentStartsOnTheForm() throws Exception {
        // Resolves the launcher from the manifest instead of naming MainActivity, so the test
        // fails if another activity becomes the entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ralsalor.bmi");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(launcher, launch).setup().get();
        // The calculate button sits two levels below the BMIView root.
        assertTrue(started.findViewById(R.id.btnCal).getParent().getParent() instanceof BMIView);
    }

    @Test
    public void radioButtonsSwitchUnitLabels() {
        activity.findViewById(R.id.radioPound).performClick();
        assertEquals("lb", text(R.id.txtUnitWeight));
        assertEquals("in", text(R.id.txtUnitHeight));
        activity.findViewById(R.id.radioKG).performClick();
        assertEquals("kg", text(R.id.txtUnitWeight));
        assertEquals("m", text(R.id.txtUnitHeight));
    }

    @Test
    public void metricOpensResultWithBmi() {
        Intent intent = calculate("70", "1.75");
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        // 70 / (1.75 * 1.75) = 70 / 3.0625 ≈ 22.857.
        assertEquals(22.857, intent.getDoubleExtra("bmi", 0), 0.001);
        assertEquals("70", intent.getStringExtra("weight"));
        assertEquals("1.75", intent.getStringExtra("height"));
        // The weight type travels as the radio button's resource id, not as an index.
        assertEquals(R.id.radioKG, intent.getIntExtra("weighttype", 0));
    }

    @Test
    public void imperialUsesFactor703() {
        activity.findViewById(R.id.radioPound).performClick();
        Intent intent = calculate("154", "69");
        // 154 * 703 / (69 * 69) = 108262 / 4761 ≈ 22.74.
        assertEquals(22.74, intent.getDoubleExtra("bmi", 0), 0.01);
        assertEquals(R.id.radioPound, intent.getIntExtra("weighttype", 0));
    }

    @Test
    public void badInputShowsToastAndOpensNothing() {
        assertNull(calculate("", "1.75"));
        // The toast text must match the form's message exactly.
        assertEquals("กรุณากรอกตัวเลขให้ถูกต้อง", ShadowToast.getTextOfLatestToast());
    }
}
