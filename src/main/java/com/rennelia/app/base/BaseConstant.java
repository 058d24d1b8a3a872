/*
 * Holds colour constants in 0xAARRGGBB form, plus mutable static fields that screens share through
 * this class: search keyword, last located area, order data and product and warehouse lists.
 */
package com.rennelia.app.base;

import com.rennelia.app.bean.OrderFormItemsBean;
import com.rennelia.app.bean.ProductDetailBean;
import com.rennelia.app.bean.WareHouseBean;

import java.util.ArrayList;
import java.util.List;

public class BaseConstant {

    public static final int THEME_COLOR = 0xFFFF5700;
    public static final int WHITE_COLOR = 0xFFFFFFFF;
    public static final int GRAY_COLOR = 0xFFF5F5F5;
    public static final int BLACK = 0xFF000000;
    public static final int GRAY9 = 0xFF999999;

    public static final long TIMESTAMP_MARGIN = 0L;

    public static String imageUploadUrl = "";
    public static String lastLocateArea;
    public static String lastLocateAreaCode;
    public static OrderFormItemsBean mOrderFormItemsBean;
    public static List<String> orderTags;
    public static String searchKw = "";
    /**
     * The three lists start empty and are never null at startup, while orderTags and
     * mOrderFormItemsBean start as null.
     */
    public static List<ProductDetailBean> products = new ArrayList<>();
    public static List<ProductDetailBean> productSelects = new ArrayList<>();
    public static List<WareHouseBean> wareHouses = new ArrayList<>();
}
