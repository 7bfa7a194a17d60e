/*
 * Fills the launcher screen with a BMIView built in code with a null attribute set, so no XML
 * layout is inflated.
 */
package com.ralsalor.bmi;

import android.app.Activity;
import android.os.Bundle;

import com.ralsalor.bmi.view.BMIView;

/**
 * Launcher activity that shows the BMI input form.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new BMIView(this, null));
    }
}
