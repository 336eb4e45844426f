package com.nesp.android.cling.entity;

/** Stand-in for the Cling wrapper's device interface. */
public interface IDevice<T> {

    T getDevice();
}
