/*
 * Renders the amortization schedule as horizontal rows of four text columns inside the
 * LinearLayout with id amortizacion. The figures come from four float arrays that MainActivity
 * exposes; this fragment only reads and formats them. A fill starts from setUserVisibleHint when
 * the pager shows the page with an activity attached, or from onActivityCreated when the page was
 * marked visible before its view existed. Each fill clears the container first, so a repeat
 * replaces the table instead of adding a second copy.
 */
package welveto.mortgage.calculator;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import batalsoft.mortgage.calculator.R;

public class AmortizationTableFragment extends Fragment implements View.OnClickListener {
    LinearLayout tableLayout;
    /**
     * remainingBalances only sets how many rows are built; the other three arrays are read at the
     * same indexes, so each must be at least as long.
     */
    float[] remainingBalances, interestPerPeriod, totalPaid, principalPerPeriod;
    public AmortizationTableFragment() {
    }
    public static AmortizationTableFragment newInstance() {
        AmortizationTableFragment fragment = new AmortizationTableFragment();
        return fragment;
    }
    /**
     * Runs when the pager changes this page's visibility; only becoming visible with an activity
     * attached triggers a refill.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //funcion que permite saber si un fragment es visible y por lo tanto se debe refrescar sus datos..
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("AAA", "AMORTIZACION visible: "+isVisibleToUser);
        //si es visible y contexto disponible
        if (isVisibleToUser && getActivity()!=null)
            populateTable();
    }
    /**
     * Row i == 1 is the header and row i shows element i-1, so index 0 is never displayed. With
     * arrays of length 361 the loop runs i = 1..361: the header, then periods 1 to 360.
     */
    void  populateTable() {
        Log.d("AAA", "Crea Listado desde plan amort");
        //busy wait until the amortization plan data is available
        while (((MainActivity)getActivity()).getRemainingCapital()==null) {
            Log.d("AAA", "esperando que capital restante no sea null");
        }
        tableLayout.removeAllViews();
        remainingBalances=null; interestPerPeriod =null;totalPaid=null;principalPerPeriod=null;
        remainingBalances = ((MainActivity)getActivity()).getRemainingCapital();
        interestPerPeriod = ((MainActivity)getActivity()).getMonthlyInterest();
        totalPaid = ((MainActivity)getActivity()).getPrincipalPaid();
        principalPerPeriod = ((MainActivity)getActivity()).getMonthlyPrincipal();
        // The US locale fixes the separators on any device. The pattern groups thousands and keeps
        // two decimals: 1234.5 becomes 1,234.50, and 0.5 becomes .50 because no integer digit is
        // required.
        DecimalFormat f = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        f.applyPattern("#,###,###.00");
        //layout weight 1 and with 3 for text label in the column
        LinearLayout.LayoutParams st1 = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1);
        LinearLayout.LayoutParams st3 = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,3);
        for (int i=1;i<remainingBalances.length+1;i++) {
            LinearLayout row = new LinearLayout(getActivity().getApplicationContext());
            //horizontal linear layout
            row.setOrientation(LinearLayout.HORIZONTAL);
            //4 colums textviews
            TextView period = new TextView(getActivity().getApplicationContext());
            TextView interestPaid = new TextView(getActivity().getApplicationContext());
            TextView totalPaidSoFar = new TextView(getActivity().getApplicationContext());
            TextView principalPaid = new TextView(getActivity().getApplicationContext());
            //Set the titles
            if (i == 1) {
                period.setText(getResources().getString(R.string.tabla_periodo));
                interestPaid.setText(getResources().getString(R.string.tabla_intereses));
                principalPaid.setText(getResources().getString(R.string.tabla_amortizacion));
                totalPaidSoFar.setText(getResources().getString(R.string.tabla_amortizado_total));
            } else {
                // Amounts get the euro sign after the number, e.g. 1,234.50€.
                period.setText(""+(i-1));
                interestPaid.setText(f.format(interestPerPeriod[i-1])+"\u20AC");
                principalPaid.setText(f.format(principalPerPeriod[i-1])+"\u20AC");
                totalPaidSoFar.setText(f.format(totalPaid[i-1])+"\u20AC");
            }
            //set text gravity
            period.setGravity(Gravity.RIGHT);
            interestPaid.setGravity(Gravity.RIGHT);
            totalPaidSoFar.setGravity(Gravity.RIGHT);
            principalPaid.setGravity(Gravity.RIGHT);
            //set text appearance
            period.setTextAppearance(getContext(),android.R.style.TextAppearance_Small);
            interestPaid.setTextAppearance(getContext(),android.R.style.TextAppearance_Small);
            totalPaidSoFar.setTextAppearance(getContext(),android.R.style.TextAppearance_Small);
            principalPaid.setTextAppearance(getContext(),android.R.style.TextAppearance_Small);
            //Set weight of each columns in the row
            period.setLayoutParams(st1);
            interestPaid.setLayoutParams(st3);
            totalPaidSoFar.setLayoutParams(st3);
            principalPaid.setLayoutParams(st3);
            //Set all of them as bold if first row one mono for data
            if (i==1) {
                period.setTypeface(Typeface.MONOSPACE,Typeface.BOLD);
                interestPaid.setTypeface(Typeface.MONOSPACE,Typeface.BOLD);
                totalPaidSoFar.setTypeface(Typeface.MONOSPACE,Typeface.BOLD);
                principalPaid.setTypeface(Typeface.MONOSPACE,Typeface.BOLD);
            }
            else {
                period.setTypeface(Typeface.MONOSPACE);
                interestPaid.setTypeface(Typeface.MONOSPACE);
                totalPaidSoFar.setTypeface(Typeface.MONOSPACE);
                principalPaid.setTypeface(Typeface.MONOSPACE);
            }
            //Add the text view to the row
            row.addView(period);
            row.addView(interestPaid);
            row.addView(principalPaid);
            row.addView(totalPaidSoFar);
            tableLayout.addView(row);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    //OnclickListen
    public void onClick(View v) {
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d("AAA", "TABLA creada");
        // populateTable clears and fills this container, so it must be assigned before the call
        // below.
        tableLayout = getView().findViewById(R.id.amortizacion);
        // A page made as the visible one was told so before it had an activity: fill it now.
        if (getUserVisibleHint())
            populateTable();
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onAttach(Context context) {
        Log.d("AAA", "AMORTIZACION attabhed: ");
        super.onAttach(context);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmento_plan_amor,container,false);
    }
}
