package com.jalrevio.global.shaogood.entity;

/** A region read from the city assets; grade "province", "city" or "area". */
public class ShaogoodCityParentEntity {
    private String name;
    private String grade;
    private String letter;

    public String getName() {
        return name;
    }

    public String getGrade() {
        return grade;
    }

    public String getLetter() {
        return letter;
    }
}
