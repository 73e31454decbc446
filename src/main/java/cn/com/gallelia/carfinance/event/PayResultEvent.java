package cn.com.gallelia.carfinance.event;

/**
 * Posted on the RxBus when a payment ends; the flag says whether the order was paid.
 */
public class PayResultEvent {

    private boolean success;

    public PayResultEvent(boolean success) {
        this.success = success;
    }

}
