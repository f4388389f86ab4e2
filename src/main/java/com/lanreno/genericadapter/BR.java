/*
 * Declares one public class holding a single int constant.
 */
package com.lanreno.genericadapter;

public class BR {
    /**
     * Callers compile in this literal value.
     */
    public static final int _all = 0;
}
