/*
 * Public fields: a city name, a count and car numbers; sum isn't tied to carNos.
 */
package cn.com.gallelia.carfinance.module;

import java.util.List;

public class StorageBean {
    public String cityName;
    public int sum;
    public List<String> carNos;
}
