package welveto.mortgage.calculator;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import batalsoft.mortgage.calculator.R;

/**
 * Summary tab. It shows payment, rate, periods, capital, total interest and total paid, plus a pie
 * chart.
 */
public class SummaryFragment extends Fragment {
    TextView paymentView, interestView, monthsView, totalInterestView, totalPaidView, capitalView;
    int numberOfPeriods;
    float monthlyPayment,capital,interestRate, totalInterest,totalPaid;
    public SummaryFragment() {
    }
    public  static SummaryFragment newInstance() {
        SummaryFragment fragment = new SummaryFragment();
        return fragment;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //funcion que permite saber si un fragment es visible y por lo tanto se debe refrescar sus datos..
        Log.d("AAA", "RESUMEN visible: ");
        super.setUserVisibleHint(isVisibleToUser);
    }
    /**
     * Rebuilds the chart data on every refresh. invalidate forces the redraw.
     */
    public void drawChart() {
        PieChart ch = (PieChart) getActivity().findViewById(R.id.chart);
        ViewGroup.LayoutParams params = ch.getLayoutParams();
        // The chart height follows getScreenWidth, so it scales with the screen width.
        params.height = ((MainActivity)getActivity()).getScreenWidth();
        ch.setLayoutParams(params);
        //Configure pie chart with the labels, colors, etc
        ch.setRotationEnabled(false);
        ch.setHoleRadius(25f); //radio de agujero
        ch.setTransparentCircleAlpha(0); //circulo de alrededor del agujero
        ch.setCenterTextSize(10f);
        ch.setDrawEntryLabels(true); //activamos que dibuje etiquetas en las partes del grafico
        ch.setDrawCenterText(false);
        ch.setDescription(null);
        // Slices show their share of the sum. With 70000 interest and 150000 capital they read
        // 31.8% and 68.2%.
        ch.setUsePercentValues(true);
        ch.setEntryLabelTextSize(15f);
        //Una vez tenemos los datos del plan de amortizacion podemos crear los datasets del grafico
        //Añadimos los valores que queremos representar and color
        List<PieEntry> pieEntries = new ArrayList<PieEntry>();
        pieEntries.add(new PieEntry(((MainActivity) getActivity()).getTotalInterest(), getActivity().getResources().getString(R.string.resumen_intereses_totales)));
        pieEntries.add(new PieEntry(((MainActivity) getActivity()).getPrincipal(), getActivity().getResources().getString(R.string.capital)));
        // Same order as pieEntries: red for interest, blue for capital.
        ArrayList<Integer> coloR= new ArrayList<Integer>();
        coloR.add(Color.RED);
        coloR.add(Color.BLUE);
        PieDataSet set = new PieDataSet(pieEntries,"");
        PieData data = new PieData(set);
        ch.setData(data);
        set.s0(coloR);
        set.t0(false);
        ch.invalidate(); //para en caso de que se hayan dibujado los datos se borren
    }
    public  void refreshSummary() {
        //Get input parameters from mainactivity helpers
        monthlyPayment = ((MainActivity)getActivity()).getMonthlyPayment();
        interestRate = ((MainActivity)getActivity()).getInterestRate();
        numberOfPeriods = ((MainActivity)getActivity()).getYears();
        capital =  ((MainActivity)getActivity()).getPrincipal();
        //Calculate Summary values
        totalInterest = ((MainActivity) getActivity()).getTotalInterest();
        // Total paid is capital plus total interest, for example 150000 + 49000 = 199000.
        totalPaid = totalInterest+capital;
        //Populate the views of the fragment with computed values
        DecimalFormat f = new DecimalFormat("#,###.00");
        paymentView.setText(f.format(monthlyPayment));
        // Rate and periods are printed unformatted, for example "2.0" and "30".
        interestView.setText(""+interestRate);
        monthsView.setText(""+numberOfPeriods);
        capitalView.setText(f.format(capital));
        totalInterestView.setText(f.format (totalInterest));
        totalPaidView.setText(f.format(totalPaid));
        //Load pie chart with values
        drawChart();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d("AAA", "RESUMEN creado");
        // All six views must be found before refreshSummary writes to them.
        capitalView = getView().findViewById(R.id.capitalText);
        interestView = getView().findViewById(R.id.interesText);
        monthsView = getView().findViewById(R.id.mesTextB);
        paymentView = getView().findViewById(R.id.pagoText);
        totalInterestView = getView().findViewById(R.id.interesesTotales);
        totalPaidView = getView().findViewById(R.id.pagadoTotal);
        refreshSummary();
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onAttach(Context context) {
        Log.d("AAA", "RESUMEN attabhed: ");
        super.onAttach(context);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmento_resumen,container,false);
    }
}
