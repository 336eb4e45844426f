package com.alibaba.android.vlayout;

/** Stand-in for vlayout's LayoutHelper: how a section lays out its items (here only a type). */
public abstract class LayoutHelper {
}
