/*
 * Models a three-level name tree: this entity holds CityBean items, and each CityBean holds
 * ChildCityBean items. Each level orders its own items by getName() from ShaogoodCityParentEntity,
 * so a list at any level can be sorted.
 */
package com.jalrevio.global.shaogood.entity;

import android.support.annotation.NonNull;

import java.util.List;

public class ShaogoodCityEntity extends ShaogoodCityParentEntity implements Comparable<ShaogoodCityEntity> {
    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    @Override
    public int compareTo(@NonNull ShaogoodCityEntity cityEntity) {
        // Ordering comes only from the name. Entities with equal names compare as 0, and a null
        // name on this side throws NullPointerException.
        return this.getName().compareTo(cityEntity.getName());
    }


    public static class CityBean extends ShaogoodCityParentEntity implements Comparable<CityBean> {
        private List<ChildCityBean> area;

        public List<ChildCityBean> getArea() {
            return area;
        }

        public void setArea(List<ChildCityBean> area) {
            this.area = area;
        }

        @Override
        public int compareTo(@NonNull CityBean city) {
            // Uses the same name-only rule as the outer entity, applied to items within one city
            // list.
            return this.getName().compareTo(city.getName());
        }


        public static class ChildCityBean extends ShaogoodCityParentEntity implements Comparable<ChildCityBean> {
            @Override
            public int compareTo(@NonNull ChildCityBean cityBean) {
                // Uses the same name-only rule at the innermost level.
                return  this.getName().compareTo(cityBean.getName());
            }
        }
    }
}
