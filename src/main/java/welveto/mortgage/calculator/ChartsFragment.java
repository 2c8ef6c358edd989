/*
 * Draws two MPAndroidChart line charts of a loan schedule from arrays held by MainActivity.
 * onActivityCreated finds the charts and text views and attaches tap listeners, then calls
 * setupCharts. setupCharts styles each chart, gives it an empty data object and feeds one point
 * per month through updateMonthlyChart or updateTotalChart, building LimitLine year markers for
 * each x axis as it goes. The monthly chart plots interest and principal per month; the total
 * chart plots cumulative interest, cumulative principal and principal still owed. Tapping a point
 * makes the listener index the same cached arrays and print that month's figures in the matching
 * text view.
 */
package welveto.mortgage.calculator;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;

import batalsoft.mortgage.calculator.R;

public class ChartsFragment extends Fragment{

    private LineChart monthlyChart;
    private LineChart totalChart;
    YAxis monthlyAxisLeft;
    YAxis totalAxisLeft;

    TextView selectedMonthlyText;
    TextView selectedTotalText;

    /**
     * These hold the MainActivity arrays copied in setupCharts. The tap listeners index them with
     * (int)entry.f(), so they must be filled before any tap and long enough for every plotted
     * point.
     */
    float[]remainingCapital;
    float[]   interests;
    float[]   principalPaidTotal;
    float[]   principalPaidMonthly;
    float[]   totalInterest;



    /**
     * Appends one month to the monthly chart: data[0] goes to set 0 (red, interest) and data[1] to
     * set 1 (green, principal). When lineData.h returns null for an index, a set is built with
     * createDataSet and added; otherwise the existing set is passed its localized string resource.
     * Nothing happens when the chart has no data object, which setupCharts prevents by calling
     * setData before its loop.
     */
    private void updateMonthlyChart(float[] data) {

        y1.g_2 lineData = (y1.g_2) monthlyChart.getData();

        if (lineData != null) {

            c2.c_2 interestEntity = (c2.c_2) lineData.h(0);
            c2.c_2 amortizedEntity = (c2.c_2) lineData.h(1);

            if (interestEntity == null) {
                interestEntity = createDataSet(Color.rgb(255, 0, 0));
                lineData.a( interestEntity);
            }else
            {
                interestEntity.k0(getResources().getString(R.string.interes) );
            }

            // The two H0(false) calls run only in the call that creates the second set, so they
            // apply once, right after both sets exist.
            if (amortizedEntity == null) {
                amortizedEntity = createDataSet(Color.rgb(0, 255, 0));
                lineData.a( amortizedEntity);
                ((LineDataSet) interestEntity).H0(false);
                ((LineDataSet) amortizedEntity).H0(false);
            }else
            {
                amortizedEntity.k0(getResources().getString(R.string.grafico_capital_amortizado));
            }

            // Each set counts its own points; month 0 is not plotted, so each point sits at x = its month.
            lineData.b( new y1.f_2(interestEntity.V() + 1, data[0]),0);
            lineData.b( new y1.f_2(amortizedEntity.V() + 1, data[1]),1);

            lineData.v();
            monthlyChart.n();
            monthlyChart.setVisibleXRangeMaximum(1000);
            monthlyChart.I(lineData.k());
        }
    }


    /**
     * Appends one month to the total chart: data[0] is cumulative interest (red), data[1]
     * cumulative principal (green) and data[2] principal still owed (blue). Sets are created or
     * given their string resources as in updateMonthlyChart, but with a third set. Unlike that
     * method, no 1 is added when building each entry, and setupCharts also calls this for index 0.
     */
    private void updateTotalChart(  float[] data) {
       y1.g_2 lineData = (y1.g_2) totalChart.getData();

        if (lineData != null) {

            c2.c_2 interestTotalEntity = (c2.c_2) lineData.h(0);
           c2.c_2 amortizedTotalEntity = (c2.c_2) lineData.h(1);
           c2.c_2 amortizableTotalEntity = (c2.c_2) lineData.h(2);

            if (interestTotalEntity== null) {
                interestTotalEntity = createDataSet(Color.rgb(255, 0, 0));
                lineData.a( interestTotalEntity);
            }else{
                interestTotalEntity.k0(getResources().getString(R.string.grafico_interes_total));
            }

            if (amortizedTotalEntity == null) {
                amortizedTotalEntity = createDataSet(Color.rgb(0, 255, 0));
                lineData.a( amortizedTotalEntity);
            }else{
                amortizedTotalEntity.k0(getResources().getString(R.string.grafico_capital_amortizado));
            }

            // As in the monthly chart, the three H0(false) calls run only when the third set is
            // first created.
            if (amortizableTotalEntity == null) {
                amortizableTotalEntity = createDataSet(Color.rgb(0, 0, 255));
                lineData.a( amortizableTotalEntity);
                ((LineDataSet) interestTotalEntity).H0(false);
                ((LineDataSet) amortizedTotalEntity).H0(false);
                ((LineDataSet) amortizableTotalEntity).H0(false);
            }else{
                amortizableTotalEntity.k0(getResources().getString(R.string.grafico_capital_restante));
            }

            lineData.b( new y1.f_2(interestTotalEntity.V(), data[0]),0);
            lineData.b( new y1.f_2(amortizedTotalEntity.V(), data[1]),1);
            lineData.b( new y1.f_2(amortizableTotalEntity.V(), data[2]),2);


            lineData.v();
            totalChart.n();

            totalChart.setVisibleXRangeMaximum(1000);

            totalChart.I(lineData.k());
        }
    }



    /**
     * Builds every chart line with one shared style; the color argument (red, green or blue) is
     * the only thing callers vary. Each set starts with a null entry list and the fixed label
     * "ºC"; the update methods later pass the localized names to the existing sets.
     */
    private LineDataSet createDataSet(int color) {

        LineDataSet set = new LineDataSet(null, "ºC");
        set.q0(YAxis.AxisDependency.LEFT);
        set.r0(color);
        set.F0(g2.a_2.a());
        set.D0 (2f);
        set.G0 (0.5f);
        set.C0(Color.rgb(244, 117, 117));
        set.Q(Color.WHITE);
        set.u0( 9f);
        set.t0(false);

        return set;
    }



    /**
     * Only delegates to the superclass.
     */
    @Override
    public void setUserVisibleHint(boolean bVisible)
    {
        super.setUserVisibleHint(bVisible);
    }

    public static ChartsFragment newInstance() {
        return new ChartsFragment();
    }



    /**
     * Requires getActivity() to be a MainActivity and both charts to have been found; it is called
     * from onActivityCreated. Each chart gets a fresh empty data object before its loop, so the
     * update methods always see non-null data.
     */
    void setupCharts(){


        ViewGroup.LayoutParams params = monthlyChart.getLayoutParams();
        // Each chart is 70% of getScreenWidth(), truncated to int. For example, 1000 gives 700.
        params.height = (int ) (((MainActivity)getActivity()).getScreenWidth() *0.7f );
        monthlyChart.setLayoutParams(params);


        // The arrays are fetched once here. principalPaidMonthly needs at least interests.length
        // entries and principalPaidTotal at least totalInterest.length, because each loop reads
        // both arrays with the same i.
        remainingCapital = ((MainActivity)getActivity()).getRemainingCapital();
        interests  =    ((MainActivity)getActivity()).getMonthlyInterest();
        principalPaidTotal    =    ((MainActivity)getActivity()).getPrincipalPaid();
        principalPaidMonthly =    ((MainActivity)getActivity()).getMonthlyPrincipal();
        totalInterest =    ((MainActivity)getActivity()).getInterestPaid();




        // no description text
        monthlyChart.setDescription(null);
        monthlyChart.setBackgroundColor(Color.WHITE);

        // add an empty data object
        y1.g_2 data = new y1.g_2();
        data.w(Color.BLACK);
        monthlyChart.setData(data);


        Legend l = monthlyChart.getLegend();
        l.H(Legend.LegendForm.LINE);
        l.h(Color.BLACK);

        // Axes
        XAxis xl = monthlyChart.getXAxis();
        xl.h(Color.WHITE);
        xl.E(false);

        xl.I(true);
        xl.g(true);



        monthlyAxisLeft = monthlyChart.getAxisLeft();
        monthlyAxisLeft.h(Color.BLACK);
        monthlyAxisLeft.E(true);

        YAxis rightAxis = monthlyChart.getAxisRight();
        rightAxis.g(true);





        // Index 0 is not plotted on the monthly chart but still gets year markers. With
        // interests.length 361, markers fall at 0, 12, ..., 348 and are labelled "1" to "30"; 360
        // is skipped because it is the last index. Index 0 also gets a second marker carrying the
        // R.string.anos label.
        for (int i = 0; i <  interests.length; i++) {


            if(i != 0) {
                updateMonthlyChart( new float[]{ interests[i],principalPaidMonthly[i]} );
            }
            if(i==0) {
                LimitLine llYears0 = new LimitLine(i, getResources().getString(R.string.anos));
                llYears0.r(Color.argb(0, 0, 0, 0));
                llYears0.s(0.0f);

                llYears0.h(Color.BLACK);
                llYears0.i(6f);

                llYears0.q(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);

                xl.j(llYears0);

            }
            if (i%12 == 0 && i!= interests.length-1) {


                // The label is the year number counted from 1: i = 24 gives 24/12 + 1 = "3".
                LimitLine llYears = new LimitLine(i, ""+(i/12+1));
                llYears.r( Color.BLUE);
                llYears.s(0.2f);

                llYears.h(Color.BLACK);
                llYears.i(6f);

                llYears.q(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);


                xl.j(llYears);

            }

        }








            params = totalChart.getLayoutParams();
            params.height = (int) (((MainActivity)getActivity()).getScreenWidth() *0.7f );

            totalChart.setLayoutParams(params);

            // no description text
            totalChart.setDescription(null);
            totalChart.setBackgroundColor(Color.WHITE);

            // add an empty data object
            data = new y1.g_2();
            data.w(Color.BLACK);
            totalChart.setData(data);


            l = totalChart.getLegend();
            l.H(Legend.LegendForm.LINE);
            l.h(Color.BLACK);

            // Axes
            xl = totalChart.getXAxis();
            xl.h(Color.WHITE);
            xl.E(false);

            xl.I(true);
            xl.g(true);


            totalAxisLeft = totalChart.getAxisLeft();
            totalAxisLeft.h(Color.BLACK);
            totalAxisLeft.E(true);

            rightAxis = totalChart.getAxisRight();
            rightAxis.g(true);


            // The loan's starting principal, from which the blue remaining-principal line is
            // derived.
            float loanInitial = ((MainActivity) getActivity()).getPrincipal();

            for (int i = 0; i < totalInterest.length; i++) {

                // Remaining principal for the chart, floored at 0: with 100000 borrowed and
                // 100000.5 paid, aux would be -0.5 and becomes 0. The tap text shows
                // remainingCapital rather than this value.
                float aux = loanInitial - principalPaidTotal[i];
                if(aux <0){
                    aux = 0;
                }
                updateTotalChart( new float[]{ totalInterest[i],principalPaidTotal[i],  aux} );

                if(i==0) {
                    LimitLine llYears0 = new LimitLine(i, getResources().getString(R.string.anos));
                    llYears0.r(Color.argb(0, 0, 0, 0));
                    llYears0.s(0.0f);

                    llYears0.h(Color.BLACK);
                    llYears0.i(6f);

                    llYears0.q(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);

                    xl.j(llYears0);

                }
                // Markers follow the same rule as the monthly chart, with the last index taken
                // from interests.length.
                if (i%12 == 0 && i!= interests.length-1) {


                    LimitLine llYears = new LimitLine(i, ""+(i/12+1));
                    llYears.r( Color.BLUE);
                    llYears.s(0.2f);

                    llYears.h(Color.BLACK);
                    llYears.i(6f);

                    llYears.q(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);


                    xl.j(llYears);

                }

            }




    }


    @Override
    public void onActivityCreated(Bundle bundle){


        selectedMonthlyText =  (TextView) (getActivity().findViewById(R.id.valorSeleccionadoMensual));
        selectedTotalText =  (TextView) (getActivity().findViewById(R.id.valorSeleccionadoTotal));


        monthlyChart =  (LineChart) (getActivity().findViewById(R.id.graficoMensual));
        // The listener reads the arrays from setupCharts, which runs later here, before the chart
        // can be tapped.
        monthlyChart.setOnChartValueSelectedListener(new e2.a_2(){

            @Override
            public void a() {
                selectedMonthlyText.setText("");
            }

            @Override
            public void b(y1.f_2 entry, a2.b_2 h) {

                // "#,###.00" groups thousands and always prints two decimals, so 1234.5 becomes
                // "1,234.50"; "#,###" prints the month as a whole number.
                DecimalFormat df = new DecimalFormat("#,###.00");
                DecimalFormat df2 = new DecimalFormat("#,###");
                // (int)entry.f() indexes interests and principalPaidMonthly directly, and each
                // amount gets a trailing euro sign.
                selectedMonthlyText.setText(getResources().getString(R.string.mes)+": " + df2.format(entry.f()) + ",  "+getResources().getString(R.string.interes)+": " + df.format(interests[(int)entry.f()]) + "€,  "+getResources().getString(R.string.grafico_capital_amortizado)+": " + df.format( principalPaidMonthly[(int)entry.f()]) + "€");
            }


        });



        totalChart =  (LineChart) (getActivity().findViewById(R.id.graficoTotal));
        totalChart.setOnChartValueSelectedListener(new e2.a_2(){

            @Override
            public void a() {
                selectedTotalText.setText("");
            }


            @Override
            public void b(y1.f_2 entry, a2.b_2 h) {


                DecimalFormat df = new DecimalFormat("#,###.00");
                DecimalFormat df2 = new DecimalFormat("#,###");
                // Shows cumulative principal, remainingCapital (not the floored value that was
                // plotted) and cumulative interest for the same index.
                selectedTotalText.setText(getResources().getString(R.string.mes)+": " + df2.format(entry.f()) + ",  "+getResources().getString(R.string.grafico_capital_amortizado)+": "+df.format( principalPaidTotal[(int)entry.f()]) + "€,  "+getResources().getString(R.string.grafico_capital_restante)+": " + df.format( remainingCapital[(int)entry.f()]) + "€,  " +getResources().getString(R.string.grafico_interes_total)+": " + df.format( totalInterest[(int)entry.f()]) + "€");
            }

        });


        // Runs after the views and listeners are in place and before super.onActivityCreated.
        setupCharts();


        super.onActivityCreated(bundle);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The layout is inflated unattached, and the fragment host adds the returned view.
        return inflater.inflate(R.layout.fragmento_graficos, container, false);
    }
}
