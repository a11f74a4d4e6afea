/*
 * No-op RxJava Action, for places that need an action but have nothing to run.
 */
package com.nornezo.lorvetix.activity;

import io.reactivex.rxjava3.functions.Action;

public final class EmptyAction implements Action
{
    @Override
    public final void run()
    {
    }
}
