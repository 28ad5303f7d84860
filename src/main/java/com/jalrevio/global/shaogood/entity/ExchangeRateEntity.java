package com.jalrevio.global.shaogood.entity;

/** Rates as strings: w_tw_jp is CNY per 1 JPY, w_tw_us CNY per 1 USD. */
public class ExchangeRateEntity {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String w_tw_jp;
        private String w_tw_us;

        public String getW_tw_jp() {
            return w_tw_jp;
        }

        public String getW_tw_us() {
            return w_tw_us;
        }
    }
}
