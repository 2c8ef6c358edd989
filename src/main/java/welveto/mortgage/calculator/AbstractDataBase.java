/*
 * Declares an empty abstract base class with no fields or methods.
 */
package welveto.mortgage.calculator;

public abstract class AbstractDataBase {
}
