/*
 * Empty marker class with no fields or methods, carrying no behaviour.
 */
package nz.co.lorrovik.impacthub;

@SuppressWarnings("unused")
public class DataBindingInfo {
}
