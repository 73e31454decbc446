/*
 * Holds one vehicle condition check and moves it between Android components as a Parcel. It
 * carries order and member identifiers, a list of external defect entries, internal check items,
 * mileage and oil readings, string lists of images, and a signature string. writeToParcel writes
 * the fields in one fixed sequence, and the protected Parcel constructor reads them back in
 * exactly that sequence; the nested defect type follows the same pattern for each list element.
 * CREATOR joins the two so the framework can rebuild the object, while the no-argument constructor
 * leaves every reference null and checkBizType at 0 for callers that fill it through setters.
 */
package cn.com.gallelia.carfinance.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：车况信息实体类
 */

public class ExternalInspectionBean implements Parcelable {

    private String memberNo;
    private String orderNo;
    /**
     * Each element is written and rebuilt through EexternalInspection.CREATOR, so the order of
     * defect entries survives a round trip through a Parcel.
     */
    private List<EexternalInspection> externalInspection;
    private List<String> internalInspection;
    private String mileage;
    private String oil;
    private String totalOil;
    private String remark;
    /**
     * oilImg and contractImg are sent with writeStringList, so every element must be a String; the
     * getters hand back the stored list itself, so caller changes show up here and in the next
     * parcel write.
     */
    private List<String> oilImg;
    private List<String> contractImg;
    private String contractNo;
    private String orderType;
    private String lesseeImg;
    private String time;
    private String currentUserNo;
    private String signatureImage;
    /**
     * 点检业务类型
     */
    private int checkBizType;

    public List<String> getContractImg() {
        return contractImg;
    }

    public void setContractImg(List<String> contractImg) {
        this.contractImg = contractImg;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public int getCheckBizType() {
        return checkBizType;
    }

    public void setCheckBizType(int checkBizType) {
        this.checkBizType = checkBizType;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<EexternalInspection> getExternalInspection() {
        return externalInspection;
    }

    public void setExternalInspection(List<EexternalInspection> externalInspection) {
        this.externalInspection = externalInspection;
    }

    public List<String> getInternalInspection() {
        return internalInspection;
    }

    public void setInternalInspection(List<String> internalInspection) {
        this.internalInspection = internalInspection;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getOil() {
        return oil;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public String getTotalOil() {
        return totalOil;
    }

    public void setTotalOil(String totalOil) {
        this.totalOil = totalOil;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getOilImg() {
        return oilImg;
    }

    public void setOilImg(List<String> oilImg) {
        this.oilImg = oilImg;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getLesseeImg() {
        return lesseeImg;
    }

    public void setLesseeImg(String lesseeImg) {
        this.lesseeImg = lesseeImg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCurrentUserNo() {
        return currentUserNo;
    }

    public void setCurrentUserNo(String currentUserNo) {
        this.currentUserNo = currentUserNo;
    }

    public String getSignatureImage() {
        return signatureImage;
    }

    public void setSignatureImage(String signatureImage) {
        this.signatureImage = signatureImage;
    }

    /**
     * Leaves every reference field null and checkBizType at 0; writeToParcel accepts these nulls,
     * so an unfilled bean can still be parcelled.
     */
    public ExternalInspectionBean() {
    }

    /**
     * One external defect entry: location name and image, defect type, and up to three defect
     * images. It implements Parcelable for travelling inside the outer bean's parcel, and
     * Serializable so it can also go through Java serialization on its own.
     */
    public static class EexternalInspection implements Parcelable, Serializable {
        private String defectLocationName;
        private String defectLocationImg;
        private String defectType;
        private String defectImgOne;
        private String defectImgTwo;
        /**
         * Starts as the empty string rather than null, but only for objects made by the
         * no-argument constructor; the Parcel constructor replaces it with whatever string was
         * written, which may be null.
         */
        private String defectImgThree = "";

        public EexternalInspection() {
        }


        public String getDefectLocationName() {
            return defectLocationName;
        }

        public void setDefectLocationName(String defectLocationName) {
            this.defectLocationName = defectLocationName;
        }

        public String getDefectLocationImg() {
            return defectLocationImg;
        }

        public void setDefectLocationImg(String defectLocationImg) {
            this.defectLocationImg = defectLocationImg;
        }

        public String getDefectType() {
            return defectType;
        }

        public void setDefectType(String defectType) {
            this.defectType = defectType;
        }

        public String getDefectImgOne() {
            return defectImgOne;
        }

        public void setDefectImgOne(String defectImgOne) {
            this.defectImgOne = defectImgOne;
        }

        public String getDefectImgTwo() {
            return defectImgTwo;
        }

        public void setDefectImgTwo(String defectImgTwo) {
            this.defectImgTwo = defectImgTwo;
        }

        public String getDefectImgThree() {
            return defectImgThree;
        }

        public void setDefectImgThree(String defectImgThree) {
            this.defectImgThree = defectImgThree;
        }

        /**
         * Returns 0 because the entry holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the six strings in declaration order and does not consult flags. The Parcel
         * constructor below must read them in this same order, so a new field has to go at the
         * same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.defectLocationName);
            dest.writeString(this.defectLocationImg);
            dest.writeString(this.defectType);
            dest.writeString(this.defectImgOne);
            dest.writeString(this.defectImgTwo);
            dest.writeString(this.defectImgThree);
        }

        /**
         * Reads the six strings back in the order writeToParcel wrote them; if the orders ever
         * differ, values land in the wrong fields without any error.
         */
        public EexternalInspection(Parcel in) {
            this.defectLocationName = in.readString();
            this.defectLocationImg = in.readString();
            this.defectType = in.readString();
            this.defectImgOne = in.readString();
            this.defectImgTwo = in.readString();
            this.defectImgThree = in.readString();
        }

        /**
         * The framework looks up this static field by the name CREATOR to rebuild entries, and the
         * outer bean passes it to createTypedArrayList.
         */
        public static final Creator<EexternalInspection> CREATOR = new Creator<EexternalInspection>() {
            @Override
            public EexternalInspection createFromParcel(Parcel source) {
                return new EexternalInspection(source);
            }

            // Only allocates the array; every slot stays null until filled.
            @Override
            public EexternalInspection[] newArray(int size) {
                return new EexternalInspection[size];
            }
        };
    }


    /**
     * Returns 0 for the same reason as the nested type: only strings, lists and an int are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seventeen values, one per field, in declaration order. Reordering, adding or removing
     * a write without the matching change in the Parcel constructor shifts every later value onto
     * the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.memberNo);
        dest.writeString(this.orderNo);
        // writeTypedList writes a count followed by each element through its own writeToParcel; a
        // null list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.externalInspection);
        dest.writeStringList(this.internalInspection);
        dest.writeString(this.mileage);
        dest.writeString(this.oil);
        dest.writeString(this.totalOil);
        dest.writeString(this.remark);
        dest.writeStringList(this.oilImg);
        dest.writeStringList(this.contractImg);
        dest.writeString(this.contractNo);
        dest.writeString(this.orderType);
        dest.writeString(this.lesseeImg);
        dest.writeString(this.time);
        dest.writeString(this.currentUserNo);
        dest.writeString(this.signatureImage);
        // checkBizType goes last as an int, so the constructor must read it last with readInt.
        dest.writeInt(this.checkBizType);
    }

    /**
     * Rebuilds the bean from a Parcel positioned at the start of this object's data, reading the
     * seventeen values in the exact order writeToParcel wrote them; it is protected so callers
     * normally go through CREATOR.
     */
    protected ExternalInspectionBean(Parcel in) {
        this.memberNo = in.readString();
        this.orderNo = in.readString();
        // Builds a new list, creating each defect entry through the nested CREATOR.
        this.externalInspection = in.createTypedArrayList(EexternalInspection.CREATOR);
        this.internalInspection = in.createStringArrayList();
        this.mileage = in.readString();
        this.oil = in.readString();
        this.totalOil = in.readString();
        this.remark = in.readString();
        this.oilImg = in.createStringArrayList();
        this.contractImg = in.createStringArrayList();
        this.contractNo = in.readString();
        this.orderType = in.readString();
        this.lesseeImg = in.readString();
        this.time = in.readString();
        this.currentUserNo = in.readString();
        this.signatureImage = in.readString();
        this.checkBizType = in.readInt();
    }

    /**
     * Entry point the framework uses to turn a Parcel back into this bean; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<ExternalInspectionBean> CREATOR = new Creator<ExternalInspectionBean>() {
        @Override
        public ExternalInspectionBean createFromParcel(Parcel source) {
            return new ExternalInspectionBean(source);
        }

        // Returns an array whose slots are all null.
        @Override
        public ExternalInspectionBean[] newArray(int size) {
            return new ExternalInspectionBean[size];
        }
    };
}
