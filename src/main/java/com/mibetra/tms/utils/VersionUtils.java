package com.mibetra.tms.utils;

public class VersionUtils {
    /**
     * @return true if latestVersion is higher than installedVersion
     */

    public static boolean validateVersion(String installedVersion, String latestVersion) {
        // Every dot-separated part must be a plain integer, e.g. "1.2.10" gives [1, 2, 10];
        // anything else throws NumberFormatException.
        String[] version1Array = installedVersion.split("\\.");
        String[] version2Array = latestVersion.split("\\.");
        int[] version1s = new int[version1Array.length];
        int[] version2s = new int[version2Array.length];
        for (int i = 0; i < version1Array.length; i++) {
            version1s[i] = Integer.parseInt(version1Array[i]);
        }
        for (int i = 0; i < version2Array.length; i++) {
            version2s[i] = Integer.parseInt(version2Array[i]);
        }
        int result;
        // validata only pads its second argument, so the longer array goes first and the sign is
        // read accordingly. Example: installed "1.2", latest "1.2.1" gives 1, so the result is true.
        // Equal versions return false.
        if (version1Array.length < version2Array.length) {
            result = validata(version2s, version1s);  //number 多的是主版本
            return result > 0;
        } else {
            result = validata(version1s, version2s);
            return result < 0;
        }
    }


    /**
     * Returns 1 if version1 is higher, -1 if lower, 0 if equal. Missing trailing parts of version2
     * count as 0; extra parts of version2 are ignored.
     */
    public static int validata(int[] version1, int[] version2) {
        for (int i = 0; i < version1.length; i++) {
            int temp;
            if (i > (version2.length - 1)) {
                temp = 0;
            } else {
                temp = version2[i];
            }
            if (temp < version1[i]) {
                return 1;
            } else if (temp > version1[i]) {
                return -1;
            }
            if (i == (version1.length - 1)) {
                break;
            }
        }
        return 0;
    }
}
