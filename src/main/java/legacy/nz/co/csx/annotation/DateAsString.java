package legacy.nz.co.csx.annotation;

/**
 * Specify a date should be stored as a single string.
 */
public @interface DateAsString
{
    // No values.
}
