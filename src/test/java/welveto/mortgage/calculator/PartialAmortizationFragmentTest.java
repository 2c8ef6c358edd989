/*
 * Checks the partial amortization page. An amount repaid at a month and year of the starting loan
 * (150000 at 2% over 30 years) shows two result blocks: a lower payment over the same term, and
 * the same payment over fewer installments. Rejected input raises a toast and keeps the results
 * hidden.
 */
package welveto.mortgage.calculator;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PartialAmortizationFragmentTest extends AppTest {

    @Test
    public void aRepaymentShowsBothBlocksAndAMonthOver12IsRejected() {
        PartialAmortizationFragment partial = page(3, PartialAmortizationFragment.class);
        evaluate(partial, "10000", "13", "5");
        assertEquals("The month must be 12 or less", ShadowToast.getTextOfLatestToast());
        // The results stay GONE until an evaluation passes.
        assertEquals(View.GONE, partial.scrollView.getVisibility());

        // Year 5, month 3 is month 51 of the loan: both blocks start from the balance after it.
        evaluate(partial, "10000", "3", "5");
        assertEquals(View.VISIBLE, partial.scrollView.getVisibility());
        assertEquals("554.43€", partial.oldPaymentText.getText().toString());
        assertEquals("512.99€", partial.newPaymentText.getText().toString());
        assertEquals("41.43€", partial.monthlySavingsText.getText().toString());
        assertEquals("554.43€", partial.keptPaymentText.getText().toString());
        assertEquals("360", partial.installmentsBeforeText.getText().toString());
        assertEquals("331", partial.installmentsDpText.getText().toString());
        // 360 installments before and 331 after: 29 saved, shown as 2 years and 5 months.
        assertEquals("29", partial.installmentsSavingsText.getText().toString());
        assertEquals("2 Years, 5 months", partial.savedTimeText.getText().toString());
    }

    @Test
    public void validationRejectsAMissingMonthOrYearALaterYearMoreThanIsLeftAndZero() {
        PartialAmortizationFragment partial = page(3, PartialAmortizationFragment.class);
        String[][] cases = {
                {"10000", "", "5", "Month and year must be 1 or more"},
                {"10000", "3", "0", "Month and year must be 1 or more"},
                {"10000", "1", "31", "The year cannot be later than the loan's last year"},
                {"149500", "2", "1", "Less capital than that is left at that month"},
                {"0", "3", "5", "The amount cannot be zero"},
        };
        for (String[] rejected : cases) {
            evaluate(partial, rejected[0], rejected[1], rejected[2]);
            assertEquals(rejected[3], ShadowToast.getTextOfLatestToast());
            // Every case is rejected, so the results must still be GONE after each one.
            assertEquals(View.GONE, partial.scrollView.getVisibility());
        }
        // Month 1 leaves 150000 − 304.43 = 149695.57, enough to cover 149500. After month 2 only
        // 149390.63 is left, which is why the case above is rejected.
        evaluate(partial, "149500", "1", "1");
        assertEquals(View.VISIBLE, partial.scrollView.getVisibility());
    }

    private void evaluate(PartialAmortizationFragment partial, String amount, String month, String year) {
        partial.valueInput.setText(amount);
        partial.monthsInput.setText(month);
        partial.yearsInput.setText(year);
        partial.evaluateButton.performClick();
    }
}
