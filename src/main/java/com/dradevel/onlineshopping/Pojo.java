/*
 * Plain holder for strings parsed from server JSON, shared by several lists that each fill only
 * the fields they use. Products and shopping sites use id, img and name; slider entries use
 * img_slider and url_slider; coupon rows read name, detail and date. Fields that are never set
 * stay null.
 */
package com.dradevel.onlineshopping;

class Pojo {

    /**
     * These fields are package-private, so classes in the same package may read them directly as
     * well as through the getters.
     */
    String id, img, name, url, date, code, description, detail;

    public void set_id(String _id) {
        this.id = _id;
    }

    public void set_img(String _img) {
        this.img = _img;
    }

    public void set_name(String _name) {
        this.name = _name;
    }

    public String get_name() {
        return name;
    }

    public String get_img() {
        return img;
    }

    public String get_id() {
        return id;
    }

    public void set_url(String _url) {
        this.url = _url;
    }

    public String get_url() {
        return url;
    }

    public void set_code(String _code) {
        this.code = _code;
    }

    public void set_description(String _description) {
        this.description = _description;
    }

    public void set_date(String _date) {
        this.date = _date;
    }

    public void set_detail(String _detail) {
        this.detail = _detail;
    }

    public String get_detail() {
        return detail;
    }

    public String get_date() {
        return date;
    }

    public String get_description() {
        return description;
    }

    public String get_code() {
        return code;
    }

    /**
     * The slider fields are private and reachable only through their accessors.
     */
    private String img_slider;

    public void set_img_slider(String _img_slider) {
        this.img_slider = _img_slider;
    }

    public void set_url_slider(String _url_slider) {
        this.url_slider = _url_slider;
    }

    public String get_img_slider() {
        return img_slider;
    }

    public String get_url_slider() {
        return url_slider;
    }

    private String url_slider;

}
