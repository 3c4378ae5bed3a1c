/*
 * Gathers this module's resource ids into nested holder classes grouped by resource type, each
 * field copying the generated R field of the same name from this package. Every holder reads only
 * R, so no holder depends on another and field order has no effect. The lowercase holders id,
 * string and drawable carry further ids of the same R types as IdRes, StringRes and DrawableRes.
 * The outer class is final with a private constructor, so it only serves as a namespace.
 */
package com.quarovia.ipsmap;

/**
 * The map module's resource ids under the holder names its code uses; each holder reads the
 * generated R of this package.
 */
public final class AppResources {

    /**
     * View ids from R.id, listed in name order. Each field name must match its resource name
     * exactly. If a resource is removed or renamed in the XML, its line here stops compiling,
     * which shows the entries to update.
     */
    public static final class IdRes {
        /**
         * These static final ints are compile-time constants only when the R field is one.
         * Otherwise the value is read when IdRes is first initialized, and it cannot be used as a
         * switch case label.
         */
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_download = R.id.btn_download;
        public static final int btn_next = R.id.btn_next;
        public static final int cb_volume = R.id.cb_volume;
        public static final int cv_checkBox1 = R.id.cv_checkBox1;
        public static final int cv_checkBox2 = R.id.cv_checkBox2;
        public static final int cv_checkBox3 = R.id.cv_checkBox3;
        public static final int cv_checkBox4 = R.id.cv_checkBox4;
        public static final int et_name = R.id.et_name;
        public static final int et_search = R.id.et_search;
        public static final int flContent = R.id.flContent;
        public static final int iv = R.id.iv;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_close_find_car = R.id.iv_close_find_car;
        public static final int iv_elevator = R.id.iv_elevator;
        public static final int iv_escalator = R.id.iv_escalator;
        public static final int iv_search = R.id.iv_search;
        public static final int iv_share = R.id.iv_share;
        public static final int iv_stair = R.id.iv_stair;
        public static final int iv_type = R.id.iv_type;
        public static final int ll_close = R.id.ll_close;
        public static final int ll_elevator = R.id.ll_elevator;
        public static final int ll_escalator = R.id.ll_escalator;
        public static final int ll_find_car = R.id.ll_find_car;
        public static final int ll_finsh_find_car = R.id.ll_finsh_find_car;
        public static final int ll_line = R.id.ll_line;
        public static final int ll_multi_floor = R.id.ll_multi_floor;
        public static final int ll_nav = R.id.ll_nav;
        public static final int ll_nav_info = R.id.ll_nav_info;
        public static final int ll_root = R.id.ll_root;
        public static final int ll_stair = R.id.ll_stair;
        public static final int pinview = R.id.pinview;
        public static final int rc_rate = R.id.rc_rate;
        public static final int recyclerView = R.id.recyclerView;
        public static final int rl_root = R.id.rl_root;
        public static final int rl_start = R.id.rl_start;
        public static final int rl_target = R.id.rl_target;
        public static final int tagcontainerLayout = R.id.tagcontainerLayout;
        public static final int text_loadMoreListItem_end = R.id.text_loadMoreListItem_end;
        public static final int text_loadMoreListItem_error = R.id.text_loadMoreListItem_error;
        public static final int text_loadMoreListItem_loading = R.id.text_loadMoreListItem_loading;
        public static final int tv_building_id = R.id.tv_building_id;
        public static final int tv_cancle = R.id.tv_cancle;
        public static final int tv_car_floor = R.id.tv_car_floor;
        public static final int tv_car_resgion = R.id.tv_car_resgion;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_continue = R.id.tv_continue;
        public static final int tv_create = R.id.tv_create;
        public static final int tv_distance = R.id.tv_distance;
        public static final int tv_distance_time = R.id.tv_distance_time;
        public static final int tv_elevator = R.id.tv_elevator;
        public static final int tv_escalator = R.id.tv_escalator;
        public static final int tv_finish = R.id.tv_finish;
        public static final int tv_floor = R.id.tv_floor;
        public static final int tv_floor_name = R.id.tv_floor_name;
        public static final int tv_go = R.id.tv_go;
        public static final int tv_hint = R.id.tv_hint;
        public static final int tv_is_same_floor = R.id.tv_is_same_floor;
        public static final int tv_less_distance = R.id.tv_less_distance;
        public static final int tv_loc = R.id.tv_loc;
        public static final int tv_loc_share = R.id.tv_loc_share;
        public static final int tv_my_location_floor = R.id.tv_my_location_floor;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_navigation = R.id.tv_navigation;
        public static final int tv_people = R.id.tv_people;
        public static final int tv_price = R.id.tv_price;
        public static final int tv_region_name = R.id.tv_region_name;
        public static final int tv_send_my_loc = R.id.tv_send_my_loc;
        public static final int tv_simulation = R.id.tv_simulation;
        public static final int tv_stair = R.id.tv_stair;
        public static final int tv_start_building = R.id.tv_start_building;
        public static final int tv_start_floor = R.id.tv_start_floor;
        public static final int tv_start_name = R.id.tv_start_name;
        public static final int tv_start_region = R.id.tv_start_region;
        public static final int tv_stop = R.id.tv_stop;
        public static final int tv_stop_car_time = R.id.tv_stop_car_time;
        public static final int tv_target = R.id.tv_target;
        public static final int tv_target_building = R.id.tv_target_building;
        public static final int tv_target_floor = R.id.tv_target_floor;
        public static final int tv_target_name = R.id.tv_target_name;
        public static final int tv_target_region = R.id.tv_target_region;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_tofindcar = R.id.tv_tofindcar;
        public static final int tv_type = R.id.tv_type;
        public static final int tv_upload = R.id.tv_upload;
    }

    /**
     * String resource ids from R.string. The fields hold the int id, not the text; the text comes
     * from a lookup such as Context.getString.
     */
    public static final class StringRes {
        /**
         * Field names copy the resource names letter for letter. Renaming a resource means
         * changing both its R name and this field, or the line stops compiling.
         */
        public static final int ipsmap_arrive = R.string.ipsmap_arrive;
        public static final int ipsmap_car_location_2 = R.string.ipsmap_car_location_2;
        public static final int ipsmap_comment1 = R.string.ipsmap_comment1;
        public static final int ipsmap_comment2 = R.string.ipsmap_comment2;
        public static final int ipsmap_comment3 = R.string.ipsmap_comment3;
        public static final int ipsmap_comment4 = R.string.ipsmap_comment4;
        public static final int ipsmap_cost = R.string.ipsmap_cost;
        public static final int ipsmap_day = R.string.ipsmap_day;
        public static final int ipsmap_destination = R.string.ipsmap_destination;
        public static final int ipsmap_dilog_content = R.string.ipsmap_dilog_content;
        public static final int ipsmap_empty_content = R.string.ipsmap_empty_content;
        public static final int ipsmap_empty_search_content = R.string.ipsmap_empty_search_content;
        public static final int ipsmap_floor = R.string.ipsmap_floor;
        public static final int ipsmap_go_this = R.string.ipsmap_go_this;
        public static final int ipsmap_hour = R.string.ipsmap_hour;
        public static final int ipsmap_invalid_groupId = R.string.ipsmap_invalid_groupId;
        public static final int ipsmap_left = R.string.ipsmap_left;
        public static final int ipsmap_loc_share_people = R.string.ipsmap_loc_share_people;
        public static final int ipsmap_location_error = R.string.ipsmap_location_error;
        public static final int ipsmap_minues = R.string.ipsmap_minues;
        public static final int ipsmap_nav_click_start = R.string.ipsmap_nav_click_start;
        public static final int ipsmap_nav_pause = R.string.ipsmap_nav_pause;
        public static final int ipsmap_near = R.string.ipsmap_near;
        public static final int ipsmap_need_time = R.string.ipsmap_need_time;
        public static final int ipsmap_no_route = R.string.ipsmap_no_route;
        public static final int ipsmap_no_search_result = R.string.ipsmap_no_search_result;
        public static final int ipsmap_rerange = R.string.ipsmap_rerange;
        public static final int ipsmap_start_down_load = R.string.ipsmap_start_down_load;
        public static final int ipsmap_start_go = R.string.ipsmap_start_go;
        public static final int ipsmap_start_postion = R.string.ipsmap_start_postion;
        public static final int ipsmap_starting_point = R.string.ipsmap_starting_point;
        public static final int ipsmap_stop_car_time = R.string.ipsmap_stop_car_time;
        public static final int ipsmap_stop_car_timelong = R.string.ipsmap_stop_car_timelong;
        public static final int ipsmap_stop_service = R.string.ipsmap_stop_service;
        public static final int ipsmap_target = R.string.ipsmap_target;
        public static final int ipsmap_toast_restart_ble = R.string.ipsmap_toast_restart_ble;
        public static final int ipsmap_wrong_groupId = R.string.ipsmap_wrong_groupId;
        public static final int ipsmap_yue_hour = R.string.ipsmap_yue_hour;
    }

    /**
     * Color resource ids, not ARGB values. A color int comes from resolving the id, for example
     * with ContextCompat.getColor, and passing the id itself where a color is expected paints an
     * unrelated color.
     */
    public static final class ColorRes {
        public static final int ipsmap_blackTranslucent = R.color.ipsmap_blackTranslucent;
        public static final int ipsmap_colorPrimaryDark = R.color.ipsmap_colorPrimaryDark;
        public static final int ipsmap_tvGreen7 = R.color.ipsmap_tvGreen7;
        public static final int ipsmap_tvGrey = R.color.ipsmap_tvGrey;
        public static final int ipsmap_tvGrey3 = R.color.ipsmap_tvGrey3;
        public static final int ipsmap_tvGrey6 = R.color.ipsmap_tvGrey6;
        public static final int ipsmap_tvOrg1 = R.color.ipsmap_tvOrg1;
        public static final int ipsmap_white = R.color.ipsmap_white;
    }

    /**
     * Layout ids from R.layout. A PresenterActivity subclass returns a value of this kind from
     * getLayoutId, since onCreate passes it to setContentView.
     */
    public static final class LayoutRes {
        public static final int ipsmap_activity_search = R.layout.ipsmap_activity_search;
        public static final int ipsmap_dialog_loc_share2 = R.layout.ipsmap_dialog_loc_share2;
        public static final int ipsmap_dialog_loc_share_join = R.layout.ipsmap_dialog_loc_share_join;
        public static final int ipsmap_dialog_loc_share_name = R.layout.ipsmap_dialog_loc_share_name;
        public static final int ipsmap_dialog_nav_bottom = R.layout.ipsmap_dialog_nav_bottom;
        public static final int ipsmap_dialog_nav_finish_bottom = R.layout.ipsmap_dialog_nav_finish_bottom;
        public static final int ipsmap_dialog_nav_finish_top = R.layout.ipsmap_dialog_nav_finish_top;
        public static final int ipsmap_dialog_nav_pre_bottom = R.layout.ipsmap_dialog_nav_pre_bottom;
        public static final int ipsmap_find_car = R.layout.ipsmap_find_car;
        public static final int ipsmap_item_androidlsr = R.layout.ipsmap_item_androidlsr;
        public static final int ipsmap_item_load_more = R.layout.ipsmap_item_load_more;
        public static final int ipsmap_item_loc_share = R.layout.ipsmap_item_loc_share;
        public static final int ipsmap_item_region_icon = R.layout.ipsmap_item_region_icon;
        public static final int ipsmap_item_region_search = R.layout.ipsmap_item_region_search;
        public static final int ipsmap_item_region_tag = R.layout.ipsmap_item_region_tag;
    }

    /**
     * Drawable ids from R.drawable, to be resolved into a Drawable or set by id as an image or
     * background.
     */
    public static final class DrawableRes {
        public static final int ipsmap_border_black4 = R.drawable.ipsmap_border_black4;
        public static final int ipsmap_border_org4 = R.drawable.ipsmap_border_org4;
        public static final int ipsmap_elevator_disable = R.drawable.ipsmap_elevator_disable;
        public static final int ipsmap_elevator_enable = R.drawable.ipsmap_elevator_enable;
        public static final int ipsmap_escalator_disable = R.drawable.ipsmap_escalator_disable;
        public static final int ipsmap_escalator_enable = R.drawable.ipsmap_escalator_enable;
        public static final int ipsmap_loc_share_circle_blue = R.drawable.ipsmap_loc_share_circle_blue;
        public static final int ipsmap_loc_share_circle_grey = R.drawable.ipsmap_loc_share_circle_grey;
        public static final int ipsmap_loc_share_circle_yellow = R.drawable.ipsmap_loc_share_circle_yellow;
        public static final int ipsmap_stair_disable = R.drawable.ipsmap_stair_disable;
        public static final int ipsmap_stair_enable = R.drawable.ipsmap_stair_enable;
    }

    /**
     * Style ids from R.style, used wherever a theme or style resource id is expected.
     */
    public static final class StyleRes {
        public static final int IpsmapDialogBottom = R.style.IpsmapDialogBottom;
        public static final int IpsmapDialogCommon = R.style.IpsmapDialogCommon;
        public static final int IpsmapDialogDimEnabled = R.style.IpsmapDialogDimEnabled;
        public static final int IpsmapDialogTop = R.style.IpsmapDialogTop;
    }

    /**
     * A second holder for R.id entries. ll_my_loc appears only here, not in IdRes, so it is
     * reached as AppResources.id.ll_my_loc.
     */
    public static final class id {
        public static final int ll_my_loc = R.id.ll_my_loc;
    }

    /**
     * More R.string ids, none of them repeated in StringRes. Each id has to be reached through the
     * holder that declares it.
     */
    public static final class string {
        public static final int ipsmap_dialog_content_start = R.string.ipsmap_dialog_content_start;
        public static final int ipsmap_firend_lcoation = R.string.ipsmap_firend_lcoation;
        public static final int ipsmap_my_location = R.string.ipsmap_my_location;
        public static final int ipsmap_no = R.string.ipsmap_no;
        public static final int ipsmap_not_in_this_building = R.string.ipsmap_not_in_this_building;
        public static final int ipsmap_yes = R.string.ipsmap_yes;
        public static final int ipsmap_you_location = R.string.ipsmap_you_location;
    }

    /**
     * Two further R.drawable ids, kept apart from DrawableRes.
     */
    public static final class drawable {
        public static final int ipsmap_iv_findcar = R.drawable.ipsmap_iv_findcar;
        public static final int ipsmap_stop_car = R.drawable.ipsmap_stop_car;
    }

    /**
     * Private so that no instance of the outer class is ever made.
     */
    private AppResources() {
    }
}
