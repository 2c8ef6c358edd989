/*
 * Checks MainActivity: the five tabs, the drawer opened from the home button, and the drawer items
 * that turn the pager or finish the activity. It also checks the banner placed at the bottom once
 * ads start. Finally it checks the arithmetic of the annuity plan and of the two ways to handle a
 * partial repayment: a lower payment over the months left, or the same payment over fewer months.
 */
package welveto.mortgage.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.time.Duration;

import batalsoft.mortgage.calculator.R;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsFiveTabsAndTheHomeButtonOpensTheDrawer() {
        TabLayout tabs = activity.findViewById(R.id.tab);
        String[] titles = {"Home", "Amortization table", "Charts", "Partial amortization", "Summary"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        }
        assertNotNull(activity.getSupportActionBar());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        // The drawer slides open. Idling 1 s and calling computeScroll step the slide to its end,
        // so isDrawerOpen sees the drawer open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerItemsOpenTheirPagesAndExitFinishes() {
        NavigationView navigation = activity.findViewById(R.id.navview);
        ViewPager pager = activity.findViewById(R.id.pager);
        int[] items = {R.id.menu_seccion_1, R.id.menu_seccion_2, R.id.menu_seccion_3, R.id.menu_seccion_4, R.id.menu_seccion_5};
        // Starting from page 0, the order 4, 2, 0, 3, 1 makes every item change the page. A wrong
        // mapping therefore cannot pass by leaving the pager where it was.
        for (int page : new int[] {4, 2, 0, 3, 1}) {
            navigation.getMenu().performIdentifierAction(items[page], 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
        }
        navigation.getMenu().performIdentifierAction(R.id.menu_opcion_2, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterConsentTheAdsStartAndACollapsibleAdaptiveBannerFillsTheBottomArea() throws Exception {
        AdView banner = awaitBanner(null);
        banner.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The measured banner height, the top bar height and the pager's bottom margin must all
        // equal adHeight. This way the banner fills its area and the pages are not hidden under
        // it.
        assertTrue(activity.adHeight > 0);
        assertEquals(activity.adHeight, banner.getMeasuredHeight());
        assertEquals(activity.adHeight, activity.topBar.getLayoutParams().height);
        assertEquals(activity.adHeight, ((ViewGroup.MarginLayoutParams) activity.findViewById(R.id.pager).getLayoutParams()).bottomMargin);
        assertTrue(banner.isCollapsible());

        // The privacy options form lets the ads start again, which places a new banner.
        activity.requestConsent(true);
        settle();
        assertNotSame(banner, awaitBanner(banner));
    }

    @Test
    public void thePlanPaysTheAnnuityChargesInterestOnTheLastBalanceAndEndsNearZero() {
        // The figures match a 1% monthly rate on 100000 over 12 months. The payment is 1000 / (1 −
        // 1.01^−12) = 8884.88. Month 1 has 1000 of interest and 7884.88 of principal, leaving
        // 92115.12. Index 1 is month 1.
        activity.computeAmortizationPlan(1, 100000, 12);
        assertEquals(8884.88, activity.getMonthlyPayment(), 0.01);
        assertEquals(1000, activity.getMonthlyInterest()[1], 0.001);
        assertEquals(7884.88, activity.getMonthlyPrincipal()[1], 0.01);
        assertEquals(92115.12, activity.getRemainingCapital()[1], 0.02);
        assertEquals(0, activity.getRemainingCapital()[12], 0.5);
    }

    @Test
    public void aRepaymentLowersThePaymentOverTheMonthsLeftOrShortensTheTermRoundingUp() {
        activity.computeAmortizationPlan(1, 100000, 12);
        // The second argument is the amount repaid, chosen so that 50000 is owed after month 6.
        // Spread over the 6 months left at 1%, that gives 500 / (1 − 1.01^−6) = 8627.42 a month.
        // Six such payments total about 51764.51, which is 50000 plus 1764.51 of interest.
        activity.recalculateWithLowerPayment(6, activity.getRemainingCapital()[6] - 50000);
        assertEquals(8627.42, activity.getNewMonthlyPayment(), 0.01);
        assertEquals(6, activity.getRemainingPeriods());
        assertEquals(52.66, activity.getInterestSavedPayment(), 0.05);
        assertEquals(50000 + 1764.51, activity.getTotalPaidLowerPayment(), 0.05);

        // 50000 left after month 2 needs 5.82 payments, rounded up to 6: 12 - (2 + 6) months saved.
        activity.recalculateWithShorterTerm(2, activity.getRemainingCapital()[2] - 50000);
        assertEquals(4, activity.getRemainingPeriods());
        assertEquals(2972.02, activity.getInterestSavedShorterTerm(), 0.05);
    }

    /** Waits for the banner that loadBannerAd places 2 s after the ads start. */
    private AdView awaitBanner(AdView previous) throws Exception {
        // The banner goes into the view with id barrasuperior. Polling up to 100 times with 50 ms
        // sleeps gives it about 5 s of wall time. A child that is still the previous banner does
        // not count, so after new consent only a replacement is accepted.
        ViewGroup bottom = activity.findViewById(R.id.barrasuperior);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (bottom.getChildCount() == 1 && bottom.getChildAt(0) != previous) {
                return (AdView) bottom.getChildAt(0);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no banner");
    }
}
