/*
 * Single-method callback that hands its implementer an int position.
 */
package com.zalnerio.widget;

public interface ItemBannerSelected{
    void selected(int position);
}
