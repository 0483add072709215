/*
 * Declares the typed data-binding handle for the kf_enter_router layout, exposing its single image
 * view as kefuIv. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the overloads that take one. Those overloads
 * then build the binding from the layout resource, so instances come from these factories or
 * DataBindingUtil rather than from the protected constructor.
 */
package com.m7.imkfsdk.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.m7.imkfsdk.R;

public abstract class KfEnterRouterBinding extends ViewDataBinding {

    /**
     * The generated subclass passes the root view from its mapped bindings array here, so it is
     * set once at construction.
     */
    @NonNull
    public final ImageView kefuIv;

    protected KfEnterRouterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView kefuIv) {
        // _localFieldCount sizes the base class's observable-field tracking; the subclass passes 0
        // because the layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.kefuIv = kefuIv;
    }

    
    @NonNull
    public static KfEnterRouterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static KfEnterRouterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params for the inflated view, and when attachToRoot is true the
        // view is also added to it.
        return (KfEnterRouterBinding)ViewDataBinding.<KfEnterRouterBinding>inflateInternal(inflater, R.layout.kf_enter_router, root, attachToRoot, component);
    }

    
    @NonNull
    public static KfEnterRouterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static KfEnterRouterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is detached.
        return (KfEnterRouterBinding)ViewDataBinding.<KfEnterRouterBinding>inflateInternal(inflater, R.layout.kf_enter_router, null, false, component);
    }

    
    public static KfEnterRouterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static KfEnterRouterBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated kf_enter_router hierarchy instead of inflating a new one.
        return (KfEnterRouterBinding)bind(component, view, R.layout.kf_enter_router);
    }
}
