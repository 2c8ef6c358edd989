/*
 * Checks the summary page for the starting plan of 150000 at 2% over 30 years: payment, rate,
 * years, capital, total interest and total paid. It also checks the pie, which shows the total
 * interest in red against the capital in blue.
 */
package welveto.mortgage.calculator;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;

import org.junit.Test;

import java.util.Arrays;

import batalsoft.mortgage.calculator.R;

public class SummaryFragmentTest extends AppTest {

    @Test
    public void theSummaryShowsThePlanAndAPieOfInterestAgainstCapital() {
        SummaryFragment summary = page(4, SummaryFragment.class);
        assertEquals("554.43", summary.paymentView.getText().toString());
        assertEquals("2.0", summary.interestView.getText().toString());
        assertEquals("30", summary.monthsView.getText().toString());
        assertEquals("150,000.00", summary.capitalView.getText().toString());
        float totalInterest = Float.parseFloat(summary.totalInterestView.getText().toString().replace(",", ""));
        // The total interest must be within 1 of 49594.52, close to 360 × 554.43 − 150000 =
        // 49594.80. Commas are stripped first because the totals are shown with thousands
        // separators.
        assertEquals(49594.52, totalInterest, 1);
        assertEquals(150000 + totalInterest, Float.parseFloat(summary.totalPaidView.getText().toString().replace(",", "")), 0.01);

        PieDataSet pie = ((PieChart) activity.findViewById(R.id.chart)).getData().dataSet;
        assertEquals(totalInterest, pie.entries.get(0).value, 0.01);
        assertEquals("Total interest", pie.entries.get(0).label);
        assertEquals(150000, pie.entries.get(1).value, 0);
        assertEquals("Capital", pie.entries.get(1).label);
        assertEquals(Arrays.asList(Color.RED, Color.BLUE), pie.colors);
    }
}
