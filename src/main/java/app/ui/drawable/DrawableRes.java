/*
 * Holds a flat table of named int values for drawables as public static final fields, read by name
 * with no methods or instance state. Most fields have a constant initializer, which makes each one
 * a compile-time constant copied into every class that refers to it. Seven fields are blank finals
 * filled in by the static initializer instead, so reads of those go through the field at run time
 * and first trigger initialization of this class. Values rise strictly in declaration order,
 * mostly by one per field, with gaps between some groups.
 */
package app.ui.drawable;

/**
 * Declared final so no subclass can add or shadow fields. Every member is static, so callers write
 * DrawableRes.name and never need an instance.
 */
public final class DrawableRes {
    /**
     * Each field with an initializer like this one is a constant variable, so javac copies its
     * number into every referencing class. Changing a value here does not reach callers until they
     * are recompiled too. Such fields may also serve as case labels in a switch.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_vector_test = 2131165275;
    /**
     * The first block has no gap: it runs one per line from 2131165190 at the first field to
     * 2131165285 at btn_radio_on_to_off_mtrl_animation, which is 96 values for 96 fields.
     */
    public static final int avd_hide_password = 2131165276;
    public static final int avd_show_password = 2131165277;
    public static final int btn_checkbox_checked_mtrl = 2131165278;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165279;
    public static final int btn_checkbox_unchecked_mtrl = 2131165280;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165281;
    public static final int btn_radio_off_mtrl = 2131165282;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165283;
    public static final int btn_radio_on_mtrl = 2131165284;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165285;
    /**
     * A blank final has no initializer, so the compiler requires the static block to assign it
     * exactly once; a missing or second assignment fails to compile. It is not a constant
     * variable, so it cannot be a switch case label, and readers fetch its value from the field at
     * run time.
     */
    public static final int design_bottom_navigation_item_background;
    /**
     * Numbering jumps by 20, from 2131165285 to 2131165306. The blank final above takes
     * 2131165305, so the order stays increasing.
     */
    public static final int design_fab_background = 2131165306;
    public static final int design_ic_visibility = 2131165307;
    public static final int design_ic_visibility_off = 2131165308;
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131165310;
    /**
     * The numbers jump here from 2131165310 to 2131165364, then to 2131165371 and 2131165376. No
     * field in this class holds the numbers in between.
     */
    public static final int ic_clock_black_24dp = 2131165364;
    public static final int ic_keyboard_black_24dp = 2131165371;
    public static final int ic_mtrl_checked_circle = 2131165376;
    public static final int ic_mtrl_chip_checked_black = 2131165377;
    public static final int ic_mtrl_chip_checked_circle = 2131165378;
    public static final int ic_mtrl_chip_close_circle = 2131165379;
    /**
     * Its value 2131165396 comes from the static block and lies between 2131165379 above and
     * 2131165397 below. Each blank final in this group fills the one missing number between its
     * neighbours in the same way.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 2131165397;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165399;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165400;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165401;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165402;
    public static final int mtrl_dialog_background = 2131165403;
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down = 2131165405;
    public static final int mtrl_ic_arrow_drop_up = 2131165406;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131165408;
    public static final int mtrl_popupmenu_background = 2131165409;
    public static final int mtrl_popupmenu_background_dark = 2131165410;
    public static final int mtrl_tabs_default_indicator = 2131165411;
    /**
     * This is the last blank final. Its 2131165412 closes the run from mtrl_dialog_background at
     * 2131165403 to notify_panel_notification_icon_bg at 2131165424 with no gap.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 2131165413;
    public static final int notification_bg = 2131165414;
    public static final int notification_bg_low = 2131165415;
    public static final int notification_bg_low_normal = 2131165416;
    public static final int notification_bg_low_pressed = 2131165417;
    public static final int notification_bg_normal = 2131165418;
    public static final int notification_bg_normal_pressed = 2131165419;
    public static final int notification_icon_background = 2131165420;
    public static final int notification_template_icon_bg = 2131165421;
    public static final int notification_template_icon_low_bg = 2131165422;
    public static final int notification_tile_bg = 2131165423;
    public static final int notify_panel_notification_icon_bg = 2131165424;
    /**
     * The numbers jump from 2131165424 to 2131165432. The last three fields then run consecutively
     * to 2131165434, the highest value in the class.
     */
    public static final int test_custom_background = 2131165432;
    public static final int tooltip_frame_dark = 2131165433;
    public static final int tooltip_frame_light = 2131165434;

    // Assigned at class initialization rather than as compile-time constants
    static {
        // This block runs once, during class initialization. A read of any of the seven blank
        // finals triggers that initialization; reads of the constant-initialized fields are
        // inlined by the compiler and do not. Here 2131165305 fills the slot just below
        // design_fab_background at 2131165306.
        design_bottom_navigation_item_background = 2131165305;
        // 2131165309 sits between design_ic_visibility_off (2131165308) and
        // design_snackbar_background (2131165310). The compiler would not reject a duplicate
        // number, so uniqueness holds only by keeping each value in its slot.
        design_password_eye = 2131165309;
        material_ic_calendar_black_24dp = 2131165396;
        material_ic_edit_black_24dp = 2131165398;
        // 2131165404 fits between mtrl_dialog_background (2131165403) and mtrl_ic_arrow_drop_down
        // (2131165405). The order of assignments inside this block does not affect the result,
        // since each one writes a different field.
        mtrl_dropdown_arrow = 2131165404;
        mtrl_ic_cancel = 2131165407;
        // After this last assignment the block completes and all seven blank finals hold their
        // values. Final fields cannot be assigned again, so these values stay fixed for the life
        // of the class.
        navigation_empty_icon = 2131165412;
    }
}
