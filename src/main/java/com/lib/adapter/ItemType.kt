package com.lib.adapter

import android.support.annotation.LayoutRes

/**
 * The layout a registered item class is shown with.
 */
class ItemType(@LayoutRes val layoutId: Int)
