/*
 * Unlike vlayout's, this class is no adapter itself; only the nested type.
 */
package com.alibaba.android.vlayout;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for vlayout's DelegateAdapter: only its section adapter type. */
public class DelegateAdapter {

    /** A section of a vlayout list: a RecyclerView adapter that names its layout helper. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
