/*
 * Holds no members; the private constructor prevents creating instances.
 */
package com.weltetor.loc.transfer.adapter;

public final class LocTransferUtils {
    private LocTransferUtils() {
    }
}
