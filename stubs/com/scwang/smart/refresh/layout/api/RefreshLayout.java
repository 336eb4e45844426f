package com.scwang.smart.refresh.layout.api;

/** Stand-in for SmartRefreshLayout's RefreshLayout interface. */
public interface RefreshLayout {
}
