/*
 * Reads a process's name by pid from the Linux proc file system, and returns null when reading
 * fails.
 */
package cn.com.gallelia.carfinance.util;

import android.graphics.Point;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ProcessUtils
{


    private static int lastPid = 0;
    /**
     * 获取进程名
     * @param pid 进程id
     * @return 进程名，读取失败时返回null
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // Only the first line is read, so a cmdline that contains a newline is cut off there.
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim also removes the NUL bytes that end cmdline arguments, because they sort
                // below space.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, such as an unknown pid, falls through to the null return below.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private static final Point reusablePoint = new Point();

}
