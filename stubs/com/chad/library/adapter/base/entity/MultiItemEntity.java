package com.chad.library.adapter.base.entity;

/** Stand-in for BRVAH's MultiItemEntity: an item that says which of the adapter's layouts it uses. */
public interface MultiItemEntity {
    int getItemType();
}
