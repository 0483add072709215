/*
 * Deprecated empty class that carries no data and no behaviour.
 */
package com.zalnerio.common.event;

@Deprecated
public class DefaultMessage {
}
