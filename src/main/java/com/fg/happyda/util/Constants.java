/*
 * Holds app-wide constants: third-party keys, the icon and label resource ids for the home and
 * mine grids, and event names. The icon and text arrays are parallel, so index i of home_icon_list
 * goes with index i of home_text_list (ten entries each). The two mine arrays pair the same way
 * with five entries each, so adding an item means adding to both arrays.
 */
package com.fg.happyda.util;

import com.fg.happyda.R;

public class Constants {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    // 首页图标
    public static final int[] home_icon_list = {R.mipmap.ic_home_iv1, R.mipmap.ic_home_iv2, R.mipmap.ic_home_iv3,
            R.mipmap.ic_home_iv4, R.mipmap.ic_home_iv5, R.mipmap.ic_home_iv6, R.mipmap.ic_home_iv7, R.mipmap.ic_home_iv8,
            R.mipmap.ic_home_iv9, R.mipmap.ic_home_iv10};
    // 首页文字
    public static final int[] home_text_list = {R.string.new_order, R.string.yijianfangan, R.string.pingtaishuoming,
            R.string.shangjiaruzhu, R.string.huodonganli, R.string.fanganku, R.string.caixijianjie, R.string.yusuanbaojia,
            R.string.jiesuanfenqi, R.string.xuqiufabu};
    // 我的图标
    public static final int[] mine_icon_list = {R.mipmap.ic_mine_1, R.mipmap.ic_mine_2, R.mipmap.ic_mine_5,
            R.mipmap.ic_mine_7, R.mipmap.ic_mine_8};

    // 我的文字
    public static final int[] mine_text_list = {R.string.my_order, R.string.my_book, R.string.zhuanfafangan,
            R.string.wodeshoucang, R.string.wodetiyanka};
    // 高德地图id
    public static final String GD_MAP_ID = "YOUR_GD_MAP_ID";

    /**
     * Event names; each value equals its field name.
     */
    public interface Event {
        String EVENT_UPDATE_VIP = "EVENT_UPDATE_VIP";
        String EVENT_BUY_ONE_CLICK_SHARE = "EVENT_BUY_ONE_CLICK_SHARE";

    }

}
