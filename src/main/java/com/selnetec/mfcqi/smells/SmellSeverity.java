package com.selnetec.mfcqi.smells;

/**
 * How serious a detected smell is.
 */
public enum SmellSeverity {
    LOW,
    MEDIUM,
    HIGH
}
