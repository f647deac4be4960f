/*
 * Feeds SmellAggregator two stub detectors whose smells overlap on id and location, then checks
 * the merged list and both per-category tallies against hand-computed results.
 */
package com.selnetec.mfcqi.smells;

import static com.selnetec.mfcqi.smells.SmellCategory.DESIGN;
import static com.selnetec.mfcqi.smells.SmellCategory.IMPLEMENTATION;
import static com.selnetec.mfcqi.smells.SmellCategory.TEST;
import static com.selnetec.mfcqi.smells.SmellSeverity.HIGH;
import static com.selnetec.mfcqi.smells.SmellSeverity.LOW;
import static com.selnetec.mfcqi.smells.SmellSeverity.MEDIUM;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class SmellAggregatorTest {

    /**
     * The stubs ignore the path, so any path works here.
     */
    private static final Path CODEBASE = Path.of("src");

    private final Smell longLow = new Smell("long-method", "A.java:1", IMPLEMENTATION, LOW);
    private final Smell godFirst = new Smell("god-class", "A.java", DESIGN, MEDIUM);
    private final Smell emptyHigh = new Smell("empty-test", "T.java:9", TEST, HIGH);
    /**
     * Same id and location as longLow but higher severity; the expected list keeps this one, in
     * the first slot, where longLow appeared.
     */
    private final Smell longHigh = new Smell("long-method", "A.java:1", IMPLEMENTATION, HIGH);
    /**
     * Equal to godFirst as a record, since every component matches.
     */
    private final Smell godSecond = new Smell("god-class", "A.java", DESIGN, MEDIUM);
    private final Smell emptyLow = new Smell("empty-test", "T.java:9", TEST, LOW);
    private final Smell magic = new Smell("magic-number", "A.java:1", IMPLEMENTATION, MEDIUM);

    private final SmellAggregator aggregator = new SmellAggregator(List.of(
            detector(longLow, godFirst, emptyHigh),
            detector(longHigh, godSecond, emptyLow, magic)));

    private static SmellDetector detector(Smell... smells) {
        return new SmellDetector() {
            @Override
            public String name() { return "fixed"; }

            @Override
            public List<Smell> detect(Path codebase) { return List.of(smells); }
        };
    }

    @Test
    void detectAllKeepsHigherSeverityFirstOnTieAndDistinctIds() {
        List<Smell> smells = aggregator.detectAll(CODEBASE);

        assertEquals(List.of(longHigh, godFirst, emptyHigh, magic), smells);
        // Because godFirst and godSecond are equal, assertEquals cannot tell them apart;
        // assertSame shows the first-seen smell is kept on a severity tie.
        assertSame(godFirst, smells.get(1));
    }

    @Test
    void countByCategoryLeavesEmptyCategoriesOut() {
        assertEquals(Map.of(IMPLEMENTATION, 2, DESIGN, 1, TEST, 1),
                aggregator.countByCategory(CODEBASE));
    }

    @Test
    void weightedCountByCategorySumsSeverityWeights() {
        // Weights of the kept smells: IMPLEMENTATION is longHigh 3.0 plus magic 2.0, DESIGN is
        // godFirst 2.0, TEST is emptyHigh 3.0.
        assertEquals(Map.of(IMPLEMENTATION, 5.0, DESIGN, 2.0, TEST, 3.0),
                aggregator.weightedCountByCategory(CODEBASE));
    }
}
