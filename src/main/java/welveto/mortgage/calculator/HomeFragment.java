/*
 * Collects capital, interest rate and years, hands them to MainActivity to compute the
 * amortization plan, and shows the resulting monthly payment. On resume it loads the saved inputs
 * from the Preferencias shared preferences, writes them into the fields and, if they pass
 * validation, recomputes. The payment button recomputes from whatever the fields hold. On pause it
 * saves the values MainActivity holds at that moment. Input that fails validation is not passed
 * on: its value is reset to a default and the calculation stops. Touching any input field clears
 * it.
 */
package welveto.mortgage.calculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import batalsoft.mortgage.calculator.R;

public class HomeFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Number of years, passed to MainActivity as the first plan argument; zero and values above 99
     * fail validation and reset it to 30.
     */
    int periodCount;
    float capital,interestRate;
    float monthlyPayment;
    EditText capitalField, interestField, yearsField, paymentField;
    CheckBox capitalCheckBox, interestCheckBox, timeCheckBox;
    Button paymentButton;
    Fichero fileHelper;
    public HomeFragment() {
    }
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //funcion que permite saber si un fragment es visible y por lo tanto se debe refrescar sus datos..
        Log.d("AAA", "HOME visible: ");
        super.setUserVisibleHint(isVisibleToUser);
    }
    @Override
    public void onPause() {
        //save persisted data
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("Preferencias", Context.MODE_PRIVATE).edit();
        editor.putFloat("capital", ((MainActivity)getActivity()).getPrincipal());
        editor.putFloat("interes", ((MainActivity)getActivity()).getInterestRate());
        editor.putInt("numeroPeriodos", ((MainActivity)getActivity()).getYears());
        editor.putFloat("cuota", ((MainActivity)getActivity()).getMonthlyPayment());
        editor.commit();
        super.onPause();
    }
    void calculateMortgage () {
        DecimalFormat f = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        f.applyPattern("#,###,###.00");
        // Fields are parsed in order. The first one that fails, such as an emptied one, counts as 0,
        // so validation rejects it with its toast and restores its default.
        EditText parsing = capitalField;
        try {
            capital = Float.parseFloat(capitalField.getText().toString());
            parsing = interestField;
            interestRate = Float.parseFloat(interestField.getText().toString());
            parsing = yearsField;
            periodCount = Integer.parseInt(yearsField.getText().toString());
        } catch (Exception e) {
            Log.d("AAA", "excecpion en calculo hipotea de home");
            e.printStackTrace();
            // Example: capital 150000 parses, the interest field is empty, so parseFloat throws
            // with parsing set to interestField. interestRate becomes 0 and the years field is
            // never read, leaving periodCount at its previous value, and validation then shows its
            // toast and restores interest 2.
            if (parsing == capitalField) capital = 0;
            else if (parsing == interestField) interestRate = 0;
            else periodCount = 0;
        }
        Log.d("AAA", "deberiamos calcular hipotea");
        // On failure one value has been reset to its default in its field, but nothing is
        // recomputed; the user must press the button again.
        if (validateInputs(false)==false) {
            return;
        } else {
            Log.d("AAA", "calculada hipotea");
            ((MainActivity)getActivity()).computeAmortizationPlan(periodCount, capital, interestRate);
            monthlyPayment =  ((MainActivity) getActivity()).getMonthlyPayment();
            // Same pattern as the table: a payment of 1234.5 is shown as 1,234.50.
            paymentField.setText("" + f.format(((MainActivity) getActivity()).getMonthlyPayment()));
        }
    }
    /**
     * Checks run in a fixed order and the first failure returns, so only one value is reset per
     * call. Example: interest 0 and capital 0 resets interest to 2 and returns false, leaving
     * capital 0 for the next call. Only zero and values above 99 are checked; 99 itself passes.
     */
    Boolean validateInputs(Boolean reset) {
        //Each value must be non-zero and interest and years must not exceed 99
        //When validation fails the default value is restored in the field and,
        //unless reset is true, a toast tells the user why
        if (interestRate == 0) {
            if (!reset)
                Toast.makeText(getActivity(), getResources().getString(R.string.interes_no_puede_ser_nulo), Toast.LENGTH_SHORT).show();
            interestRate = 2f;
            interestField.setText(""+interestRate);
            return false;
        }
        if (capital == 0) {
            if (!reset)
                Toast.makeText(getActivity(), getResources().getString(R.string.capital_no_puede_ser_nulo), Toast.LENGTH_SHORT).show();
            capital = 150000;
            capitalField.setText(""+capital);
            return false;
        }
        if (periodCount == 0) {
            if (!reset)
                Toast.makeText(getActivity(), getResources().getString(R.string.tiempo_no_puede_ser_nulo), Toast.LENGTH_SHORT).show();
            periodCount = 30;
            yearsField.setText(""+periodCount);
            return false;
        }
        if (interestRate > 99) {
            if (!reset)
                Toast.makeText(getActivity(), getResources().getString(R.string.interes_menor_que_cien), Toast.LENGTH_SHORT).show();
            interestRate = 2;
            interestField.setText(""+interestRate);
            return false;
        }
        if (periodCount > 99) {
            if (!reset)
                Toast.makeText(getActivity(), getResources().getString(R.string.anos_menor_que_cien), Toast.LENGTH_SHORT).show();
            periodCount = 30;
            yearsField.setText(""+periodCount);
            return false;
        }
        return true;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Defaults 150000, 2 and 30 apply only when a key has never been saved.
        SharedPreferences prefs = getActivity().getSharedPreferences("Preferencias", Context.MODE_PRIVATE);
        capital = prefs.getFloat("capital", 150000);
        interestRate = prefs.getFloat("interes", 2f);
        periodCount =  prefs.getInt("numeroPeriodos",30);
        // A float renders with a decimal, so 150000 appears as 150000.0, which calculateMortgage
        // parses back unchanged.
        capitalField.setText(""+capital);
        interestField.setText(""+interestRate);
        yearsField.setText(""+periodCount);
        // Silent validation means bad saved values are replaced without a toast and no calculation
        // runs on this resume; on success calculateMortgage reparses the fields and validates
        // again, this time with toasts.
        if (validateInputs(true)==true) {
            Log.d("AAA", "desde home vamos a calcular hipoteca "+capital+"/"+interestRate+"/"+periodCount);
            calculateMortgage();
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d("AAA", "HOME creado");
        // The fragment lifecycle runs this before onResume, so the fields exist when onResume
        // fills them.
        capitalField = getView().findViewById(R.id.capitalText);
        interestField = getView().findViewById(R.id.interesText);
        yearsField = getView().findViewById(R.id.anosTotales);
        paymentField = getView().findViewById(R.id.pagoText);
        capitalCheckBox = getView().findViewById(R.id.seleccionCapital);
        interestCheckBox = getView().findViewById(R.id.seleccionInteres);
        timeCheckBox = getView().findViewById(R.id.seleccionTiempo);
        paymentButton =  getView().findViewById(R.id.seleccionPago);
        paymentButton.setOnClickListener(this);
        capitalField.setOnTouchListener(this);
        interestField.setOnTouchListener(this);
        yearsField.setOnTouchListener(this);
        fileHelper = new welveto.mortgage.calculator.Fichero();
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onClick(View v) {
        if (v == paymentButton) {
            Log.d("AAA", "deberiamos calcular hipotea");
            calculateMortgage();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmento_home,container,false);
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The cast holds because only the three EditTexts register this listener. Every touch
        // event empties the field, and returning false lets the EditText still take focus. A field
        // left blank parses as 0, which validation resets to its default.
        EditText v = (EditText) view;
        v.setText("");
        return false;
    }
}
