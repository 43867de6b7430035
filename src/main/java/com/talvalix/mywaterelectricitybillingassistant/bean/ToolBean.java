/*
 * The tool groups read by Gson from a JSON object of the form {"data":[{"type":…,
 * "tools":[{"name":…, "url":…}]}]}. Fields are filled by name, and a missing key leaves its field
 * null.
 */
package com.talvalix.mywaterelectricitybillingassistant.bean;

import java.util.List;

/**
 * The tool groups of the tools tab, read from the asset tools.json.
 */
public class ToolBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String type;
        private List<Tools> tools;

        public String getType() {
            return type;
        }

        public List<Tools> getTools() {
            return tools;
        }

        public static class Tools {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
