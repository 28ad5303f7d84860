/*
 * Holds two URL strings, base_url and new_url, which are set and read on their own with no format
 * check or link between them.
 */
package com.jalrevio.global.shaogood.entity;

public class DomainUrlEntity {

    private String base_url;
    private String new_url;

    public String getBase_url() {
        return base_url;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public String getNew_url() {
        return new_url;
    }

    public void setNew_url(String new_url) {
        this.new_url = new_url;
    }
}
