/*
 * Returns the first element of an android.util.Pair cast to BatchEntity; any other type there
 * throws ClassCastException.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.util.Pair;

import entity.BatchEntity;

public final class PairFirstMapper implements hr.c_2 {
    public PairFirstMapper() {
    }
    @Override
    public final Object apply(Object source) throws Throwable {
        return (BatchEntity) ((Pair) source).first;
    }
}
