package cn.com.gallelia.carfinance.event;

/**
 * Posted on the RxBus when a payment ends; the flag says whether the order was paid. As a
 * ToggleSetter it reloads the order list.
 */
public class PayResultEvent extends ToggleSetter {

    /**
     * The paid flag is handed to ToggleSetter unchanged.
     */
    public PayResultEvent(boolean success) {
        super(success);
    }

}
