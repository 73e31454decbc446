/*
 * Describes one advertisement entry in a car model list: its name, display page, ranking, picture
 * and link, how a tap should jump, and optionally the car model the advert leads to with its
 * prices and labels. It implements no serialization interface and has no behaviour of its own;
 * every field is filled and read through its setter and getter, and unset fields read as null or
 * 0.
 */
package cn.com.gallelia.carfinance.module;

/**
 * 类描述：车模列表实体类
 */

public class MainCarListBean {

    /**
     * 广告名称
     */
    private String advertName;

    /**
     * 展示页面
     */
    private String pageDisplay;

    /**
     * 排序
     */
    private String ranking;

    /**
     * 广告地址
     */
    private String advertPicUrl;

    /**
     *跳转链接地址
     */
    private String linkUrl ;

    /**
     * 是否跳转
     */
    private String jumpType;

    /**
     * 跳转车模信息
     */
    private AdvertToCarModelVo advertToCarModelVo;

    /**
     *   跳转类型
     */
    private int linkType;
    /**
     * carModelId and carModelType sit beside the nested advertToCarModelVo, which has its own
     * carModelId; nothing in this class keeps the two ids equal, so a caller must choose which one
     * to read.
     */
    private String carModelId;
    private String carModelType;


    public String getAdvertName() {
        return advertName;
    }

    public void setAdvertName(String advertName) {
        this.advertName = advertName;
    }

    public String getPageDisplay() {
        return pageDisplay;
    }

    public void setPageDisplay(String pageDisplay) {
        this.pageDisplay = pageDisplay;
    }

    /**
     * ranking is a String, so sorting on it compares text unless the caller parses it first; as
     * text, "10" sorts before "9".
     */
    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getAdvertPicUrl() {
        return advertPicUrl;
    }

    public void setAdvertPicUrl(String advertPicUrl) {
        this.advertPicUrl = advertPicUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    /**
     * Returns null when no car model was attached, since the field has no initializer.
     */
    public AdvertToCarModelVo getAdvertToCarModelVo() {
        return advertToCarModelVo;
    }

    public void setAdvertToCarModelVo(AdvertToCarModelVo advertToCarModelVo) {
        this.advertToCarModelVo = advertToCarModelVo;
    }

    /**
     * linkType is an int while jumpType is a String; the two are separate fields and this class
     * does not derive one from the other.
     */
    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public String getCarModelType() {
        return carModelType;
    }

    public void setCarModelType(String carModelType) {
        this.carModelType = carModelType;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing MainCarListBean and must be
     * created through one, as in outer.new AdvertToCarModelVo(). It carries the target car model's
     * id, name, link, selection count, four prices as doubles, a proType int and two label
     * strings.
     */
    public class AdvertToCarModelVo {

        /**
         * 车模id
         */
        private String carModelId;

        /**
         * 车模名称
         */
        private String carModelName;

        /**
         * 车模链接
         */
        private String carModelUrl;

        /**
         * 车模选择数量
         */
        private int choiceNum;

        /**
         * 厂商指导价
         */
        private double vendorGuidePrice;

        /**
         *  市场价
         */
        private double marketPrice;

        /**
         * 首付款
         */
        private double paymentDown;

        /**
         * 每月租金
         */
        private double paymentMonth;

        /**
         * 车模能否继续分期
         */
        private int proType;


        /**
         * 左上角标签
         */
        private String leftLabel ;

        /**
         * 车模利益点标签
         */
        private String belowLabel;

        public String getCarModelId() {
            return carModelId;
        }

        public void setCarModelId(String carModelId) {
            this.carModelId = carModelId;
        }

        public String getCarModelName() {
            return carModelName;
        }

        public void setCarModelName(String carModelName) {
            this.carModelName = carModelName;
        }

        public int getProType() {
            return proType;
        }

        public void setProType(int proType) {
            this.proType = proType;
        }

        public String getCarModelUrl() {
            return carModelUrl;
        }

        public void setCarModelUrl(String carModelUrl) {
            this.carModelUrl = carModelUrl;
        }

        /**
         * choiceNum reads as 0 when it was never set, which cannot be told apart from a real count
         * of zero.
         */
        public int getChoiceNum() {
            return choiceNum;
        }

        public void setChoiceNum(int choiceNum) {
            this.choiceNum = choiceNum;
        }

        /**
         * The four prices are doubles, so 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3;
         * round before display or comparison.
         */
        public double getVendorGuidePrice() {
            return vendorGuidePrice;
        }

        public void setVendorGuidePrice(double vendorGuidePrice) {
            this.vendorGuidePrice = vendorGuidePrice;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public double getPaymentDown() {
            return paymentDown;
        }

        public void setPaymentDown(double paymentDown) {
            this.paymentDown = paymentDown;
        }

        public double getPaymentMonth() {
            return paymentMonth;
        }

        public void setPaymentMonth(double paymentMonth) {
            this.paymentMonth = paymentMonth;
        }

        /**
         * leftLabel and belowLabel are plain strings that read as null when unset, so check them
         * before display.
         */
        public String getLeftLabel() {
            return leftLabel;
        }

        public void setLeftLabel(String leftLabel) {
            this.leftLabel = leftLabel;
        }

        public String getBelowLabel() {
            return belowLabel;
        }

        public void setBelowLabel(String belowLabel) {
            this.belowLabel = belowLabel;
        }
    }
}
