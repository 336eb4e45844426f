package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** Stand-in for vlayout's LinearLayoutHelper: a section laid out as a plain vertical list. */
public class LinearLayoutHelper extends LayoutHelper {
}
