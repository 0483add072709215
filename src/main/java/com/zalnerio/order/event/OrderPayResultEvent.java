package com.zalnerio.order.event;

/**
 * Posted on the EventBus when a payment of an order ends: which order, and whether it was paid.
 */
public class OrderPayResultEvent {

    private String orderId;
    private boolean successful;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    @Override
    public String toString() {
        return "OrderPayResultEvent{orderId=" + orderId + ", successful=" + successful + "}";
    }
}
