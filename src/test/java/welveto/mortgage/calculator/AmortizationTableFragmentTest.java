/*
 * Checks the amortization table page. It has one header row, then one row per month with period,
 * interest, principal and running principal paid in euros. This is checked for the plan the app
 * starts with (150000 at 2% over 30 years) and for a plan typed on the home page, whose table is
 * built again when the drawer opens it.
 */
package welveto.mortgage.calculator;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import batalsoft.mortgage.calculator.R;

public class AmortizationTableFragmentTest extends AppTest {

    @Test
    public void theTableHasAHeaderAndOneRowAMonthOfThePlan() {
        AmortizationTableFragment table = page(1, AmortizationTableFragment.class);
        assertEquals(1 + 360, table.tableLayout.getChildCount());
        assertRow(table, 0, "Period", "Interest", "Principal", "Principal paid");
        // Month 1: 150000 × 2% / 12 = 250.00 of interest, so 304.43 of the 554.43 payment goes to
        // principal. Month 2 charges interest on the 149695.57 left, which gives 249.49.
        assertRow(table, 1, "1", "250.00€", "304.43€", "304.43€");
        assertRow(table, 2, "2", "249.49€", "304.94€", "609.37€");
        // Only three cells are given, so the running total of the last row is not checked. The
        // expected interest text has no leading zero.
        assertRow(table, 360, "360", ".92€", "553.51€");
    }

    @Test
    public void theTableReachedFromTheSummaryThroughTheDrawerIsFilledToo() {
        HomeFragment home = page(0, HomeFragment.class);
        home.capitalField.setText("200000");
        home.interestField.setText("3.5");
        home.yearsField.setText("25");
        home.paymentButton.performClick();
        page(4, SummaryFragment.class);
        // The pager has dropped the table's page by now: the drawer makes it anew as the visible one.
        ((NavigationView) activity.findViewById(R.id.navview)).getMenu().performIdentifierAction(R.id.menu_seccion_2, 0);
        AmortizationTableFragment table = page(1, AmortizationTableFragment.class);
        assertEquals(1 + 300, table.tableLayout.getChildCount());
        assertRow(table, 0, "Period", "Interest", "Principal", "Principal paid");
        // 200000 × 3.5% / 12 = 583.33 of interest in month 1.
        assertRow(table, 1, "1", "583.33€", "417.91€", "417.91€");
    }

    private static void assertRow(AmortizationTableFragment table, int index, String... cells) {
        LinearLayout row = (LinearLayout) table.tableLayout.getChildAt(index);
        for (int i = 0; i < cells.length; i++) {
            assertEquals(cells[i], ((TextView) row.getChildAt(i)).getText().toString());
        }
    }
}
