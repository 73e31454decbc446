/*
 * Tree of startup lookup lists: provinces each holding their cities, car brands, body-style
 * options wrapped in DirectPurchase, and interior defect options. Every nested type is a static
 * read-only holder filled by field name, except InteriorDefect. InteriorDefect has public fields
 * that can be changed, and it can be written to a Parcel and read back.
 */
package cn.com.gallelia.carfinance.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Startup dictionary cached under "cache_bean": provinces and cities, car brands, body styles and
 * the interior defect options.
 */
public class ConfigBean {

    private List<Province> provinces;
    private List<CarBrandList> carBrandList;
    private DirectPurchase directPurchase;
    /**
     * Declared as ArrayList, the list type that Intent and Bundle take for Parcelable list extras.
     */
    private ArrayList<InteriorDefect> interiorDefect;

    public List<Province> getProvinces() {
        return provinces;
    }

    public List<CarBrandList> getCarBrandList() {
        return carBrandList;
    }

    public DirectPurchase getDirectPurchase() {
        return directPurchase;
    }

    public ArrayList<InteriorDefect> getInteriorDefect() {
        return interiorDefect;
    }

    public static class Province {
        private String name;
        private List<Citys> citys;

        public String getName() {
            return name;
        }

        public List<Citys> getCitys() {
            return citys;
        }
    }

    public static class Citys {
        private String cityName;
        private String cityCode;

        public String getCityName() {
            return cityName;
        }

        public String getCityCode() {
            return cityCode;
        }
    }

    public static class CarBrandList {
        private String brandName;
        private String carBrandId;

        public String getBrandName() {
            return brandName;
        }

        public String getCarBrandId() {
            return carBrandId;
        }
    }

    /**
     * Only wraps the styleModel list, so callers reach the options through
     * getDirectPurchase().getStyleModel() and must handle a null wrapper when the field is absent.
     */
    public static class DirectPurchase {
        private List<StyleModel> styleModel;

        public List<StyleModel> getStyleModel() {
            return styleModel;
        }
    }

    public static class StyleModel {
        private String value;
        private String dictId;

        public String getValue() {
            return value;
        }

        public String getDictId() {
            return dictId;
        }
    }

    /**
     * Interior defect option; enadle is the ticked state edited in DegreeScratchesActivity and
     * travels between screens as a Parcelable.
     */
    public static class InteriorDefect implements Parcelable {
        public String value;
        public boolean enadle;

        public InteriorDefect() {
        }

        /**
         * Reads value first, then one byte for enadle; any nonzero byte gives true.
         */
        protected InteriorDefect(Parcel in) {
            this.value = in.readString();
            this.enadle = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads.
            dest.writeString(this.value);
            // true is written as 1 and false as 0, so a ticked option goes out as 1 and comes back
            // as true.
            dest.writeByte(this.enadle ? (byte) 1 : (byte) 0);
        }

        /**
         * Parcelable requires this static CREATOR. It rebuilds each option through the Parcel
         * constructor, and newArray makes the typed array used when whole arrays are parcelled.
         */
        public static final Creator<InteriorDefect> CREATOR = new Creator<InteriorDefect>() {
            @Override
            public InteriorDefect createFromParcel(Parcel source) {
                return new InteriorDefect(source);
            }

            @Override
            public InteriorDefect[] newArray(int size) {
                return new InteriorDefect[size];
            }
        };
    }
}
