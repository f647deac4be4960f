package com.selnetec.mfcqi.smells;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Runs a list of {@link SmellDetector}s against a codebase and aggregates
 * their smells by category (without double-counting between detectors).
 */
public final class SmellAggregator {

    private final List<SmellDetector> detectors;

    public SmellAggregator() {
        this(Collections.emptyList());
    }

    public SmellAggregator(List<SmellDetector> detectors) {
        // Copies the caller's list, so later changes to it do not alter the detectors used here.
        this.detectors = Collections.unmodifiableList(
                new ArrayList<>(Objects.requireNonNull(detectors, "detectors")));
    }

    public List<SmellDetector> detectors() { return detectors; }

    /**
     * Runs every registered detector and returns the deduplicated set of
     * smells. Different detectors that surface the SAME finding for the SAME
     * location (matched on id + location) are collapsed into a single entry,
     * keeping the higher-severity reading. Different smells in the same
     * location are kept separately.
     */
    public List<Smell> detectAll(Path codebase) {
        List<Smell> all = new ArrayList<>();
        for (SmellDetector d : detectors) {
            all.addAll(d.detect(codebase));
        }
        return deduplicate(all);
    }

    /**
     * Returns the number of smells per top-level category for the given
     * codebase.
     */
    public Map<SmellCategory, Integer> countByCategory(Path codebase) {
        // Categories with no smells are absent rather than zero, and each call reruns every
        // detector.
        Map<SmellCategory, Integer> counts = new EnumMap<>(SmellCategory.class);
        for (Smell s : detectAll(codebase)) {
            counts.merge(s.category(), 1, Integer::sum);
        }
        return counts;
    }

    /**
     * Returns the severity-weighted smell count per top-level category — sums
     * {@code severityWeight()} of each smell.
     */
    public Map<SmellCategory, Double> weightedCountByCategory(Path codebase) {
        Map<SmellCategory, Double> weighted = new EnumMap<>(SmellCategory.class);
        for (Smell s : detectAll(codebase)) {
            weighted.merge(s.category(), s.severityWeight(), Double::sum);
        }
        return weighted;
    }

    /**
     * Collapses duplicate findings — same {@code id} on the same {@code
     * location} — to a single smell, keeping the higher-severity reading.
     * On equal severity the first one seen is kept. Distinct ids in the
     * same location are kept separately.
     */
    static List<Smell> deduplicate(List<Smell> smells) {
        // Empty input gives an unmodifiable list, while other input gives a modifiable one.
        if (smells.isEmpty()) return Collections.emptyList();
        Map<String, Smell> winners = new LinkedHashMap<>();

        for (Smell s : smells) {
            // The NUL separator keeps keys distinct when one id ends where another location
            // begins, so "ab" plus "c" never matches "a" plus "bc".
            String key = s.id() + KEY_SEPARATOR + s.location();
            Smell prior = winners.get(key);
            // Strict comparison keeps the first smell on equal rank, and replacing an existing key
            // keeps its original position in the map's insertion order.
            if (prior == null || rank(s.severity()) > rank(prior.severity())) {
                winners.put(key, s);
            }
        }
        return new ArrayList<>(winners.values());
    }

    private static int rank(SmellSeverity sev) {
        return switch (sev) {
            case HIGH -> 3;
            case MEDIUM -> 2;
            // Any severity other than HIGH or MEDIUM ranks lowest.
            default -> 1;
        };
    }

    // Separator unlikely to appear in a smell id or a filesystem path.
    private static final String KEY_SEPARATOR = "\0";
}
