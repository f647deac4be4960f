package com.selnetec.mfcqi.security;

/**
 * A single vulnerability reported by a {@link SecurityScanner}.
 *
 * @param id       what was found
 * @param location where it was found: a file path, optionally with {@code :line}
 */
public record SecurityFinding(String id, String location) {
}
