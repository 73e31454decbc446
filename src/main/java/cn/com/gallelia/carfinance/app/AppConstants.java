/*
 * Shared constants: an image directory on external storage and enums that map between display
 * labels and server codes. The enums cover order status, order-list filters, payment types and
 * damage marks. Each lookup scans values() in order and falls back to an empty string or 0 when
 * nothing matches.
 */
package cn.com.gallelia.carfinance.app;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class AppConstants {
    /**
     * Built once when the class loads, and it ends with a separator so a file name can be appended
     * directly.
     */
    public final static String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "edu"
            + File.separator + "img"
            + File.separator;

    public enum OrderStatus{
        PREPAIR("草稿",0),
        WAIT_CONFIRM("待业务确认",1),
        WAIT_DEPOSIT("待付定金",2),
        CHECKING("审核中",3),
        WAIT_FIRSTPAY("待付清首款",4),
        WAIT_GIVECAR("待交车",5),
        USING("用车中",6),
        COMPLETE("已完成",7),
        BREAK_DOWN("已中止",8),
        UNCHECK("审核未通过",9),
        /**
         * The codes are not contiguous (98 and 99 follow 9), so a status cannot be found from its
         * ordinal; use getLabelByCode.
         */
        BACKOUT_APPLYING("撤单申请中",98),
        BACKOUT("已撤单",99);

        private String label;
        private int code;

        OrderStatus(String label, int code) {
            this.label = label;
            this.code = code;
        }

        /**
         * Example: getLabelByCode(6) returns "用车中", while an unlisted code such as 10 returns "".
         */
        public static String getLabelByCode(int code){
            for(OrderStatus status : values()){
                if(code == status.code){
                    return status.getLabel();
                }
            }
            return "";
        }

        public String getLabel() {
            return label;
        }

        public int getCode() {
            return code;
        }
    }

    public enum OrderFilter{
        /**
         * ALL holds an empty code; the other filters hold OrderStatus codes as strings, for
         * example WAITCAR "5" matches WAIT_GIVECAR 5.
         */
        ALL("全部",""),
        COMMIT("已提交","1"),
        WAITCAR("待交车","5"),
        USING("用车中","6"),
        COMPLETE("已完成","7");

        private String label;
        private String code;

        OrderFilter(String label, String code) {
            this.label = label;
            this.code = code;
        }

        public String getLabel() {
            return label;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * code and type are equal only for WECHAT, and the balance entries are shifted by one; getTypeByCode maps code
     * to type, for example 0 maps to 2.
     */
    public enum PayType{
        ALI(0, 2),
        WECHAT(1, 1),
        BALANCE(2, 3),
        ALI_BALANCE(3, 4),
        WECHAT_BALANCE(4, 5);

        private int code;
        private int type;

        PayType(int code, int type) {
            this.code = code;
            this.type = type;
        }

        public static int getTypeByCode(int code){
            for(PayType payType : values()){
                if(code == payType.code){
                    return payType.getType();
                }
            }
            // An unknown code returns 0, which is not the type of any entry.
            return 0;
        }

        public int getCode() {
            return code;
        }

        public int getType() {
            return type;
        }
    }

    public enum DamageType{
        HUA("1", "划"),
        QUE("2", "缺"),
        LIE("3", "裂"),
        AO("4", "凹"),
        TUO("5", "脱"),
        QI("6", "其");

        private String code;
        private String label;

        DamageType(String code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * A null or empty label returns "" before the loop; otherwise the match must be exact, for
         * example "凹" returns "4".
         */
        public static String getCodeByLabel(String label){
            if(TextUtils.isEmpty(label)){
                return "";
            }
            for(DamageType type : values()){
                if(label.equals(type.label)){
                    return type.code;
                }
            }
            return "";
        }
    }
}
