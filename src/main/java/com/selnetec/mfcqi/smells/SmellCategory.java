package com.selnetec.mfcqi.smells;

/**
 * Top-level categories that detected smells are grouped under.
 */
public enum SmellCategory {
    /** System-level problems. */
    ARCHITECTURAL,
    /** Class-level design quality. */
    DESIGN,
    /** Code-level issues. */
    IMPLEMENTATION,
    /** Test-suite quality. */
    TEST
}
