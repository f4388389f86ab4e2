package nz.co.lorrovik.impacthub;

/**
 * Data binding ids for variables and observable attributes in this module.
 * <p/>
 * {@code _all} stands for every field of a binding and is used when the whole binding changes.
 */
public class BR {
  /**
   * Zero is reserved for the whole-binding id, so a change reported with this id dirties every
   * dependent expression.
   */
  public static final int _all = 0;
}
