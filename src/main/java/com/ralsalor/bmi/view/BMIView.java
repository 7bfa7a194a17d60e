/*
 * Compound input view that inflates its layout into itself, reads height and weight, computes the
 * BMI when the button is pressed, and opens ResultActivity with the result and the raw inputs. The
 * radio group controls both the unit labels shown and the formula used. The click handler reads
 * the current widget state directly at click time rather than any stored copy.
 */
package com.ralsalor.bmi.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsalor.bmi.R;
import com.ralsalor.bmi.ResultActivity;

public class BMIView extends LinearLayout {

    protected LayoutInflater layoutInflater;
    protected View customView;
    protected LinearLayout layout;
    private TextView txtUnitHeight;
    private TextView txtUnitWeight;
    private EditText txtWeight;
    private EditText txtHeight;
    private Button btnCal;
    private RadioGroup radioWeightFormat;
    private RadioButton radioKG;
    private RadioButton radioPound;
    private Context context;

    public BMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
        // Passing this as root attaches the inflated views to this layout, and the returned view
        // is this view itself, so the lookups below search the inflated tree.
        customView = layoutInflater.inflate(R.layout.view_bmi, this);
        layout = (LinearLayout) customView.findViewById(R.id.root_layout);
        this.context = context;
        _initObject();
    }

    private void _initObject() {
        txtUnitHeight = (TextView) layout.findViewById(R.id.txtUnitHeight);
        txtUnitWeight = (TextView) layout.findViewById(R.id.txtUnitWeight);
        txtWeight = (EditText) layout.findViewById(R.id.txtWeight);
        txtHeight = (EditText) layout.findViewById(R.id.txtHeight);
        btnCal = (Button) layout.findViewById(R.id.btnCal);
        // _calBMI is a field initializer, which Java runs before the constructor body, so it is
        // already set when attached here.
        btnCal.setOnClickListener(_calBMI);

        radioWeightFormat = (RadioGroup) layout.findViewById(R.id.radioFormatWeight);
        radioKG = (RadioButton) layout.findViewById(R.id.radioKG);
        radioPound = (RadioButton) layout.findViewById(R.id.radioPound);
        // Only the unit labels change on toggle; numbers already typed are left as they are and
        // are read in the new units.
        radioWeightFormat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.i("Radio Change", String.valueOf(group.getId()));
                if(checkedId == R.id.radioKG) {
                    txtUnitWeight.setText(R.string.kg);
                    txtUnitHeight.setText(R.string.metre);
                } else if(checkedId == R.id.radioPound){
                    txtUnitWeight.setText(R.string.pound);
                    txtUnitHeight.setText(R.string.inch);
                }
            }
        });
    }

    private OnClickListener _calBMI = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // If neither radio button is checked, no branch below assigns, and 0.0 is sent on.
            Double bmi = 0.00;

            try {
                // Metric example: height 1.75 squares to 3.0625, so weight 70 yields 70 / 3.0625 ≈
                // 22.86.
                Double heightSquared = Math.pow(Double.parseDouble(txtHeight.getText().toString()), 2.0);
                Double weight = Double.parseDouble(txtWeight.getText().toString());
                if (radioWeightFormat.getCheckedRadioButtonId() == R.id.radioKG) {
                    bmi = weight / heightSquared;
                } else if (radioWeightFormat.getCheckedRadioButtonId() == R.id.radioPound) {
                    // The factor 703 brings pounds over square inches onto the metric scale: 154
                    // lb at 69 in gives 108262 / 4761 ≈ 22.74.
                    bmi = (703 * weight) / heightSquared;
                }

                Log.i("BMI Calculated:", "BMI: " + bmi.toString());
                Intent intent = new Intent(context, ResultActivity.class);
                intent.putExtra("bmi", bmi);
                intent.putExtra("weight", txtWeight.getText().toString());
                intent.putExtra("height", txtHeight.getText().toString());
                // The checked radio id is passed, not a unit name; ResultView.render compares its
                // weight_type with these same ids to pick labels.
                intent.putExtra("weighttype", radioWeightFormat.getCheckedRadioButtonId());
                context.startActivity(intent);

            } catch (NumberFormatException ex) {
                Toast.makeText(context, "กรุณากรอกตัวเลขให้ถูกต้อง", Toast.LENGTH_LONG).show();
            }
        }
    };


}
