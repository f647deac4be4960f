package com.selnetec.mfcqi.smells;

/**
 * A single smell found by a {@link SmellDetector}.
 *
 * @param id       the kind of smell
 * @param location where it was found: a file path, optionally with {@code :line}
 * @param category the top-level category it belongs to
 * @param severity how serious it is
 */
public record Smell(String id, String location, SmellCategory category, SmellSeverity severity) {

    /**
     * Weight of this smell in severity-weighted counts.
     */
    public double severityWeight() {
        return switch (severity) {
            case HIGH -> 3.0;
            case MEDIUM -> 2.0;
            default -> 1.0;
        };
    }
}
