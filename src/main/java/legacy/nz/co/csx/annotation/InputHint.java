package legacy.nz.co.csx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specify what kind of input we expect from the current response.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InputHint
{
    /**
     * Retained at runtime and allowed only on types, so the hint can be read off a response class
     * by reflection.
     */
    int value();
}
