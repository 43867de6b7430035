/*
 * Holds one day's weather in the nested Data class. Every field is kept as the text it arrives in,
 * so a day's low and high are strings, not numbers.
 */
package com.talvalix.mywaterelectricitybillingassistant.bean;

/**
 * One day of the seven-day weather list.
 */
public class Weather7DayList {

    public static class Data {
        private String weather;
        private String lowest;
        private String highest;
        private String week;
        private String date;

        public String getWeather() {
            return weather;
        }

        public String getLowest() {
            return lowest;
        }

        public String getHighest() {
            return highest;
        }

        public String getWeek() {
            return week;
        }

        public String getDate() {
            return date;
        }
    }
}
