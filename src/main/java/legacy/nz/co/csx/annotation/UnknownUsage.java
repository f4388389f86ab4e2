package legacy.nz.co.csx.annotation;

/**
 * Specifies that it is unknown whether the annotated element is still in use by one or more app
 * configurations still being used in the field.
 */
public @interface UnknownUsage {
}
