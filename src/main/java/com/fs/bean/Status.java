/*
 * Enumerates five outcomes a result can have, from PASSED to UNKNOWN.
 */
package com.fs.bean;

public enum Status {
    PASSED,

    FAILED,


    BROKEN,

    SKIPPED,


    UNKNOWN
}
