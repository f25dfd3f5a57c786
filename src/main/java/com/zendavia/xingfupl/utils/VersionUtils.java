package com.zendavia.xingfupl.utils;

/**
 * Compares dotted version names such as "1.2.10".
 */
public class VersionUtils {

    /**
     * True when version1 is newer than version2. Parts are compared as numbers from the left; a
     * missing or non-numeric part counts as 0, so "1.2" equals "1.2.0".
     */
    public static boolean compareVersions(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int a = i < parts1.length ? toInt(parts1[i]) : 0;
            int b = i < parts2.length ? toInt(parts2[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
