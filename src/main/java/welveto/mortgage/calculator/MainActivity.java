/*
 * Hosts a tabbed ViewPager inside a navigation drawer, holds the amortization schedule that the
 * pages read through package-private getters, and drives consent and banner ads.
 * computeAmortizationPlan must run before either recalculate method, because both read the arrays,
 * years and rate or payment that it stores. Both recalculate methods also write the shared
 * remainingPeriods field, so its meaning depends on which one ran last. Ads start only after
 * consent: requestConsent leads to initializeAds, which goes through the application's background
 * executor and ad initialization and ends in loadBannerAd on the UI thread. The banner area and
 * the pager's bottom margin both use adHeight, computed at the start of onCreate.
 */
package welveto.mortgage.calculator;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import batalsoft.mortgage.calculator.R;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity {

    /**
     * Set true by the first initializeAds call so later calls return at once. requestConsent(true)
     * clears it so ads can start again.
     */
    private final AtomicBoolean adsStarted = new AtomicBoolean(false);
    private ViewPager pager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    private TabsPagerAdapter pagerAdapter;
    AdView adView;
    AdSize adSize;
    MyApplication application;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    LinearLayout topBar;
    int screenWidth;
    private FirebaseAnalytics firebaseAnalytics;
    private ConsentInformation consentInformation;

    /**
     * Schedule arrays of length years*12+1, indexed by month. Index 0 holds the starting state
     * (full principal, zero flows) and index m holds the values after payment m.
     */
    float[] remainingCapital;
    float[] monthlyInterest;
    float[] principalPaid;
    float[] monthlyPrincipal;
    float[] interestPaid;
    /**
     * remainingPeriods is written by both recalculate methods with different meanings. For the
     * lower payment it is the months left after the prepayment month; for the shorter term it is
     * the months saved.
     */
    int years, remainingPeriods;
    float principal, interestRate;
    float monthlyPayment;


     /**
      * Results of recalculateWithShorterTerm, which keeps the payment and shortens the plan.
      */
     int reducedTermPeriods;
     float balanceShorterTerm, rateAtPrepayment, currentPayment, interestSavedShorterTerm, totalInterestShorterTerm, totalPaidShorterTerm;
    float[] shorterTermBalance, shorterTermInterest, shorterTermInterestPaid, shorterTermPrincipal;

     /**
      * Results of recalculateWithLowerPayment, which keeps the end month and lowers the payment.
      */
     float newMonthlyPayment, balanceLowerPayment, interestSavedPayment, totalInterestLowerPayment, totalPaidLowerPayment, rateCopy;
    float[] lowerPaymentBalance, lowerPaymentInterest, lowerPaymentPrincipal, lowerPaymentInterestPaid;

    /**
     * Banner height in pixels, also used as the top bar height and the pager's bottom margin. It
     * is 0 when no ad size is available.
     */
    int adHeight;


    private void initializeAds() {

        // getAndSet checks and sets in one atomic step, so two consent paths finishing close
        // together still start ads only once.
        if (adsStarted.getAndSet(true)){
            return;
        }

        // Three hops: the background executor, then the application's ad initialization, whose
        // callback runs on the main looper, then runOnUiThread so loadBannerAd builds views on the
        // UI thread.
        application.runInBackground(new Runnable(){
            @Override
            public void run(){
                application.initializeAds(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                                          @Override
                                          public void run() {
                                              loadBannerAd();
                                          }
                                      }

                        );
                    }
                });
            }

        });


    }


    /**
     * Callback handed over in requestConsent(true). It calls requestConsent(false), which can
     * start ads again because adsStarted was cleared on that path.
     */
    private void onConsentFormDismissed(FormError loadAndShowError) {
        // Intenta de nuevo
        requestConsent(false);
    }

    /**
     * Runs when the consent info update succeeds; showConsentFormIfNeeded is passed on as the
     * callback.
     */
    private void loadConsentForm() {
        UserMessagingPlatform.b(
                this,
                this::showConsentFormIfNeeded
        );
    }

    /**
     * Starts ads when the consent check passes. initializeAds itself ignores repeat calls, so
     * reaching this more than once is harmless.
     */
    private void showConsentFormIfNeeded(FormError formError) {


            if (consentInformation.a()) {
                initializeAds();
            }



    }


    private static void onConsentUpdateFailure(FormError requestConsentError) {

    }


    private void setupViewPager() {
        pager = findViewById(R.id.pager);

        pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager(), this);
        pager.setAdapter(pagerAdapter);
        // The bottom margin equals adHeight so the pages leave room of the banner's height.
        // adHeight must already be set, which onCreate does before calling this.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) pager.getLayoutParams();
        lp.bottomMargin = adHeight;
        pager.setLayoutParams(lp);
        tabLayout = findViewById(R.id.tab);
        tabLayout.setupWithViewPager(pager);
    }


    public static void debugLog(String logString) {
    }


    /**
     * Waits 2000 ms on a Timer thread, then builds the view on the UI thread because views may
     * only be touched there. Each call creates a new Timer, which ends after its one task, and a
     * new AdView that replaces and destroys the one topBar held.
     */
    public void loadBannerAd() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                  runOnUiThread(new Runnable() {

                      @Override
                      public void run() {
                          if (adView != null) {
                              // Destroys the previous banner before the new one replaces it in
                              // topBar, so repeated calls do not leave old AdViews loaded.
                              adView.destroy();
                          }
                          adView=new AdView(MainActivity.this);
                          adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                          debugLog("tamano anuncio es "+adSize);
                          // The unit id and size are set before loadAd, because an AdView needs
                          // both before it can load.
                          adView.setAdSize(getAdSize());
                          topBar.removeAllViews();
                          topBar.addView(adView);
                        debugLog("se pide colabsable");

                          // The extras bundle for AdMobAdapter carries collapsible=bottom.
                          // onAdLoaded then logs whether the served banner actually is
                          // collapsible.
                          Bundle extras=new Bundle();
                          extras.putString("collapsible","bottom");
                          AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,extras).build();
                          adView.loadAd(adRequest);
                          adView.setAdListener(new AdListener() {
                              @Override
                              public void onAdClicked() {
                                  super.onAdClicked();
                              }

                              @Override
                              public void onAdClosed() {
                                  super.onAdClosed();
                              }

                              @Override
                              public void onAdFailedToLoad(LoadAdError loadAdError) {
                                  MainActivity.debugLog("BANNER error " + loadAdError.toString());
                                  super.onAdFailedToLoad(loadAdError);
                              }

                              @Override
                              public void onAdImpression() {
                                  super.onAdImpression();
                              }

                              @Override
                              public void onAdLoaded() {
                                  debugLog(String.format(
                                          "The last loaded banner is %scollapsible.",
                                          adView.isCollapsible() ? "" : "not "));
                                  super.onAdLoaded();
                              }

                              @Override
                              public void onAdOpened() {
                                  super.onAdOpened();
                              }
                          });




                      }
                  });
                  timer.cancel();

            }
        },2000);


    }


    // Establece el flujo de ayuda para obtener consentimiento y mostrar el fomulario.
    // Si reset es verdadero, permite volver a iniciar los anuncios tras el formulario
    public void requestConsent(boolean reset) {
        // Consent information is fetched again on every call, so showConsentFormIfNeeded and the
        // check below read the object from the latest call.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .build();


        // Reset path: adsStarted is cleared first so initializeAds can run again once the callback
        // leads back here with reset false.
        if (reset) {
            adsStarted.set(false);
            UserMessagingPlatform.c(this, this::onConsentFormDismissed);

        }
        else {
            consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    this::loadConsentForm,
                    MainActivity::onConsentUpdateFailure
            );

            // Also checked here, not only in the update callback. Whichever path passes first
            // starts ads, and adsStarted stops the other from loading twice.
            if (consentInformation.a()) {
                initializeAds();
            }
        }

    }


    public int getScreenWidth(){
        return screenWidth;
    }


    //  metodos accesor
    float[] getMonthlyPrincipal() {
        return monthlyPrincipal;
    }

    float[] getPrincipalPaid() {
        return principalPaid;
    }

    float[] getRemainingCapital() {
        return remainingCapital;
    }

    float[] getMonthlyInterest() {
        return monthlyInterest;
    }

    float[] getInterestPaid() {
        return interestPaid;
    }

    float getPrincipal() {
        return principal;
    }

    float getMonthlyPayment() {
        return monthlyPayment;
    }

    float getInterestRate() {
        return interestRate;
    }

    float getInterestSavedPayment() {
        return interestSavedPayment;
    }

    float getInterestSavedShorterTerm() {
        return interestSavedShorterTerm;
    }

    /**
     * Sums the interest of months 1 to years*12; this matches interestPaid[years*12] up to float
     * rounding.
     */
    float getTotalInterest() {
        float interes = 0;
        for (int i = 1; i < (years * 12) + 1; i++) {
            interes += monthlyInterest[i];
        }
        return interes;

    }

    float getTotalInterestLowerPayment() {
        return totalInterestLowerPayment;
    }

    float getTotalInterestShorterTerm() {
        return totalInterestShorterTerm;
    }

    float getNewMonthlyPayment() {
        return newMonthlyPayment;
    }

    int getYears() {
        return years;
    }

    float getTotalPaidLowerPayment() {
        return totalPaidLowerPayment;
    }

    float getTotalPaidShorterTerm() {
        return totalPaidShorterTerm;
    }

    int getRemainingPeriods() {
        return remainingPeriods;
    }

    public AdSize getAdSize() {
        float widthPixels;
        // Determine the screen width to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        widthPixels = displayMetrics.widthPixels;

        // On Android R and later, the current window bounds replace the display width, so the ad
        // fits the app's window rather than the whole display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect currentBounds = getWindowManager().getCurrentWindowMetrics().getBounds();
            widthPixels = currentBounds.width();
        }


        float density = displayMetrics.density;
        // Adaptive banners take their width in dp. For example, 1080 px at density 2.625 gives
        // 411.43, truncated to 411 dp.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }




    // ************************************************************************************************
// **************************************   OnCreate   ********************************************
// ************************************************************************************************
    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        application = (MyApplication) getApplicationContext();

        // Ad size and height are found before the layout is set, because topBar and the pager are
        // sized with adHeight below.
        adSize=getAdSize();
        if (adSize!=null) {
            adHeight=adSize.getHeightInPixels(this);
        }
        else
        {
            adHeight=0;
        }

        // Firebase Analytics is fetched off the UI thread. Consent is requested only after that,
        // back on the UI thread.
        application.runInBackground(new Runnable(){
            @Override
            public void run(){
                firebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.this);
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                requestConsent(false);
                            }
                        }
                );
            }
        });

        // Pages restored with a recreated activity read the plan before Home computes it again in
        // onResume, so the plan that Home saved on pause is computed first.
        if (savedInstanceState != null) {
            SharedPreferences prefs = getSharedPreferences("Preferencias", MODE_PRIVATE);
            computeAmortizationPlan(prefs.getInt("numeroPeriodos", 30), prefs.getFloat("capital", 150000), prefs.getFloat("interes", 2f));
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawerlayout);
        ViewGroup.LayoutParams lp;


        topBar = findViewById(R.id.barrasuperior);
        lp= topBar.getLayoutParams();
        // The top bar is given exactly the banner's height, so it is 0 px tall when no ad size was
        // found.
        lp.height=adHeight;
        topBar.setLayoutParams(lp);

        toolbar = (Toolbar) findViewById(R.id.toolbar);


        // Ponemos la toolbar
        setSupportActionBar(toolbar);

        setupViewPager();

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        navigationView = (NavigationView) findViewById(R.id.navview);

        // Listeners de menú drawer

        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {


                        // Sections 1 to 5 select pager pages 0 to 4, and menu_opcion_2 finishes
                        // the activity. Every item then closes the drawer and is reported as
                        // handled.
                        switch (item.getItemId()) {

                            case R.id.menu_opcion_2: {
                                // salir
                                try {
                                    finish();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                                break;
                            }

                            case R.id.menu_seccion_1:
                                // mostrar seccion 1
                            {
                                Log.i("AAA", "Pulsada opción 1");
                                pager.setCurrentItem(0);
                                break;
                            }
                            // mostrar seccion 2
                            case R.id.menu_seccion_2: {
                                pager.setCurrentItem(1);
                                break;
                            }

                            // mostrar seccion 3
                            case R.id.menu_seccion_3: {
                                pager.setCurrentItem(2);
                                break;
                            }

                            // mostrar seccion 4
                            case R.id.menu_seccion_4: {
                                pager.setCurrentItem(3);
                                break;
                            }

                            // mostrar seccion 5
                            case R.id.menu_seccion_5: {
                                pager.setCurrentItem(4);
                                break;
                            }



                            default: {
                                break;
                            }
                        }

                        drawerLayout.closeDrawers();
                        return true;

                    }

                }


        );

        ((NavigationView) findViewById(R.id.navview)).getHeaderView(0);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button shows the settings icon set in onCreate and opens the drawer
                // from the start edge.
                drawerLayout.openDrawer(Gravity.START);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    // Obtenemos el ancho de screen
    @Override
    protected void onResume() {

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();

        // getRealSize gives the full display size in pixels, including system bar areas.
        // screenWidth is refreshed on every resume, for example after rotation.
        display.getRealSize(size);
        screenWidth = size.x;

        super.onResume();

    }


    @Override
    protected void onDestroy() {
        // Releases the banner, if one was ever created, before the activity goes away.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Recomputes the rest of the plan after a prepayment at month monthStartLower while keeping
     * the original end month. The balance left after that month, minus the prepayment, is spread
     * as a new annuity over years*12 - monthStartLower months. Requires computeAmortizationPlan to
     * have run first and monthStartLower to be below years*12.
     */
    public void recalculateWithLowerPayment(int monthStartLower, float prepaymentLower) {

        //variables para calcular plan de amortización con menor cuota
        lowerPaymentBalance = null;
        lowerPaymentInterest = null;
        lowerPaymentInterestPaid = null;
        lowerPaymentPrincipal = null;

        balanceLowerPayment = remainingCapital[monthStartLower];
        balanceLowerPayment = balanceLowerPayment - prepaymentLower;
        rateCopy = interestRate;
        // Annuity formula with r = rate/1200 and n = months left: payment = B*r/(1-(1+r)^-n).
        // Example: B 100000 at 2% over n 300 gives r ≈ 0.0016667, (1+r)^-300 ≈ 0.60678 and a
        // payment of about 166.67/0.39322 = 423.85.
        newMonthlyPayment = (float) (balanceLowerPayment / ((1 - Math.pow((interestRate / 100 / 12) + 1, ((years * 12) - monthStartLower) * -1)) / (interestRate / 12 / 100)));
        Log.d("AAA", "nueva cuota: " + newMonthlyPayment);
        remainingPeriods = (years * 12) - monthStartLower;

        // Plan de amortización con menor cuota
        lowerPaymentBalance = new float[remainingPeriods + 1];
        lowerPaymentInterest = new float[remainingPeriods + 1];
        lowerPaymentInterestPaid = new float[remainingPeriods + 1];
        lowerPaymentPrincipal = new float[remainingPeriods + 1];
        lowerPaymentBalance[0] = balanceLowerPayment;
        lowerPaymentInterest[0] = 0;
        lowerPaymentInterestPaid[0] = 0;
        lowerPaymentPrincipal[0] = 0;

        // Each month takes interest on the previous balance, treats the new payment minus that
        // interest as principal, and updates the running totals.
        for (int m = 1; m < remainingPeriods + 1; m++) {
            lowerPaymentInterest[m] = (rateCopy / 12 / 100) * lowerPaymentBalance[m - 1];
            lowerPaymentPrincipal[m] = newMonthlyPayment - lowerPaymentInterest[m];
            lowerPaymentInterestPaid[m] = lowerPaymentInterestPaid[m - 1] + lowerPaymentInterest[m];
            lowerPaymentBalance[m] = lowerPaymentBalance[m - 1] - lowerPaymentPrincipal[m];

        }

        // ahorro1 is the interest of the new plan and ahorro2 is the interest the original plan
        // still had after the prepayment month; their difference is the interest saved.
        float ahorro1 = 0;
        for (int i = 1; i < remainingPeriods + 1; i++) {
            ahorro1 += lowerPaymentInterest[i];
        }

        float ahorro2 = 0;
        for (int i = monthStartLower + 1; i < (years * 12) + 1; i++) {
            ahorro2 += monthlyInterest[i];
        }
        interestSavedPayment = ahorro2 - ahorro1;
        totalInterestLowerPayment = ahorro1;
        // Total still to pay after the prepayment: the reduced balance plus the new interest, not
        // counting the prepayment or earlier payments.
        totalPaidLowerPayment = balanceLowerPayment + totalInterestLowerPayment;
        Log.d("AAA", "ahorro en intereses: " + interestSavedPayment);

    }


    /**
     * Recomputes the plan after a prepayment at month monthStart while keeping the current
     * payment, so the plan ends sooner. It reads the same original arrays as the lower-payment
     * method and requires computeAmortizationPlan to have run first.
     */
    public void recalculateWithShorterTerm (int monthStart, float prepayment)
    {
        //variables para calcular plan de amortización con menor plazo
        shorterTermBalance=null;
        shorterTermInterest=null;
        shorterTermInterestPaid=null;
        shorterTermPrincipal=null;

        // Cálculos para nuevo plan de amortización por menor plazo
        balanceShorterTerm = remainingCapital[monthStart];
        balanceShorterTerm-=prepayment;
        rateAtPrepayment=interestRate;
        currentPayment=monthlyPayment;
        // Solves the annuity formula for n: n = -ln(1 - B*r/PMT)/ln(1+r) with r = rate/1200. The
        // log argument is positive only while B*r stays below the payment.
        float monthsNeeded = (float) ((Math.log(1 - balanceShorterTerm * (rateAtPrepayment / 12 / 100) / currentPayment) * -1) / Math.log((rateAtPrepayment / 12 / 100) + 1));

        // Rounds up to whole months: 287.3 becomes 288, while an exact 288.0 stays 288.
        if ((monthsNeeded - (int) monthsNeeded) == 0)
        {
            reducedTermPeriods =(int)monthsNeeded ;
        }
        else
        {
            reducedTermPeriods = (int)monthsNeeded+ 1;
        }

        // Here remainingPeriods counts the months saved. For example, with a 360-month plan,
        // monthStart 60 and 250 months needed, it is 360 - 310 = 50.
        remainingPeriods = (years * 12) - (reducedTermPeriods + monthStart);
        Log.d("AAA", "numero periodos después de amortizar: " + reducedTermPeriods+ "  . Numero periodos ahorrados:"+remainingPeriods);
        // variables necesarias para calcular nuevo plan de amortización
        shorterTermBalance=new float[reducedTermPeriods +1];
        shorterTermInterest=new float[reducedTermPeriods +1];
        shorterTermInterestPaid=new float[reducedTermPeriods +1];
        shorterTermPrincipal=new float[reducedTermPeriods +1];

        shorterTermBalance[0]=balanceShorterTerm;
        shorterTermInterest[0]=0;
        shorterTermInterestPaid[0]=0;
        shorterTermPrincipal[0]=0;


        //Construimos nuevo plan de amortización por menor plazo

        for (int m=1;m<reducedTermPeriods+1;m++)
        {
            // The same monthly recurrence as the original plan, but with the unchanged payment
            // applied to the reduced balance.
            shorterTermInterest[m]=((rateAtPrepayment/12)/100)*shorterTermBalance[m-1];
            shorterTermPrincipal[m]=(currentPayment)-(shorterTermInterest[m]);
            shorterTermInterestPaid[m]=shorterTermInterestPaid[m-1]+shorterTermInterest[m];
            shorterTermBalance[m]=shorterTermBalance[m-1]-shorterTermPrincipal[m];

        }
        float ahorro1=0;
        for (int i=1;i<reducedTermPeriods+1;i++)
        {
            ahorro1+=shorterTermInterest[i];
        }

        float ahorro2=0;
        for (int i=monthStart+1;i<(years*12)+1; i++)
        {
            ahorro2=ahorro2+monthlyInterest[i];
        }
        // Interest saved compares the original interest after monthStart with the interest of the
        // shortened plan.
        interestSavedShorterTerm=ahorro2-ahorro1;
        totalInterestShorterTerm=ahorro1;
        totalPaidShorterTerm=balanceShorterTerm+totalInterestShorterTerm;
        Log.d("AAA", "ahorro en intereses: " + interestSavedShorterTerm);

    }


    /**
     * Builds the full schedule for yearsPeriod years at an annual percent rate. The annuity
     * formula for 150000 at 2% over 30 years gives r ≈ 0.0016667, n 360, (1+r)^-360 ≈ 0.54908 and
     * a payment of about 250/0.45092 = 554.43. rate must be nonzero, because both num and den
     * become 0 at a zero rate.
     */
    public void computeAmortizationPlan(int yearsPeriod,float principalAmount, float rate)
    {
        // inicializamos arrays
        remainingCapital=null;
        monthlyInterest=null;
        principalPaid=null;
        monthlyPrincipal=null;

        // calculos básicos
        double num= 1-Math.pow((rate / 100 / 12 )+ 1, yearsPeriod*-1*12);
        double den=((rate / 12)/100);
        monthlyPayment=(float)(principalAmount/(num/den));
        years=yearsPeriod;
        principal=principalAmount;
        interestRate=rate;

        // variables necesarias para calcular plan de amortización

        remainingCapital=new float[(yearsPeriod*12)+1];
        monthlyInterest=new float[(yearsPeriod*12)+1];
        principalPaid=new float[(yearsPeriod*12)+1];
        monthlyPrincipal=new float[(yearsPeriod*12)+1];
        interestPaid=new float[(yearsPeriod*12)+1];
        remainingCapital[0]=principalAmount;
        monthlyInterest[0]=0;
        principalPaid[0]=0;
        monthlyPrincipal[0]=0;
        interestPaid[0]=0;



        //Construimos plan de amortización

        for (int m=1;m<(yearsPeriod*12)+1;m++)
        {
            // Month 1 of the example: interest 150000*0.0016667 = 250.00, principal 304.43 and
            // balance 149695.57. With a fixed payment, interest shrinks and principal grows each
            // month.
            monthlyInterest[m]=(remainingCapital[m-1]*(rate/12/100));
            monthlyPrincipal[m]=(monthlyPayment-monthlyInterest[m]);
            principalPaid[m]=principalPaid[m-1]+monthlyPrincipal[m];
            interestPaid[m]=interestPaid[m-1]+monthlyInterest[m];
            remainingCapital[m]=remainingCapital[m-1]-monthlyPrincipal[m];

        }
        Log.d("AAA", "calculado plan amortizacion");
    }

}
