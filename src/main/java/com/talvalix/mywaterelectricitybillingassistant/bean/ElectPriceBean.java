package com.talvalix.mywaterelectricitybillingassistant.bean;

import com.hfd.common.model.PublicData;

import java.util.List;

/**
 * The backend's reply to the electricity price list: residential and commercial prices in yuan
 * per kWh.
 */
public class ElectPriceBean extends PublicData {
    private List<ElectPrice> data;

    public List<ElectPrice> getData() {
        return data;
    }

    public static class ElectPrice {
        private String province;
        private double residentialPrice;
        private double commercialPrice;

        public String getProvince() {
            return province;
        }

        public double getResidentialPrice() {
            return residentialPrice;
        }

        public double getCommercialPrice() {
            return commercialPrice;
        }
    }
}
