/*
 * Runs one early-repayment scenario against MainActivity's loan and shows its effects. onClick
 * parses the amount, month and year fields and turns them into a month index, then checks them
 * with validateInputs. It then asks MainActivity to recalculate twice and reads its getters after
 * each call to fill the matching group of result views. The result ScrollView is hidden in
 * onActivityCreated and shown only after a valid evaluation. Touching any of the three inputs
 * empties it.
 */
package welveto.mortgage.calculator;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;

import batalsoft.mortgage.calculator.R;

/**
 * Shows two result blocks for one early repayment: figures read after recalculateWithLowerPayment
 * fill the "Payment" views and figures read after recalculateWithShorterTerm fill the "Time" views.
 */
public class PartialAmortizationFragment extends Fragment implements View.OnClickListener, View.OnTouchListener{


    EditText valueInput;
    EditText monthsInput;
    EditText yearsInput;
    Button evaluateButton;
    /**
     * loanAmount holds the repayment amount typed by the user; months and years hold the month and
     * year of the repayment. All three are rewritten on every click.
     */
    float loanAmount;
    int months;
    int years;


    /**
     * Views for the shorter-term result, filled after recalculateWithShorterTerm.
     */
    TextView keptPaymentText;
    TextView installmentsBeforeText;
    TextView installmentsDpText;
    TextView installmentsSavingsText;
    TextView savedTimeText;
    TextView totalSavedTimeText;
    TextView totalInterestTimeText;
    TextView totalAmountTimeText;

    /**
     * Views for the lower-payment result, filled after recalculateWithLowerPayment.
     */
    TextView oldPaymentText;
    TextView newPaymentText;
    TextView monthlySavingsText;
    TextView totalSavingsPaymentText;
    TextView totalInterestPaymentText;
    TextView totalAmountPaymentText;

    ScrollView scrollView;


    @Override
    public void setUserVisibleHint(boolean bVisible)
    {
        super.setUserVisibleHint(bVisible);
    }


    /**
     * Hides the soft keyboard through the application window token of the given view; onClick
     * passes the tapped button.
     */
    public static void hideKeyboard(Activity mActividad, View view) { // Función para ocultar el teclado virtual.
        InputMethodManager imm = (InputMethodManager)mActividad.getSystemService(mActividad.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }


    public static PartialAmortizationFragment newInstance() {
        return new PartialAmortizationFragment();
    }


    /**
     * Registered only on the three EditTexts, which is what makes the cast hold. Any touch event
     * empties the field, including the lift at the end of a tap. Returning false leaves the event
     * unconsumed, so the field still handles it as usual.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

            EditText text = (EditText)v;
            text.setText("");

        return false;
    }


    /**
     * Month and year ranges are checked before getRemainingCapital() is indexed, so by then period
     * lies between 1 and getYears()*12.
     */
    Boolean validateInputs(int period){

        // Each failing check shows its own Toast and returns false at once. Zero months or years,
        // which onClick stores when parsing fails, stop here.
        if(months  < 1  || years < 1 ){

            Toast.makeText(getActivity(),getResources().getString(R.string.mes_y_ano_mayores_uno), Toast.LENGTH_SHORT).show();
            return false;
        }

        if( months > 12 ) {

            Toast.makeText(getActivity(), getResources().getString(R.string.mes_menor_doce), Toast.LENGTH_SHORT).show();
            return false;
        }

        if(years > ((MainActivity) getActivity()).getYears()){

            Toast.makeText(getActivity(),getResources().getString(R.string.ano_menor_anos_prestamo), Toast.LENGTH_SHORT).show();
            return  false;

        }


        // Rejects an amount larger than the getRemainingCapital() entry at the chosen month.
        if(loanAmount> ((MainActivity) getActivity()).getRemainingCapital()[period] ){

            Toast.makeText(getActivity(),getResources().getString(R.string.queda_menos_capital), Toast.LENGTH_SHORT).show();
            return  false;

        }


        // onClick also stores 0 when the amount does not parse, so an empty or malformed amount
        // ends here.
        if(loanAmount==0){

            Toast.makeText(getActivity(),getResources().getString(R.string.cantidad_no_puede_ser_cero), Toast.LENGTH_SHORT).show();
            return  false;

        }

        return true;
    }



    /**
     * Views are looked up through getActivity(), so the layout from onCreateView must already be
     * attached when this runs.
     */
    @Override
    public void onActivityCreated(Bundle bundle){

        valueInput = (EditText)getActivity().findViewById(R.id.valorText);
        // The fragment itself is the touch listener for all three inputs and the click listener
        // for the button.
        valueInput.setOnTouchListener(this);
        monthsInput = (EditText)getActivity().findViewById(R.id.mesTextBugero);
        yearsInput = (EditText)getActivity().findViewById(R.id.anoText);
        monthsInput.setOnTouchListener(this);
        yearsInput.setOnTouchListener(this);

        evaluateButton = (Button)getActivity().findViewById(R.id.evaluarButton);
        evaluateButton.setOnClickListener(this);


        keptPaymentText = (TextView) getActivity().findViewById(R.id.amort_res_cuota_mantiene_text);
        installmentsBeforeText = (TextView) getActivity().findViewById(R.id.amort_res_num_cuotas_antes_text);
        installmentsDpText = (TextView) getActivity().findViewById(R.id.amort_res_num_cuotas_dp_text);
        installmentsSavingsText = (TextView) getActivity().findViewById(R.id.amort_res_num_cuotas_ahorro_text);
        savedTimeText = (TextView) getActivity().findViewById(R.id.amort_res_num_ahorro_tiemp_text);
        totalSavedTimeText = (TextView) getActivity().findViewById(R.id.amort_res_ahorro_total_tiempo_text);
        totalInterestTimeText = (TextView) getActivity().findViewById(R.id.amort_res_intereses_total_tiempo_text);
        totalAmountTimeText = (TextView) getActivity().findViewById(R.id.amort_res_cantidad_tiempo_total_text);

        oldPaymentText = (TextView) getActivity().findViewById(R.id.amort_res_cuota_old_text);
        newPaymentText = (TextView) getActivity().findViewById(R.id.amort_res_cuota_new_text);
        monthlySavingsText = (TextView) getActivity().findViewById(R.id.amort_res_ahorro_mens_text);
        totalSavingsPaymentText = (TextView) getActivity().findViewById(R.id.amort_res_ahorro_total_cuota_text);
        totalInterestPaymentText = (TextView) getActivity().findViewById(R.id.amort_res_intereses_total_cuota_text);
        totalAmountPaymentText = (TextView) getActivity().findViewById(R.id.amort_res_cantidad_total_cuota_text);



        scrollView = (ScrollView) getActivity().findViewById(R.id.scrollAmortizacion);
        // Results stay hidden until onClick passes validation.
        scrollView.setVisibility(View.GONE);

        super.onActivityCreated(bundle);
    }



    @Override
    public void onClick(View view) {

        hideKeyboard(getActivity(),view);

        int period;
        // If this parse fails, including on an empty field, loanAmount is set to 0 so validation
        // rejects the input.
        try{
            String value = valueInput.getText().toString();
            loanAmount = Float.parseFloat(value);
        }catch(Exception e){

            e.printStackTrace();
            loanAmount = 0;
        }



        try{
            // If months fails to parse, years is never read; the catch resets both to 0 in either
            // case.
            months = Integer.valueOf(monthsInput.getText().toString());
            years = Integer.valueOf(yearsInput.getText().toString());
        }catch(NumberFormatException e){
            // Empty or invalid input is rejected by the validation below
            months = 0;
            years = 0;
        }
        // Month index, counted from the start of the loan, at which the repayment is made
        period = (years * 12 + months)-12;



        // Year 2, month 3 gives 24 + 3 - 12 = 15; year 1, month 1 gives 1.
        if(!validateInputs(period)){
            return;
        }
        Log.d("AAA", "periodo amortizar " + period + " " + years + " " + months);



        // Amounts are shown with thousands separators and two decimals, followed by "€", so 750
        // shows as "750.00€".
        DecimalFormat formatter = new DecimalFormat("#,###.00");

        ((MainActivity) getActivity()).recalculateWithLowerPayment(period, loanAmount);

        // These views are filled after recalculateWithLowerPayment and before
        // recalculateWithShorterTerm, so they keep the lower-payment figures whatever the second
        // call changes in MainActivity.
        oldPaymentText.setText(formatter.format(((MainActivity) getActivity()).getMonthlyPayment()) + "€");
        newPaymentText.setText(formatter.format(((MainActivity) getActivity()).getNewMonthlyPayment()) + "€");
        // The monthly saving is the old payment minus the new one, so 800 - 750 shows as "50.00€".
        monthlySavingsText.setText(formatter.format(((MainActivity) getActivity()).getMonthlyPayment() -((MainActivity) getActivity()).getNewMonthlyPayment()) + "€");
        totalSavingsPaymentText.setText(formatter.format(((MainActivity) getActivity()).getInterestSavedPayment()) + "€");
        totalInterestPaymentText.setText(formatter.format(((MainActivity) getActivity()).getTotalInterestLowerPayment()) + "€");
        totalAmountPaymentText.setText(formatter.format(((MainActivity) getActivity()).getTotalPaidLowerPayment()) + "€");





        ((MainActivity) getActivity()).recalculateWithShorterTerm(period, loanAmount);

        // period is reused here for the getRemainingPeriods() value read after
        // recalculateWithShorterTerm. It no longer holds the month
        // index.
        period = ((MainActivity) getActivity()).getRemainingPeriods();

        // This is read after recalculateWithShorterTerm, and here it is shown as the payment that
        // stays the same.
        keptPaymentText.setText(formatter.format(((MainActivity) getActivity()).getMonthlyPayment()) + "€");

        // The installment count before the repayment is the full term: 30 years gives 360.
        installmentsBeforeText.setText(""+ ((MainActivity) getActivity()).getYears()*12);

        // Installments left is getYears()*12 minus getRemainingPeriods(), e.g. 360 - 30 = 330.
        installmentsDpText.setText("" + (((MainActivity) getActivity()).getYears()*12 -  period));
        installmentsSavingsText.setText("" + period);


        // Splits the saved installments into years and months: 30 gives 2 years and 6 months.
        int savedMonths   = period % 12;
        int savedYears  = period / 12;

        String savedTimeTextString= savedYears + " "+ getResources().getString(R.string.anos)+ ", " + savedMonths + " "+getResources().getString(R.string.meses);


        savedTimeText.setText(savedTimeTextString);

        totalSavedTimeText.setText(formatter.format(((MainActivity) getActivity()).getInterestSavedShorterTerm()) + "€");
        totalInterestTimeText.setText(formatter.format(((MainActivity) getActivity()).getTotalInterestShorterTerm()) + "€");
        totalAmountTimeText.setText(formatter.format(((MainActivity) getActivity()).getTotalPaidShorterTerm()) + "€");


        // Reached only when validation passed, so results never appear for rejected input.
        scrollView.setVisibility(View.VISIBLE);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {




        // The layout is inflated unattached, and the fragment host adds the returned view.
        return inflater.inflate(R.layout.fragmento_amor_parc, container, false);
    }
}
