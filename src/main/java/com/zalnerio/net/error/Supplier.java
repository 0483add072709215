/*
 * Zero-argument factory; GlobalErrorTransformer calls it to get each scheduler.
 */
package com.zalnerio.net.error;

public interface Supplier<T> {
    T call();
}
