// Stand-in for the Baidu location SDK (com.baidu.location), an outside service that reads the device's
// position: a plain stand-in that reports Android's last known position, only the members the app calls.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
