/*
 * Holds one store phone string, serializable, read and written unchanged through its getter and
 * setter.
 */
package cn.com.gallelia.carfinance.module;

import java.io.Serializable;

public class ConsultBean implements Serializable{

    private String storePhone;

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

}
