/*
 * Turns a layout resource id and the inflated root view into the data binding class for that
 * layout. getDataBinder maps the resource id to a local number through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag and constructs the matching binding. getLayoutId works the other way,
 * from a tag to a resource id, through a lookup table built on first use. collectDependencies
 * lists the base adapters library's mapper as well.
 */
package com.zalnerio.order;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalnerio.order.databinding.ActivityOrderDetailBindingImpl;
import com.zalnerio.order.databinding.ActivityOrderListBindingImpl;
import com.zalnerio.order.databinding.ItemOrderDigestBindingImpl;
import com.zalnerio.order.databinding.OrderActivityCashierDeskBindingImpl;
import com.zalnerio.order.databinding.OrderMineItemBindingImpl;
import com.zalnerio.order.databinding.OrderPayResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of this module: binds its own layouts and hands on the adapters library's
 * mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these six.
   */
  private static final int LAYOUT_ACTIVITYORDERDETAIL = 1;

  private static final int LAYOUT_ACTIVITYORDERLIST = 2;

  private static final int LAYOUT_ITEMORDERDIGEST = 3;

  private static final int LAYOUT_ORDERACTIVITYCASHIERDESK = 4;

  private static final int LAYOUT_ORDERMINEITEM = 5;

  private static final int LAYOUT_ORDERPAYRESULT = 6;

  /**
   * One entry for each of the six layouts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnerio.order.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnerio.order.R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnerio.order.R.layout.item_order_digest, LAYOUT_ITEMORDERDIGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnerio.order.R.layout.order_activity_cashier_desk, LAYOUT_ORDERACTIVITYCASHIERDESK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnerio.order.R.layout.order_mine_item, LAYOUT_ORDERMINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnerio.order.R.layout.order_pay_result, LAYOUT_ORDERPAYRESULT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any layout id not in the table skips the tag check and gets null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view with no tag cannot be matched to a binding and fails at once.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          // The tag must match the layout exactly. A view from activity_order_detail tagged
          // "layout/activity_order_detail_0" gets ActivityOrderDetailBindingImpl; any other tag
          // throws IllegalArgumentException.
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDIGEST: {
          if ("layout/item_order_digest_0".equals(tag)) {
            return new ItemOrderDigestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_digest is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYCASHIERDESK: {
          if ("layout/order_activity_cashier_desk_0".equals(tag)) {
            return new OrderActivityCashierDeskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_cashier_desk is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERMINEITEM: {
          if ("layout/order_mine_item_0".equals(tag)) {
            return new OrderMineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_mine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERPAYRESULT: {
          if ("layout/order_pay_result_0".equals(tag)) {
            return new OrderPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_pay_result is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds from several root views, so this returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag maps to 0, the same value returned for an unknown tag.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag not in sKeys also gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Added so that layouts bound through the base adapters library can also be resolved.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding sKeys in a nested class means the table is built only the first time getLayoutId reads
   * it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, each mapped to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_order_detail_0", com.zalnerio.order.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_list_0", com.zalnerio.order.R.layout.activity_order_list);
      sKeys.put("layout/item_order_digest_0", com.zalnerio.order.R.layout.item_order_digest);
      sKeys.put("layout/order_activity_cashier_desk_0", com.zalnerio.order.R.layout.order_activity_cashier_desk);
      sKeys.put("layout/order_mine_item_0", com.zalnerio.order.R.layout.order_mine_item);
      sKeys.put("layout/order_pay_result_0", com.zalnerio.order.R.layout.order_pay_result);
    }
  }
}
