package welveto.mortgage.calculator;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import batalsoft.mortgage.calculator.R;

public class TabsPagerAdapter extends FragmentStatePagerAdapter {
    //adaptador para las paginas de los tabs
    private Context context;
    /**
     * Must equal the number of cases in getItem and getPageTitle, positions 0 to 4. This field is
     * static, so all adapters share it.
     */
    private static int pageCount = 5;
    public TabsPagerAdapter  (FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }
    @Override
    public int getCount() {
        //devolvemos el numero de pestanas
        return pageCount;
    }
    @Override
    public Fragment getItem(int position) {
        // Each call returns a new instance. Positions outside 0 to 4 return null.
        switch (position) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return AmortizationTableFragment.newInstance();
            case 2:
                return ChartsFragment.newInstance();
            case 3:
                return PartialAmortizationFragment.newInstance();
            case 4:
                return SummaryFragment.newInstance();
            default:
                return null;
        }
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must follow the same position order as the fragments in getItem.
        switch (position) {
            case 0: return context.getResources().getString(R.string.titulo_home);
            case 1: return context.getResources().getString(R.string.titulo_fragmento_cuadro);
            case 2: return context.getResources().getString(R.string.titulo_graficos);
            case 3: return context.getResources().getString(R.string.titulo_amortizacion_parcial);
            case 4: return context.getResources().getString(R.string.titulo_resumen);
            default:
                return super.getPageTitle(position);
        }
    }
}
