package com.selnetec.mfcqi.smells;

import java.nio.file.Path;
import java.util.List;

/**
 * A single smell detector — examines a codebase and emits zero or more
 * {@link Smell} instances.
 */
public interface SmellDetector {

    /**
     * Name of this detector.
     *
     * @return the detector identifier
     */
    String name();

    /**
     * Scans the codebase and returns the smells found.
     *
     * @param codebase root source directory to scan
     * @return the smells discovered (possibly empty), never {@code null}
     */
    List<Smell> detect(Path codebase);
}
