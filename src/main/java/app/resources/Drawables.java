/*
 * Maps each named drawable to a public int constant read as Drawables.name, laid out like the
 * dimension constants: some fields are initialized inline, and forty-five are declared blank and
 * filled by the static block when the class is first initialized. Inline values become
 * compile-time constants copied into the classes that use them, whereas the blank ones are looked
 * up here at run time. The class declares no methods; callers only read its fields.
 */
package app.resources;

/**
 * Drawable resource ids.
 */
public final class Drawables {
    /**
     * Values rise strictly in declaration order with no repeats, and runs are broken by unused
     * numbers, such as the step from abc_vector_test at 2131165276 to btn_checkbox_checked_mtrl at
     * 2131165290 and the single skip from notification_bg_normal_pressed at 2131165417 to
     * notification_icon_background at 2131165419. Changing an inline value requires recompiling
     * every class that reads it, since they hold their own copy.
     */
    public static final int
            abc_ab_share_pack_mtrl_alpha,
            abc_action_bar_item_background_material = 2131165192,
            abc_btn_borderless_material,
            abc_btn_check_material,
            abc_btn_check_material_anim,
            abc_btn_check_to_on_mtrl_000 = 2131165196,
            abc_btn_check_to_on_mtrl_015 = 2131165197,
            abc_btn_colored_material,
            abc_btn_default_mtrl_shape,
            abc_btn_radio_material,
            abc_btn_radio_material_anim,
            abc_btn_radio_to_on_mtrl_000 = 2131165202,
            abc_btn_radio_to_on_mtrl_015 = 2131165203,
            abc_btn_switch_to_on_mtrl_00001 = 2131165204,
            abc_btn_switch_to_on_mtrl_00012 = 2131165205,
            abc_cab_background_internal_bg,
            abc_cab_background_top_material,
            abc_cab_background_top_mtrl_alpha,
            abc_control_background_material = 2131165209,
            abc_dialog_material_background,
            abc_edit_text_material,
            abc_ic_ab_back_material = 2131165212,
            abc_ic_arrow_drop_right_black_24dp = 2131165213,
            abc_ic_clear_material = 2131165214,
            abc_ic_commit_search_api_mtrl_alpha,
            abc_ic_go_search_api_material = 2131165216,
            abc_ic_menu_copy_mtrl_am_alpha,
            abc_ic_menu_cut_mtrl_alpha,
            abc_ic_menu_overflow_material = 2131165219,
            abc_ic_menu_paste_mtrl_am_alpha,
            abc_ic_menu_selectall_mtrl_alpha,
            abc_ic_menu_share_mtrl_alpha,
            abc_ic_search_api_material = 2131165223,
            abc_ic_star_black_16dp = 2131165224,
            abc_ic_star_black_36dp = 2131165225,
            abc_ic_star_black_48dp = 2131165226,
            abc_ic_star_half_black_16dp = 2131165227,
            abc_ic_star_half_black_36dp = 2131165228,
            abc_ic_star_half_black_48dp = 2131165229,
            abc_ic_voice_search_api_material = 2131165230,
            abc_item_background_holo_dark = 2131165231,
            abc_item_background_holo_light = 2131165232,
            abc_list_divider_material = 2131165233,
            abc_list_divider_mtrl_alpha,
            abc_list_focused_holo = 2131165235,
            abc_list_longpressed_holo = 2131165236,
            abc_list_pressed_holo_dark = 2131165237,
            abc_list_pressed_holo_light = 2131165238,
            abc_list_selector_background_transition_holo_dark = 2131165239,
            abc_list_selector_background_transition_holo_light = 2131165240,
            abc_list_selector_disabled_holo_dark = 2131165241,
            abc_list_selector_disabled_holo_light = 2131165242,
            abc_list_selector_holo_dark = 2131165243,
            abc_list_selector_holo_light = 2131165244,
            abc_menu_hardkey_panel_mtrl_mult,
            abc_popup_background_mtrl_mult,
            abc_ratingbar_indicator_material,
            abc_ratingbar_material,
            abc_ratingbar_small_material,
            abc_scrubber_control_off_mtrl_alpha = 2131165250,
            abc_scrubber_control_to_pressed_mtrl_000 = 2131165251,
            abc_scrubber_control_to_pressed_mtrl_005 = 2131165252,
            abc_scrubber_primary_mtrl_alpha = 2131165253,
            abc_scrubber_track_mtrl_alpha = 2131165254,
            abc_seekbar_thumb_material,
            abc_seekbar_tick_mark_material,
            abc_seekbar_track_material,
            abc_spinner_mtrl_am_alpha,
            abc_spinner_textfield_background_material,
            abc_switch_thumb_material,
            abc_switch_track_mtrl_alpha,
            abc_tab_indicator_material,
            abc_tab_indicator_mtrl_alpha = 2131165263,
            abc_text_cursor_material,
            abc_text_select_handle_left_mtrl_dark,
            abc_text_select_handle_left_mtrl_light,
            abc_text_select_handle_middle_mtrl_dark,
            abc_text_select_handle_middle_mtrl_light,
            abc_text_select_handle_right_mtrl_dark,
            abc_text_select_handle_right_mtrl_light,
            abc_textfield_activated_mtrl_alpha,
            abc_textfield_default_mtrl_alpha,
            abc_textfield_search_activated_mtrl_alpha,
            abc_textfield_search_default_mtrl_alpha,
            abc_textfield_search_material,
            abc_vector_test = 2131165276,
            btn_checkbox_checked_mtrl = 2131165290,
            btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165291,
            btn_checkbox_unchecked_mtrl = 2131165292,
            btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165293,
            btn_radio_off_mtrl = 2131165294,
            btn_radio_off_to_on_mtrl_animation = 2131165295,
            btn_radio_on_mtrl = 2131165296,
            btn_radio_on_to_off_mtrl_animation = 2131165297,
            notification_action_background = 2131165411,
            notification_bg = 2131165412,
            notification_bg_low = 2131165413,
            notification_bg_low_normal = 2131165414,
            notification_bg_low_pressed = 2131165415,
            notification_bg_normal = 2131165416,
            notification_bg_normal_pressed = 2131165417,
            notification_icon_background = 2131165419,
            notification_template_icon_bg = 2131165420,
            notification_template_icon_low_bg = 2131165421,
            notification_tile_bg = 2131165422,
            notify_panel_notification_icon_bg = 2131165423,
            tooltip_frame_dark = 2131165457,
            tooltip_frame_light = 2131165458
    ;

    static {
        // The smallest value in the class, 2131165191, one below
        // abc_action_bar_item_background_material. Like every assignment in this block it runs
        // once during class initialization, so these fields cannot label switch cases and are read
        // from this class at run time.
        abc_ab_share_pack_mtrl_alpha = 2131165191;
        // This and the next two lines cover 2131165193 through 2131165195, closing the gap before
        // abc_btn_check_to_on_mtrl_000 at 2131165196.
        abc_btn_borderless_material = 2131165193;
        abc_btn_check_material = 2131165194;
        abc_btn_check_material_anim = 2131165195;
        // Four consecutive values, 2131165198 to 2131165201, run from here to
        // abc_btn_radio_material_anim.
        abc_btn_colored_material = 2131165198;
        abc_btn_default_mtrl_shape = 2131165199;
        abc_btn_radio_material = 2131165200;
        abc_btn_radio_material_anim = 2131165201;
        // The three cab backgrounds take 2131165206 to 2131165208, right after
        // abc_btn_switch_to_on_mtrl_00012 at 2131165205.
        abc_cab_background_internal_bg = 2131165206;
        abc_cab_background_top_material = 2131165207;
        abc_cab_background_top_mtrl_alpha = 2131165208;
        // With the edit text background, fills 2131165210 and 2131165211, after
        // abc_control_background_material at 2131165209 and before abc_ic_ab_back_material at
        // 2131165212.
        abc_dialog_material_background = 2131165210;
        abc_edit_text_material = 2131165211;
        // 2131165215 sits between abc_ic_clear_material at 2131165214 and
        // abc_ic_go_search_api_material at 2131165216.
        abc_ic_commit_search_api_mtrl_alpha = 2131165215;
        // The menu icons take 2131165217 and 2131165218 here and 2131165220 to 2131165222 below,
        // on either side of abc_ic_menu_overflow_material at 2131165219.
        abc_ic_menu_copy_mtrl_am_alpha = 2131165217;
        abc_ic_menu_cut_mtrl_alpha = 2131165218;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165220;
        abc_ic_menu_selectall_mtrl_alpha = 2131165221;
        abc_ic_menu_share_mtrl_alpha = 2131165222;
        // 2131165234 slots between abc_list_divider_material and abc_list_focused_holo.
        abc_list_divider_mtrl_alpha = 2131165234;
        // From here through abc_ratingbar_small_material the values run 2131165245 to 2131165249
        // without a break.
        abc_menu_hardkey_panel_mtrl_mult = 2131165245;
        abc_popup_background_mtrl_mult = 2131165246;
        abc_ratingbar_indicator_material = 2131165247;
        abc_ratingbar_material = 2131165248;
        abc_ratingbar_small_material = 2131165249;
        // The seekbar, spinner, switch and tab entries take 2131165255 to 2131165262, one short of
        // abc_tab_indicator_mtrl_alpha at 2131165263.
        abc_seekbar_thumb_material = 2131165255;
        abc_seekbar_tick_mark_material = 2131165256;
        abc_seekbar_track_material = 2131165257;
        abc_spinner_mtrl_am_alpha = 2131165258;
        abc_spinner_textfield_background_material = 2131165259;
        abc_switch_thumb_material = 2131165260;
        abc_switch_track_mtrl_alpha = 2131165261;
        abc_tab_indicator_material = 2131165262;
        // From the text cursor on, values run 2131165264 to 2131165275, the last sitting just
        // below abc_vector_test at 2131165276.
        abc_text_cursor_material = 2131165264;
        abc_text_select_handle_left_mtrl_dark = 2131165265;
        abc_text_select_handle_left_mtrl_light = 2131165266;
        abc_text_select_handle_middle_mtrl_dark = 2131165267;
        abc_text_select_handle_middle_mtrl_light = 2131165268;
        abc_text_select_handle_right_mtrl_dark = 2131165269;
        abc_text_select_handle_right_mtrl_light = 2131165270;
        abc_textfield_activated_mtrl_alpha = 2131165271;
        abc_textfield_default_mtrl_alpha = 2131165272;
        abc_textfield_search_activated_mtrl_alpha = 2131165273;
        abc_textfield_search_default_mtrl_alpha = 2131165274;
        // Last assignment in the block; each blank final declared above needs exactly one line
        // here, so a new field declared without a value needs a matching assignment, and a second
        // assignment to the same field is a compile error.
        abc_textfield_search_material = 2131165275;
    }
};
