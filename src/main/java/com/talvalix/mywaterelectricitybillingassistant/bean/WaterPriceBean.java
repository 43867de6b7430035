package com.talvalix.mywaterelectricitybillingassistant.bean;

import java.util.List;

/**
 * The backend's reply to the water price list: residential and commercial prices in yuan per m³.
 */
public class WaterPriceBean {
    private int code;
    private String msg;
    private List<WaterPrice> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<WaterPrice> getData() {
        return data;
    }

    public static class WaterPrice {
        private String province;
        private double residentialWaterPrice;
        private double commercialWaterPrice;

        public String getProvince() {
            return province;
        }

        public double getResidentialWaterPrice() {
            return residentialWaterPrice;
        }

        public double getCommercialWaterPrice() {
            return commercialWaterPrice;
        }
    }
}
