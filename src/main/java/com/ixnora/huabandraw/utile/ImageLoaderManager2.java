/*
 * Supplies the picture catalogue for a tabbed picker. It holds ten static category lists of
 * MainCategoryInfo entries, a list of tab descriptors, and a lookup from a tab type to its
 * entries. The category lists are built once, when the class is initialised. getTianseListByTab
 * returns those same list instances for the category tabs. For the "全部" tab, and for any unknown
 * type, it returns a new list that getAllTianseList assembles on every call. getTianseTabBean and
 * getTianseListByTab are linked only through the TianseTabBean type constants, so each tab created
 * in one needs a matching case in the other. No call order is required, because every method is
 * static.
 */
package com.ixnora.huabandraw.utile;

import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.bean.MainCategoryInfo;
import com.ixnora.huabandraw.bean.TianseTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members and needs no instance. Its state is the ten static lists, which are
 * filled during class initialisation and are never reassigned or modified by any code in this
 * class.
 */
public class ImageLoaderManager2 {

    /**
     * Each list uses double-brace initialisation: an anonymous ArrayList subclass whose instance
     * initializer calls add in source order, so a list's positions match the order of the lines.
     * In every list, every entry passes the same title string "鸭舌帽" and 0 as the third argument;
     * entries differ only in their drawable ids. This list has 19 entries, and the first four also
     * pass a fifth drawable id. In every list, entries with a fifth id come before those without
     * one.
     */
    private static List<MainCategoryInfo> People_tianse = new ArrayList<MainCategoryInfo>() {{
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_01, 0, R.drawable.xiangao_new_sv_01_fs, R.drawable.color_new_sv_01));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_02, 0, R.drawable.xiangao_new_sv_02_fs, R.drawable.color_new_sv_02));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_03, 0, R.drawable.xiangao_new_sv_03_fs, R.drawable.color_new_sv_03));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_04, 0, R.drawable.xiangao_new_sv_04_fs, R.drawable.color_new_sv_04));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_2, 0, R.drawable.xiangao_new_sv_2_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_3, 0, R.drawable.xiangao_new_sv_3_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_4, 0, R.drawable.xiangao_new_sv_4_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_5, 0, R.drawable.xiangao_new_sv_5_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_6, 0, R.drawable.xiangao_new_sv_6_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_7, 0, R.drawable.xiangao_new_sv_7_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_8, 0, R.drawable.xiangao_new_sv_8_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_9, 0, R.drawable.xiangao_new_sv_9_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_10, 0, R.drawable.xiangao_new_sv_10_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_11, 0, R.drawable.xiangao_new_sv_11_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_12, 0, R.drawable.xiangao_new_sv_12_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_13, 0, R.drawable.xiangao_new_sv_13_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sn_1, 0, R.drawable.xiangao_new_sn_1_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sn_2, 0, R.drawable.xiangao_new_sn_2_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sn_3, 0, R.drawable.xiangao_new_sn_3_fs));
    }};

    /**
     * Returned for TYPE_YF. It has 27 entries, yf_1 to yf_27 in numeric order, all with four
     * arguments. getAllTianseList repeats all of them in the same order, so a new entry added here
     * must be added there as well to appear in the combined list.
     */
    private static List<MainCategoryInfo> Yifu_tianse = new ArrayList<MainCategoryInfo>() {{
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_1, 0, R.drawable.xiangao_new_yf_1_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_2, 0, R.drawable.xiangao_new_yf_2_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_3, 0, R.drawable.xiangao_new_yf_3_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_4, 0, R.drawable.xiangao_new_yf_4_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_5, 0, R.drawable.xiangao_new_yf_5_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_6, 0, R.drawable.xiangao_new_yf_6_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_7, 0, R.drawable.xiangao_new_yf_7_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_8, 0, R.drawable.xiangao_new_yf_8_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_9, 0, R.drawable.xiangao_new_yf_9_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_10, 0, R.drawable.xiangao_new_yf_10_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_11, 0, R.drawable.xiangao_new_yf_11_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_12, 0, R.drawable.xiangao_new_yf_12_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_13, 0, R.drawable.xiangao_new_yf_13_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_14, 0, R.drawable.xiangao_new_yf_14_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_15, 0, R.drawable.xiangao_new_yf_15_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_16, 0, R.drawable.xiangao_new_yf_16_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_17, 0, R.drawable.xiangao_new_yf_17_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_18, 0, R.drawable.xiangao_new_yf_18_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_19, 0, R.drawable.xiangao_new_yf_19_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_20, 0, R.drawable.xiangao_new_yf_20_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_21, 0, R.drawable.xiangao_new_yf_21_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_22, 0, R.drawable.xiangao_new_yf_22_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_23, 0, R.drawable.xiangao_new_yf_23_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_24, 0, R.drawable.xiangao_new_yf_24_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_25, 0, R.drawable.xiangao_new_yf_25_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_26, 0, R.drawable.xiangao_new_yf_26_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_27, 0, R.drawable.xiangao_new_yf_27_fs));
    }};

    /**
     * Returned for TYPE_JQR. It has 8 four-argument entries, jqr_1 to jqr_8, and the combined list
     * repeats each of them in the same order.
     */
    private static List<MainCategoryInfo> Jqiren_tianse = new ArrayList<MainCategoryInfo>() {{
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_jqr_1, 0, R.drawable.xiangao_new_jqr_1_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_jqr_2, 0, R.drawable.xiangao_new_jqr_2_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_jqr_3, 0, R.drawable.xiangao_new_jqr_3_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_jqr_4, 0, R.drawable.xiangao_new_jqr_4_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_jqr_5, 0, R.drawable.xiangao_new_jqr_5_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_jqr_6, 0, R.drawable.xiangao_new_jqr_6_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_jqr_7, 0, R.drawable.xiangao_new_jqr_7_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_jqr_8, 0, R.drawable.xiangao_new_jqr_8_fs));
    }};

    /**
     * Returned for TYPE_CB. It has 9 entries, and the five with a fifth id come in the order cb_3,
     * cb_8, cb_5, cb_6, cb_7, which is the order this tab returns them. Of those five, only cb_3
     * and cb_8 are also listed in getAllTianseList. Every four-argument entry here does appear
     * there.
     */
    private static List<MainCategoryInfo> CB_tianse = new ArrayList<MainCategoryInfo>() {{
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_cb_3, 0, R.drawable.xiangao_new_cb_3_fs,R.drawable.color_xiangao_new_cb_3));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_cb_8, 0, R.drawable.xiangao_new_cb_8_fs,R.drawable.color_xiangao_new_cb_8));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_cb_5, 0, R.drawable.xiangao_new_cb_5_fs,R.drawable.color_xiangao_new_cb_5));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_cb_6, 0, R.drawable.xiangao_new_cb_6_fs,R.drawable.color_xiangao_new_cb_6));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_cb_7, 0, R.drawable.xiangao_new_cb_7_fs,R.drawable.color_xiangao_new_cb_7));


        // The four-argument entries. xiangao12 belongs to this list and also appears once in the
        // combined list, after xiangao11.
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_cb_1, 0, R.drawable.xiangao_new_cb_1_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_cb_2, 0, R.drawable.xiangao_new_cb_2_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_cb_4, 0, R.drawable.xiangao_new_cb_4_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao12, 0, R.drawable.xiangao12_fs));
    }};

    /**
     * Returned for TYPE_FD. It has 10 entries; fd_8 and fd_9 carry a fifth id and come first. Both
     * are among the five-argument entries at the head of the combined list.
     */
    private static List<MainCategoryInfo> Fd_tianse = new ArrayList<MainCategoryInfo>() {{
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_8, 0, R.drawable.xiangao_new_fd_8_fs,R.drawable.color_xiangao_new_fd_8));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_9, 0, R.drawable.xiangao_new_fd_9_fs,R.drawable.color_xiangao_new_fd_9));
        // fd_1 to fd_7 appear in the combined list in this same order. xiangao60, the last entry
        // here, sits near the end of that list.
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_1, 0, R.drawable.xiangao_new_fd_1_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_2, 0, R.drawable.xiangao_new_fd_2_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_3, 0, R.drawable.xiangao_new_fd_3_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_4, 0, R.drawable.xiangao_new_fd_4_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_5, 0, R.drawable.xiangao_new_fd_5_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_6, 0, R.drawable.xiangao_new_fd_6_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_7, 0, R.drawable.xiangao_new_fd_7_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao60, 0, R.drawable.xiangao60_fs));
    }};

    /**
     * Returned for TYPE_EGG. It has 16 entries, and only xiangao16 carries a fifth id. The
     * numbered drawables are not in ascending order (18, 2, 3, 8, 9, 6, 24 and so on), and the tab
     * returns them in exactly this order.
     */
    private static List<MainCategoryInfo> Egg_tianse = new ArrayList<MainCategoryInfo>() {{
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao16, 0, R.drawable.xiangao16_fs,R.drawable.color_xiangao16));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao18, 0, R.drawable.xiangao18_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao2, 0, R.drawable.xiangao2_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao3, 0, R.drawable.xiangao3_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao8, 0, R.drawable.xiangao8_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao9, 0, R.drawable.xiangao9_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao6, 0, R.drawable.xiangao6_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao24, 0, R.drawable.xiangao24_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao25, 0, R.drawable.xiangao25_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao26, 0, R.drawable.xiangao26_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao27, 0, R.drawable.xiangao27_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao28, 0, R.drawable.xiangao28_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao29, 0, R.drawable.xiangao29_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao31, 0, R.drawable.xiangao31_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao32, 0, R.drawable.xiangao32_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao33, 0, R.drawable.xiangao33_fs));
    }};

    /**
     * Returned for TYPE_PLANT. It has 20 entries; zw_1 and zw_2 carry a fifth id, but only zw_2 is
     * also listed in getAllTianseList. The other 18 entries all appear there, scattered among
     * entries from other categories.
     */
    private static List<MainCategoryInfo> plant_tianse = new ArrayList<MainCategoryInfo>() {{
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_zw_1, 0, R.drawable.xiangao_new_zw_1_fs,R.drawable.color_xiangao_new_zw_1));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_zw_2, 0, R.drawable.xiangao_new_zw_2_fs,R.drawable.color_xiangao_new_zw_2));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao19, 0, R.drawable.xiangao19_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao4, 0, R.drawable.xiangao4_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao5, 0, R.drawable.xiangao5_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao7, 0, R.drawable.xiangao7_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao10, 0, R.drawable.xiangao10_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao11, 0, R.drawable.xiangao11_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao43, 0, R.drawable.xiangao43_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao21, 0, R.drawable.xiangao21_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao22, 0, R.drawable.xiangao22_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao36, 0, R.drawable.xiangao36_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao23, 0, R.drawable.xiangao23_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao49, 0, R.drawable.xiangao49_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao30, 0, R.drawable.xiangao30_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao44, 0, R.drawable.xiangao44_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao57, 0, R.drawable.xiangao57_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao58, 0, R.drawable.xiangao58_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao62, 0, R.drawable.xiangao62_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao63, 0, R.drawable.xiangao63_fs));
    }};

    /**
     * Returned for TYPE_FOOD. It has 8 four-argument entries, each of which also appears in the
     * combined list, in a different relative order.
     */
    private static List<MainCategoryInfo> food_tianse = new ArrayList<MainCategoryInfo>() {{
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao50, 0, R.drawable.xiangao50_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao34, 0, R.drawable.xiangao34_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao46, 0, R.drawable.xiangao46_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao48, 0, R.drawable.xiangao48_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao52, 0, R.drawable.xiangao52_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao53, 0, R.drawable.xiangao53_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao61, 0, R.drawable.xiangao61_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao55, 0, R.drawable.xiangao55_fs));
    }};

    /**
     * Returned for TYPE_ANIMAL. It has 15 entries: dw_1 to dw_9 with a fifth id, then six with
     * four arguments. Of the first nine, only dw_7 and dw_8 are also listed in getAllTianseList.
     */
    private static List<MainCategoryInfo> animal_tianse = new ArrayList<MainCategoryInfo>() {{
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_dw_1, 0, R.drawable.xiangao_dw_1_fs,R.drawable.color_xiangao_dw_1));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_dw_2, 0, R.drawable.xiangao_dw_2_fs,R.drawable.color_xiangao_dw_2));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_dw_3, 0, R.drawable.xiangao_dw_3_fs,R.drawable.color_xiangao_dw_3));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_dw_4, 0, R.drawable.xiangao_dw_4_fs,R.drawable.color_xiangao_dw_4));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_dw_5, 0, R.drawable.xiangao_dw_5_fs,R.drawable.color_xiangao_dw_5));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_dw_6, 0, R.drawable.xiangao_dw_6_fs,R.drawable.color_xiangao_dw_6));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_dw_7, 0, R.drawable.xiangao_dw_7_fs,R.drawable.color_xiangao_dw_7));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_dw_8, 0, R.drawable.xiangao_dw_8_fs,R.drawable.color_xiangao_dw_8));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_dw_9, 0, R.drawable.xiangao_dw_9_fs,R.drawable.color_xiangao_dw_9));

        // All six four-argument entries here also appear in the combined list, starting with
        // xiangao17, which opens its four-argument part.
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao17, 0, R.drawable.xiangao17_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao38, 0, R.drawable.xiangao38_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao39, 0, R.drawable.xiangao39_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao40, 0, R.drawable.xiangao40_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao45, 0, R.drawable.xiangao45_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao51, 0, R.drawable.xiangao51_fs));
    }};

    /**
     * Returned for TYPE_OTHER. It has 10 four-argument entries, and each also appears in the
     * combined list.
     */
    private static List<MainCategoryInfo> other_tianse = new ArrayList<MainCategoryInfo>() {{
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao41, 0, R.drawable.xiangao41_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao42, 0, R.drawable.xiangao42_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao20, 0, R.drawable.xiangao20_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao37, 0, R.drawable.xiangao37_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao35, 0, R.drawable.xiangao35_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao47, 0, R.drawable.xiangao47_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao54, 0, R.drawable.xiangao54_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao56, 0, R.drawable.xiangao56_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao59, 0, R.drawable.xiangao59_fs));
        add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao64, 0, R.drawable.xiangao64_fs));
    }};

    // 获取全部颜色数据（用于"全部"分类）
    public static ArrayList<MainCategoryInfo> getAllTianseList() {
        // Each call builds a new ArrayList and 132 new MainCategoryInfo objects; it does not
        // concatenate the ten static lists. The caller owns the result and can change it without
        // affecting other callers. Because the entries are listed separately here, the result is
        // not the union of the categories. It contains xiangao1, which no category list holds, and
        // leaves out 11 of the 23 five-argument category entries, such as dw_1 and cb_5. Every
        // four-argument entry of every category appears here exactly once.
        ArrayList<MainCategoryInfo> allList = new ArrayList<MainCategoryInfo>();
        // 添加各个分类的数据
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_01, 0, R.drawable.xiangao_new_sv_01_fs,R.drawable.color_new_sv_01));
        // The first twelve entries, starting with sv_01 just above, are the five-argument ones.
        // They mix the people, animal, flying-saucer, castle, plant and egg categories in a fixed
        // order that differs from any category list.
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_dw_7, 0, R.drawable.xiangao_dw_7_fs,R.drawable.color_xiangao_dw_7));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_dw_8, 0, R.drawable.xiangao_dw_8_fs,R.drawable.color_xiangao_dw_8));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_04, 0, R.drawable.xiangao_new_sv_04_fs,R.drawable.color_new_sv_04));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_8, 0, R.drawable.xiangao_new_fd_8_fs,R.drawable.color_xiangao_new_fd_8));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_cb_8, 0, R.drawable.xiangao_new_cb_8_fs,R.drawable.color_xiangao_new_cb_8));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_zw_2, 0, R.drawable.xiangao_new_zw_2_fs,R.drawable.color_xiangao_new_zw_2));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_cb_3, 0, R.drawable.xiangao_new_cb_3_fs,R.drawable.color_xiangao_new_cb_3));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao16, 0, R.drawable.xiangao16_fs,R.drawable.color_xiangao16));

        // The last five-argument batch is sv_02, sv_03 and fd_9. From here to the end, no entry
        // passes a fifth id, so the result is 12 five-argument entries followed by 120
        // four-argument ones.
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_02, 0, R.drawable.xiangao_new_sv_02_fs,R.drawable.color_new_sv_02));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_03, 0, R.drawable.xiangao_new_sv_03_fs,R.drawable.color_new_sv_03));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_9, 0, R.drawable.xiangao_new_fd_9_fs,R.drawable.color_xiangao_new_fd_9));
        
        // The four-argument part opens with single items from different categories: xiangao17 from
        // the animal list, xiangao18 from the egg list and xiangao19 from the plant list.
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao17, 0, R.drawable.xiangao17_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao18, 0, R.drawable.xiangao18_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao19, 0, R.drawable.xiangao19_fs));
        // xiangao1 is in none of the ten static lists. Among the lookups in this class, it is
        // returned only through this method, that is, for TYPE_ALL or an unmatched type.
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao1, 0, R.drawable.xiangao1_fs));
        // sv_2 to sv_13, followed by sn_1 to sn_3, repeat the four-argument part of People_tianse
        // in its exact order.
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_2, 0, R.drawable.xiangao_new_sv_2_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_3, 0, R.drawable.xiangao_new_sv_3_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_4, 0, R.drawable.xiangao_new_sv_4_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_5, 0, R.drawable.xiangao_new_sv_5_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_6, 0, R.drawable.xiangao_new_sv_6_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_7, 0, R.drawable.xiangao_new_sv_7_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_8, 0, R.drawable.xiangao_new_sv_8_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_9, 0, R.drawable.xiangao_new_sv_9_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_10, 0, R.drawable.xiangao_new_sv_10_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_11, 0, R.drawable.xiangao_new_sv_11_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_12, 0, R.drawable.xiangao_new_sv_12_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sv_13, 0, R.drawable.xiangao_new_sv_13_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sn_1, 0, R.drawable.xiangao_new_sn_1_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sn_2, 0, R.drawable.xiangao_new_sn_2_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_sn_3, 0, R.drawable.xiangao_new_sn_3_fs));

        // Castle entries cb_1, cb_2 and cb_4. xiangao12, from the same category list, comes much
        // later, after xiangao11.
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_cb_1, 0, R.drawable.xiangao_new_cb_1_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_cb_2, 0, R.drawable.xiangao_new_cb_2_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_cb_4, 0, R.drawable.xiangao_new_cb_4_fs));

        // fd_1 to fd_7 in the same order as in Fd_tianse.
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_1, 0, R.drawable.xiangao_new_fd_1_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_2, 0, R.drawable.xiangao_new_fd_2_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_3, 0, R.drawable.xiangao_new_fd_3_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_4, 0, R.drawable.xiangao_new_fd_4_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_5, 0, R.drawable.xiangao_new_fd_5_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_6, 0, R.drawable.xiangao_new_fd_6_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_fd_7, 0, R.drawable.xiangao_new_fd_7_fs));

        // All eight Jqiren_tianse entries, in their order.
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_jqr_1, 0, R.drawable.xiangao_new_jqr_1_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_jqr_2, 0, R.drawable.xiangao_new_jqr_2_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_jqr_3, 0, R.drawable.xiangao_new_jqr_3_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_jqr_4, 0, R.drawable.xiangao_new_jqr_4_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_jqr_5, 0, R.drawable.xiangao_new_jqr_5_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_jqr_6, 0, R.drawable.xiangao_new_jqr_6_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_jqr_7, 0, R.drawable.xiangao_new_jqr_7_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_jqr_8, 0, R.drawable.xiangao_new_jqr_8_fs));

        // All 27 Yifu_tianse entries, in their order.
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_1, 0, R.drawable.xiangao_new_yf_1_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_2, 0, R.drawable.xiangao_new_yf_2_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_3, 0, R.drawable.xiangao_new_yf_3_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_4, 0, R.drawable.xiangao_new_yf_4_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_5, 0, R.drawable.xiangao_new_yf_5_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_6, 0, R.drawable.xiangao_new_yf_6_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_7, 0, R.drawable.xiangao_new_yf_7_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_8, 0, R.drawable.xiangao_new_yf_8_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_9, 0, R.drawable.xiangao_new_yf_9_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_10, 0, R.drawable.xiangao_new_yf_10_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_11, 0, R.drawable.xiangao_new_yf_11_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_12, 0, R.drawable.xiangao_new_yf_12_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_13, 0, R.drawable.xiangao_new_yf_13_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_14, 0, R.drawable.xiangao_new_yf_14_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_15, 0, R.drawable.xiangao_new_yf_15_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_16, 0, R.drawable.xiangao_new_yf_16_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_17, 0, R.drawable.xiangao_new_yf_17_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_18, 0, R.drawable.xiangao_new_yf_18_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_19, 0, R.drawable.xiangao_new_yf_19_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_20, 0, R.drawable.xiangao_new_yf_20_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_21, 0, R.drawable.xiangao_new_yf_21_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_22, 0, R.drawable.xiangao_new_yf_22_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_23, 0, R.drawable.xiangao_new_yf_23_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_24, 0, R.drawable.xiangao_new_yf_24_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_25, 0, R.drawable.xiangao_new_yf_25_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_26, 0, R.drawable.xiangao_new_yf_26_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao_new_yf_27, 0, R.drawable.xiangao_new_yf_27_fs));
        
        // From here on the numbered xiangao drawables run in roughly ascending order, with
        // categories interleaved. For example, xiangao41 and xiangao42 (other) and xiangao43
        // (plant) follow xiangao12, and xiangao50 sits between xiangao26 and xiangao27. This
        // position is the only order in which the all tab returns them.
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao2, 0, R.drawable.xiangao2_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao3, 0, R.drawable.xiangao3_fs));

        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao4, 0, R.drawable.xiangao4_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao5, 0, R.drawable.xiangao5_fs));

        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao7, 0, R.drawable.xiangao7_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao8, 0, R.drawable.xiangao8_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao9, 0, R.drawable.xiangao9_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao10, 0, R.drawable.xiangao10_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao11, 0, R.drawable.xiangao11_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao12, 0, R.drawable.xiangao12_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao41, 0, R.drawable.xiangao41_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao42, 0, R.drawable.xiangao42_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao43, 0, R.drawable.xiangao43_fs));
        
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao20, 0, R.drawable.xiangao20_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao21, 0, R.drawable.xiangao21_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao22, 0, R.drawable.xiangao22_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao36, 0, R.drawable.xiangao36_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao37, 0, R.drawable.xiangao37_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao23, 0, R.drawable.xiangao23_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao6, 0, R.drawable.xiangao6_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao24, 0, R.drawable.xiangao24_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao25, 0, R.drawable.xiangao25_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao26, 0, R.drawable.xiangao26_fs));
        // xiangao50 comes first in Food_tianse but appears here in the middle of the egg and plant
        // numbers. Moving it changes only the combined order, not the food tab.
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao50, 0, R.drawable.xiangao50_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao27, 0, R.drawable.xiangao27_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao28, 0, R.drawable.xiangao28_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao29, 0, R.drawable.xiangao29_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao49, 0, R.drawable.xiangao49_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao30, 0, R.drawable.xiangao30_fs));

        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao31, 0, R.drawable.xiangao31_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao32, 0, R.drawable.xiangao32_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao33, 0, R.drawable.xiangao33_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao34, 0, R.drawable.xiangao34_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao35, 0, R.drawable.xiangao35_fs));
        
        // The tail runs from xiangao38 to xiangao64 in ascending order and takes entries from the
        // animal, plant, food, other and flying-saucer lists. xiangao1, xiangao13 to xiangao15 and
        // xiangao37 are not in this run; xiangao37 already appears earlier.
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao38, 0, R.drawable.xiangao38_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao39, 0, R.drawable.xiangao39_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao40, 0, R.drawable.xiangao40_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao44, 0, R.drawable.xiangao44_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao45, 0, R.drawable.xiangao45_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao46, 0, R.drawable.xiangao46_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao47, 0, R.drawable.xiangao47_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao48, 0, R.drawable.xiangao48_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao51, 0, R.drawable.xiangao51_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao52, 0, R.drawable.xiangao52_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao53, 0, R.drawable.xiangao53_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao54, 0, R.drawable.xiangao54_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao55, 0, R.drawable.xiangao55_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao56, 0, R.drawable.xiangao56_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao57, 0, R.drawable.xiangao57_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao58, 0, R.drawable.xiangao58_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao59, 0, R.drawable.xiangao59_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao60, 0, R.drawable.xiangao60_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao61, 0, R.drawable.xiangao61_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao62, 0, R.drawable.xiangao62_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao63, 0, R.drawable.xiangao63_fs));
        allList.add(new MainCategoryInfo("鸭舌帽", R.drawable.xiangao64, 0, R.drawable.xiangao64_fs));


        // The result is never empty or null, and its size is fixed at 132 whatever the state of
        // the static lists.
        return allList;
    }

    /**
     * Builds a new list of eleven tab descriptors on each call, each pairing a label with a
     * TianseTabBean type constant. A tab's position in the list is separate from its type.
     * Reordering these lines changes the order of the returned list, but not what
     * getTianseListByTab returns for each type.
     */
    public static List<TianseTabBean> getTianseTabBean() {

        List<TianseTabBean> tianseTabBeanList = new ArrayList<TianseTabBean>();
        // TYPE_ALL comes first, so index 0 of the result is the tab whose lookup builds the
        // combined list anew each time.
        tianseTabBeanList.add(new TianseTabBean("全部", TianseTabBean.TYPE_ALL));
        tianseTabBeanList.add(new TianseTabBean("人物", TianseTabBean.TYPE_PEOPLE));
        tianseTabBeanList.add(new TianseTabBean("机器人", TianseTabBean.TYPE_JQR));
        tianseTabBeanList.add(new TianseTabBean("动物", TianseTabBean.TYPE_ANIMAL));
        tianseTabBeanList.add(new TianseTabBean("彩蛋", TianseTabBean.TYPE_EGG));
        tianseTabBeanList.add(new TianseTabBean("飞碟", TianseTabBean.TYPE_FD));
        tianseTabBeanList.add(new TianseTabBean("植物", TianseTabBean.TYPE_PLANT));
        tianseTabBeanList.add(new TianseTabBean("城堡", TianseTabBean.TYPE_CB));
        tianseTabBeanList.add(new TianseTabBean("食物", TianseTabBean.TYPE_FOOD));
        tianseTabBeanList.add(new TianseTabBean("衣服", TianseTabBean.TYPE_YF));
        tianseTabBeanList.add(new TianseTabBean("其他", TianseTabBean.TYPE_OTHER));
        // Each of the eleven types used here has a case in getTianseListByTab. A new tab type
        // added here without a matching case would silently receive the combined list from the
        // default path.
        return tianseTabBeanList;
    }

    /**
     * Maps a type constant to its entries. For the ten category types, it returns the static list
     * itself rather than a copy. An add, remove or sort made by a caller therefore persists for
     * later calls and for every other caller. Only TYPE_ALL and unmatched values produce a new
     * list. For example, getTianseListByTab(TianseTabBean.TYPE_EGG) returns Egg_tianse, with 16
     * entries, and returns the same object on every call.
     */
    public static List<MainCategoryInfo> getTianseListByTab(int tab){
        // Switch case labels must be distinct compile-time constants, so if two TianseTabBean type
        // constants shared a value, this switch would not compile. Every case returns directly, so
        // no case falls through to the next.
        switch (tab){
            // This branch and the fallback after the switch both call getAllTianseList, which
            // allocates 132 entries each time. Repeated lookups of the all tab therefore return
            // distinct lists with distinct entry objects.
            case TianseTabBean.TYPE_ALL:
                return getAllTianseList();
            case TianseTabBean.TYPE_PEOPLE:
                return People_tianse;
            case TianseTabBean.TYPE_CB:
                return CB_tianse;
            case TianseTabBean.TYPE_FD:
                return Fd_tianse;
            case TianseTabBean.TYPE_YF:
                return Yifu_tianse;
            case TianseTabBean.TYPE_JQR:
                return Jqiren_tianse;
            case TianseTabBean.TYPE_FOOD:
                return food_tianse;
            case TianseTabBean.TYPE_PLANT:
                return plant_tianse;
            case TianseTabBean.TYPE_OTHER:
                return other_tianse;
            case TianseTabBean.TYPE_EGG:
                return Egg_tianse;
            case TianseTabBean.TYPE_ANIMAL:
                return animal_tianse;
        }
        // Reached for any value that matches no case, including negative or otherwise unrecognised
        // numbers. The method therefore never returns null, and an unknown tab shows the same 132
        // entries as TYPE_ALL.
        return getAllTianseList();
    }
}
