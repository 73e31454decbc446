/*
 * Carries summary figures for one store: salesman count, store name, address and contact details,
 * creation time in two forms, and order counts split by kind, together with a list of per-member
 * rows holding the same kinds of counts. Every method is a plain getter or setter. The store
 * totals are stored, not summed from the rows, so nothing keeps them in step when either side
 * changes.
 */
package cn.com.gallelia.carfinance.module;

import java.util.List;

/**
 * Unlike CarDetail this class does not implement Serializable, so it cannot be passed where Java
 * serialization of the object is required.
 */
public class ChannelDetailBean {

    private int sumSalesman;
    private String storeName;
    private String addrDetail;
    private String contactPhone;
    private String contactName;
    /**
     * timeCreate and timeCreateStr are independent fields; setting the long value does not
     * reformat the string, and a caller that shows one must fill it itself.
     */
    private long timeCreate;
    private String timeCreateStr;
    /**
     * Store-level totals; for example three rows with sumOrderCount 2, 4 and 1 would add to 7, but
     * this field keeps whatever value was set, even if that is not 7.
     */
    private int sumOrderCount;
    private int sumTuokeCount;
    private int sumLongRentOrderCount;
    private int sumRentSaleOrderCount;
    /**
     * getStoreDetailList returns this same list, not a copy, and it is null until set.
     */
    private List<StoreDetailList> storeDetailList;

    public int getSumSalesman() {
        return sumSalesman;
    }

    public void setSumSalesman(int sumSalesman) {
        this.sumSalesman = sumSalesman;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public long getTimeCreate() {
        return timeCreate;
    }

    public void setTimeCreate(long timeCreate) {
        this.timeCreate = timeCreate;
    }

    public String getTimeCreateStr() {
        return timeCreateStr;
    }

    public void setTimeCreateStr(String timeCreateStr) {
        this.timeCreateStr = timeCreateStr;
    }

    public int getSumOrderCount() {
        return sumOrderCount;
    }

    public void setSumOrderCount(int sumOrderCount) {
        this.sumOrderCount = sumOrderCount;
    }

    public int getSumTuokeCount() {
        return sumTuokeCount;
    }

    public void setSumTuokeCount(int sumTuokeCount) {
        this.sumTuokeCount = sumTuokeCount;
    }

    public int getSumLongRentOrderCount() {
        return sumLongRentOrderCount;
    }

    public void setSumLongRentOrderCount(int sumLongRentOrderCount) {
        this.sumLongRentOrderCount = sumLongRentOrderCount;
    }

    public int getSumRentSaleOrderCount() {
        return sumRentSaleOrderCount;
    }

    public void setSumRentSaleOrderCount(int sumRentSaleOrderCount) {
        this.sumRentSaleOrderCount = sumRentSaleOrderCount;
    }

    public List<StoreDetailList> getStoreDetailList() {
        return storeDetailList;
    }

    public void setStoreDetailList(List<StoreDetailList> storeDetailList) {
        this.storeDetailList = storeDetailList;
    }

    /**
     * Non-static inner class, so each row holds a reference to its enclosing ChannelDetailBean and
     * is created through one, as in bean.new StoreDetailList().
     */
    public class StoreDetailList {

        private String memberNo;
        private String nickname;
        private String phone;
        /**
         * Named tuokeCount here but sumTuokeCount on the outer class; code that matches rows to
         * store totals must use both names as they stand.
         */
        private int tuokeCount;
        private int sumLongRentOrderCount;
        private int sumRentSaleOrderCount;
        private int sumOrderCount;
        /**
         * Text label kept as given; no code maps it to a fixed set of values.
         */
        private String salesmanTypeName;

        public String getSalesmanTypeName() {
            return salesmanTypeName;
        }

        public void setSalesmanTypeName(String salesmanTypeName) {
            this.salesmanTypeName = salesmanTypeName;
        }

        public int getSumLongRentOrderCount() {
            return sumLongRentOrderCount;
        }

        public void setSumLongRentOrderCount(int sumLongRentOrderCount) {
            this.sumLongRentOrderCount = sumLongRentOrderCount;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getSumRentSaleOrderCount() {
            return sumRentSaleOrderCount;
        }

        public void setSumRentSaleOrderCount(int sumRentSaleOrderCount) {
            this.sumRentSaleOrderCount = sumRentSaleOrderCount;
        }

        public int getTuokeCount() {
            return tuokeCount;
        }

        public void setTuokeCount(int tuokeCount) {
            this.tuokeCount = tuokeCount;
        }

        public int getSumOrderCount() {
            return sumOrderCount;
        }

        public void setSumOrderCount(int sumOrderCount) {
            this.sumOrderCount = sumOrderCount;
        }

        public String getMemberNo() {
            return memberNo;
        }

        public void setMemberNo(String memberNo) {
            this.memberNo = memberNo;
        }
    }
}
