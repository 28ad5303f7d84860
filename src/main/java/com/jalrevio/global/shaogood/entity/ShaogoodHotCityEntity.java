package com.jalrevio.global.shaogood.entity;

/** A hot city: name, its province, and key, the city name in the region tree. */
public class ShaogoodHotCityEntity {
    private String key;
    private String name;
    private String province;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }
}
