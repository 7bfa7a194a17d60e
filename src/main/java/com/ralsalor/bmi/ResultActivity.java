/*
 * Builds a ResultView in code, attaches it, and passes it the four values carried by the intent
 * that started this activity.
 */
package com.ralsalor.bmi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralsalor.bmi.view.ResultView;

/**
 * Shows the result that BMIView sends.
 */
public class ResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultView resultView = new ResultView(this, null);
        setContentView(resultView);
        Intent intent = getIntent();
        // A missing string extra arrives as null and a missing number as 0; the weight type is the
        // checked radio button's id, as the tests show.
        resultView.render(intent.getIntExtra("weighttype", 0), intent.getStringExtra("weight"),
                intent.getStringExtra("height"), intent.getDoubleExtra("bmi", 0));
    }
}
