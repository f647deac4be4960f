package com.selnetec.mfcqi.security;

import java.nio.file.Path;
import java.util.List;

/**
 * Common interface for security scanners.
 */
public interface SecurityScanner {

    /**
     * Scan the given path for security vulnerabilities.
     *
     * @param path The path to scan
     * @return List of detected security findings
     */
    List<SecurityFinding> scan(Path path);
}
