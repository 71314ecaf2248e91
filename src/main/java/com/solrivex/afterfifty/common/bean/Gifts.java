package com.solrivex.afterfifty.common.bean;

import java.util.List;

/**
 * The gift list, grouped in categories.
 */
public class Gifts {

    private List<Category> categorys;

    public List<Category> getCategorys() {
        return categorys;
    }

    public static class Category {

        private List<Gift> gifts;

        public List<Gift> getGifts() {
            return gifts;
        }

        /**
         * A gift; price is in coins, and a smaller sort is shown first.
         */
        public static class Gift {
            private String id;
            private String name;
            private String imgUrl;
            private int price;
            private int sort;
            /**
             * Set by the gift grid for the gift the user picked.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getSort() {
                return sort;
            }

            public boolean getSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
