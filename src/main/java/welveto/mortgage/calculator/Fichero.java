/*
 * Serializable data holder with an int counter and four parallel lists, one of Integer and three
 * of Double, and no methods.
 */
package welveto.mortgage.calculator;

import java.io.Serializable;
import java.util.ArrayList;

public class Fichero implements Serializable {

    private static final long serialVersionUID = 1L;
    public int notastotales=0;
    ArrayList<Integer> unidadTiempo =new ArrayList<Integer>();
    ArrayList<Double> capitalRestante =new ArrayList<Double>();
    ArrayList<Double> interesMensual =new ArrayList<Double>();
    ArrayList<Double> capitalMensual =new ArrayList<Double>();
	}
