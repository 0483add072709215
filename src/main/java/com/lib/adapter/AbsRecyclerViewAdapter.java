package com.lib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.lib.adapter.interfaces.ClickListener;
import com.lib.adapter.interfaces.LayoutFactory;
import com.lib.adapter.interfaces.LongClickListener;
import com.lib.adapter.interfaces.ViewHolderBindListener;
import com.lib.adapter.interfaces.ViewHolderCreateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Base of the RecyclerView adapters: holds the items, the layouts registered per item class
 * (match), and the listeners set by the extension functions in AbsRecyclerViewAdapter.kt. The view
 * type of a row is its layout resource id: from the layout factory if one is set, else from the
 * item's class.
 */
public abstract class AbsRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final LayoutInflater inflater;
    public final List<T> items;
    public final Map<KClass<?>, ItemType> itemTypes = new HashMap<>();

    public LayoutFactory innerLayoutFactory;
    public ClickListener<VH> innerClickListener;
    public LongClickListener<VH> innerLongClickListener;
    public ViewHolderCreateListener<VH> innerHolderCreateListener;
    public ViewHolderBindListener<VH> innerHolderBindListener;

    public AbsRecyclerViewAdapter(Context context, List<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<T>();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (innerLayoutFactory != null) {
            return innerLayoutFactory.getLayoutId(position);
        }
        return itemTypes.get(JvmClassMappingKt.getKotlinClass(items.get(position).getClass())).getLayoutId();
    }
}
