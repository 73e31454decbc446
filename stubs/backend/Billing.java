// Stand-in for the payment gateways (Alipay, WeChat Pay), outside services that can't be had. The
// backend opens a bill for what a payment sends through them; a bill stays unpaid until the payer
// pays it in the wallet app, which here only a test's own call to pay(billNo) does.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Billing {

    static class Bill {
        final String billNo;
        final String channel;
        final String orderNo;
        final BigDecimal amount;
        volatile boolean paid;
        /** Used by the payment that it paid for, so it pays only once. */
        boolean settled;

        Bill(String billNo, String channel, String orderNo, BigDecimal amount) {
            this.billNo = billNo;
            this.channel = channel;
            this.orderNo = orderNo;
            this.amount = amount;
        }
    }

    private final List<Bill> bills = new CopyOnWriteArrayList<>();
    private final AtomicInteger numbers = new AtomicInteger();

    /** The open bill of a channel for this order and amount, or a new unpaid one. */
    synchronized Bill open(String channel, String orderNo, BigDecimal amount) {
        for (Bill bill : bills) {
            if (!bill.settled && bill.channel.equals(channel) && bill.orderNo.equals(orderNo) && bill.amount.compareTo(amount) == 0) {
                return bill;
            }
        }
        Bill bill = new Bill(String.format("B%06d", numbers.incrementAndGet()), channel, orderNo, amount);
        bills.add(bill);
        return bill;
    }

    /** The numbers of an order's bills that are not paid yet. */
    public List<String> unpaid(String orderNo) {
        List<String> list = new ArrayList<>();
        for (Bill bill : bills) {
            if (bill.orderNo.equals(orderNo) && !bill.paid) {
                list.add(bill.billNo);
            }
        }
        return list;
    }

    /** The payer pays a bill in the wallet app. */
    public void pay(String billNo) {
        for (Bill bill : bills) {
            if (bill.billNo.equals(billNo)) {
                bill.paid = true;
            }
        }
    }
}
