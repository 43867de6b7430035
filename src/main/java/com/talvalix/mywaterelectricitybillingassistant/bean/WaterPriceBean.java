package com.talvalix.mywaterelectricitybillingassistant.bean;

import com.hfd.common.model.PublicData;

import java.util.List;

/**
 * The backend's reply to the water price list: residential and commercial prices in yuan per m³.
 */
public class WaterPriceBean extends PublicData {
    private List<WaterPrice> data;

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
