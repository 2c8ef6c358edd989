/*
 * Checks the home page. Typed capital, interest and years give the monthly payment when the button
 * is pressed. A rejected input raises a toast and resets that field to its starting value. The
 * plan is stored in the preferences on pause and computed again on resume. validateInputs is also
 * called directly, on fields set by hand, to pin down the order and bounds of its checks.
 */
package welveto.mortgage.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeFragmentTest extends AppTest {

    @Test
    public void theButtonComputesTheTypedPlanAndAnEmptiedCapitalOrAZeroInterestIsRejected() {
        HomeFragment home = page(0, HomeFragment.class);
        // Pressing on the capital field clears it, so pressing it and then the button submits an
        // empty capital.
        touch(home.capitalField, MotionEvent.ACTION_DOWN, 1);
        assertEquals("", home.capitalField.getText().toString());
        compute(home, "120000", "6", "25");
        // 120000 at 6% / 12 = 0.5% a month over 300 months gives 773.16.
        assertEquals("773.16", home.paymentField.getText().toString());

        touch(home.capitalField, MotionEvent.ACTION_DOWN, 1);
        home.paymentButton.performClick();
        assertEquals("The capital cannot be zero", ShadowToast.getTextOfLatestToast());
        // The empty capital goes back to 150000, the starting value, not to the 120000 typed
        // before, and the payment is not recomputed.
        assertEquals("150000.0", home.capitalField.getText().toString());
        assertEquals("773.16", home.paymentField.getText().toString());

        home.interestField.setText("0");
        home.paymentButton.performClick();
        assertEquals("The interest cannot be zero", ShadowToast.getTextOfLatestToast());
        assertEquals("2.0", home.interestField.getText().toString());
        assertEquals("773.16", home.paymentField.getText().toString());
    }

    @Test
    public void theLastPlanIsSavedOnPauseAndComputedAgainOnResume() {
        HomeFragment home = page(0, HomeFragment.class);
        compute(home, "80000", "4", "15");
        controller.pause();
        SharedPreferences preferences = activity.getSharedPreferences("Preferencias", Context.MODE_PRIVATE);
        assertEquals(80000f, preferences.getFloat("capital", 0), 0);
        assertEquals(4f, preferences.getFloat("interes", 0), 0);
        // The key named for periods holds 15, the years typed.
        assertEquals(15, preferences.getInt("numeroPeriodos", 0));

        // Emptying the fields first shows that resume refills them from the stored plan rather
        // than leaving them as they were.
        home.capitalField.setText("");
        home.paymentField.setText("");
        controller.resume();
        assertEquals("80000.0", home.capitalField.getText().toString());
        assertEquals("591.75", home.paymentField.getText().toString());
    }

    @Test
    public void validationCorrectsTheFirstFailureOnlyZerosBeforeBoundsAndAcceptsUpTo99() {
        HomeFragment home = page(0, HomeFragment.class);
        home.capital = 0;
        home.periodCount = 100;
        // Only the first failing check is reported and corrected: the capital is reset, while
        // periodCount stays 100 until the next call.
        assertFalse(home.validateInputs(false));
        assertEquals("The capital cannot be zero", ShadowToast.getTextOfLatestToast());
        assertEquals("150000.0", home.capitalField.getText().toString());
        assertEquals(100, home.periodCount);
        assertFalse(home.validateInputs(false));
        assertEquals("The years must be less than 100", ShadowToast.getTextOfLatestToast());
        assertEquals("30", home.yearsField.getText().toString());

        home.interestRate = 99;
        home.periodCount = 99;
        // 99 passes for both interest and years, so each bound is "less than 100".
        assertTrue(home.validateInputs(false));
        home.interestRate = 100;
        assertFalse(home.validateInputs(false));
        assertEquals("The interest must be less than 100", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        home.periodCount = 0;
        // With true, no toast is shown, yet the zero period count is still reset to 30.
        assertFalse(home.validateInputs(true));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(30, home.periodCount);
    }

    private static void compute(HomeFragment home, String capital, String interest, String years) {
        home.capitalField.setText(capital);
        home.interestField.setText(interest);
        home.yearsField.setText(years);
        home.paymentButton.performClick();
    }
}
