/*
 * Starts the app and prints the tab titles and the home page's capital, interest, years and
 * payment fields with their resource names. It asserts nothing, so it fails only if the app cannot
 * start or a view is missing.
 */
package welveto.mortgage.calculator;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import batalsoft.mortgage.calculator.R;

/** The app's start under Robolectric: prints what the first screen shows. */
public class Start extends AppTest {

    @Test
    public void show() {
        TabLayout tabs = activity.findViewById(R.id.tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + tabs.getTabAt(i).getText());
        }
        for (int id : new int[] {R.id.capitalText, R.id.interesText, R.id.anosTotales, R.id.pagoText}) {
            TextView field = activity.findViewById(id);
            System.out.println(activity.getResources().getResourceEntryName(id) + ": " + field.getText());
        }
    }
}
