package legacy.nz.co.csx.annotation;

/**
 * Specifies that the annotated element directly or indirectly depends on CSX legacy payloads.
 */
public @interface CsxLegacy {
}
