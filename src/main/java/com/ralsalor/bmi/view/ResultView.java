/*
 * Compound view that shows a computed BMI beside the entered weight and height and highlights one
 * of seven grade rows in its inflated layout. The constructor looks up the fixed text fields.
 * render then fills them and picks unit labels from the radio id chosen on the input screen.
 * Finally it selects and restyles the row whose BMI range contains the value.
 */
package com.ralsalor.bmi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsalor.bmi.R;

public class ResultView extends LinearLayout {

    protected LayoutInflater layoutInflater;
    protected View customView;
    protected LinearLayout layout;
    private Context context;
    private TextView txtWeight;
    private TextView txtHeight;
    private TextView txtUnitWeight;
    private TextView txtUnitHeight;
    private TextView txtBMI;
    private String result;

    public ResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout here, so the lookups in _initObject
        // search it.
        customView = layoutInflater.inflate(R.layout.view_result, this);
        layout = (LinearLayout) customView.findViewById(R.id.root_layout);
        this.context = context;
        _initObject();
    }

    private void _initObject() {
        txtWeight = (TextView) layout.findViewById(R.id.txtWeight);
        txtHeight = (TextView) layout.findViewById(R.id.txtHeight);

        txtUnitWeight = (TextView) layout.findViewById(R.id.txtUnitWeight);
        txtUnitHeight = (TextView) layout.findViewById(R.id.txtUnitHeight);

        txtBMI = (TextView) layout.findViewById(R.id.txtBMI);
    }

    /**
     * weight and height are shown as given, unformatted; bmi must be non-null because the range
     * checks unbox it. A weight_type other than the two radio ids leaves the unit labels as the
     * layout defines them.
     */
    public void render(int weight_type, String weight, String height, Double bmi) {
        txtWeight.setText(weight);
        txtHeight.setText(height);

        if (weight_type == R.id.radioKG) {
            txtUnitWeight.setText(R.string.kg);
            txtUnitHeight.setText(R.string.metre);
        } else if (weight_type == R.id.radioPound) {
            txtUnitWeight.setText(R.string.pound);
            txtUnitHeight.setText(R.string.inch);
        }

        // Rounds to two decimals using the default locale, e.g. 22.857 shows as 22.86.
        txtBMI.setText(String.format("%.2f", bmi));

        // These detached placeholders give the three styling calls at the end a target when no
        // branch matches. That happens for NaN, because every comparison with NaN is false, and
        // the highlight then lands on views that are not on screen.
        TextView txtResult = new TextView(context);
        TextView txtPoint = new TextView(context);
        RelativeLayout layoutGrade = new RelativeLayout(context);
        // Each band includes its lower bound and excludes its upper one, so a value exactly on a
        // boundary goes to the higher band: 18.5 selects the fourth row and 25.0 the sixth.
        if (bmi < 16) {
            // result keeps the grade text in a field; what the user sees is the layout's own row,
            // highlighted below.
            result = "ผอมมาก (Grade 3)";
            txtResult = (TextView) layout.findViewById(R.id.txtGradeFirst);
            txtPoint = (TextView) layout.findViewById(R.id.txtBMIFirst);
            layoutGrade = (RelativeLayout) layout.findViewById(R.id.layoutFirst);
        } else if (bmi >= 16.0 && bmi < 17.0) {
            result = "ผอมปานกลาง (Grade 2)";
            txtResult = (TextView) layout.findViewById(R.id.txtGradeSecond);
            txtPoint = (TextView) layout.findViewById(R.id.txtBMISecond);
            layoutGrade = (RelativeLayout) layout.findViewById(R.id.layoutSecond);
        } else if (bmi >= 17 && bmi < 18.5) {
            result = "ผอมเล็กน้อย (Grade 1)";
            txtResult = (TextView) layout.findViewById(R.id.txtGradeThird);
            txtPoint = (TextView) layout.findViewById(R.id.txtBMIThird);
            layoutGrade = (RelativeLayout) layout.findViewById(R.id.layoutThird);
        } else if (bmi >= 18.5 && bmi < 23.0) {
            result = "ปรกติ";
            txtResult = (TextView) layout.findViewById(R.id.txtGradeFourth);
            txtPoint = (TextView) layout.findViewById(R.id.txtBMIFourth);
            layoutGrade = (RelativeLayout) layout.findViewById(R.id.layoutFourth);
        } else if (bmi >= 23 && bmi < 25.0) {
            result = "อ้วนเล็กน้อย (At risk)";
            txtResult = (TextView) layout.findViewById(R.id.txtGradeFifth);
            txtPoint = (TextView) layout.findViewById(R.id.txtBMIFifth);
            layoutGrade = (RelativeLayout) layout.findViewById(R.id.layoutFifth);
        } else if (bmi >= 25.0 && bmi < 30.0) {
            result = "อ้วนปานกลาง (Obese grade 1)";
            txtResult = (TextView) layout.findViewById(R.id.txtGradeSixth);
            txtPoint = (TextView) layout.findViewById(R.id.txtBMISixth);
            layoutGrade = (RelativeLayout) layout.findViewById(R.id.layoutSixth);
        } else if (bmi >= 30.0) {
            result = "อ้วนมาก (Obese grade 2)";
            txtResult = (TextView) layout.findViewById(R.id.txtGradeSeventh);
            txtPoint = (TextView) layout.findViewById(R.id.txtBMISeventh);
            layoutGrade = (RelativeLayout) layout.findViewById(R.id.layoutSeventh);
        }
        // Bold text and a tinted background are the only marks of the grade; nothing here resets
        // styling left on another row by an earlier render call.
        txtResult.setTextAppearance(context, R.style.boldText);
        txtPoint.setTextAppearance(context, R.style.boldText);
        layoutGrade.setBackgroundResource(R.color.highlightedTextViewColor);

    }
}
