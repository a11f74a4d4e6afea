package com.nornezo.lorvetix.activity;

import functions.Action;

public final class EmptyAction implements Action
{
    @Override
    public final void run()
    {
    }
}
