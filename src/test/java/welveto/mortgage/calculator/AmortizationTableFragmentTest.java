package welveto.mortgage.calculator;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

public class AmortizationTableFragmentTest extends AppTest {

    @Test
    public void theTableHasAHeaderAndOneRowAMonthOfThePlan() {
        AmortizationTableFragment table = page(1, AmortizationTableFragment.class);
        assertEquals(1 + 360, table.tableLayout.getChildCount());
        assertRow(table, 0, "Period", "Interest", "Principal", "Principal paid");
        assertRow(table, 1, "1", "250.00€", "304.43€", "304.43€");
        assertRow(table, 2, "2", "249.49€", "304.94€", "609.37€");
        assertRow(table, 360, "360", ".92€", "553.51€");
    }

    private static void assertRow(AmortizationTableFragment table, int index, String... cells) {
        LinearLayout row = (LinearLayout) table.tableLayout.getChildAt(index);
        for (int i = 0; i < cells.length; i++) {
            assertEquals(cells[i], ((TextView) row.getChildAt(i)).getText().toString());
        }
    }
}
