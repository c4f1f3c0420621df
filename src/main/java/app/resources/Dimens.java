/*
 * Holds one public int constant per named dimension, read by other code as Dimens.name; the class
 * declares no methods. Most fields get their value in the declaration, while twelve are declared
 * blank and receive it in the static block below, which runs once when the class is first
 * initialized. The two kinds read the same at a call site but differ when a value changes: inline
 * ones are compile-time constants copied into callers, whereas blank ones are fetched from this
 * class at run time.
 */
package app.resources;

/**
 * Dimension resource ids.
 */
public final class Dimens {
    /**
     * Values rise strictly in declaration order, so no two fields share one, and they break into
     * runs with unused numbers between them, for instance from
     * abc_text_size_title_material_toolbar at 2131100385 to
     * compat_button_inset_horizontal_material at 2131100408. A field initialized here is a
     * constant expression, so it can label a switch case and is inlined into other classes when
     * they compile; editing it means recompiling those callers. A field left blank here must be
     * assigned exactly once in the static block, or compilation fails.
     */
    public static final int
            abc_action_bar_content_inset_material = 2131100308,
            abc_action_bar_content_inset_with_nav = 2131100309,
            abc_action_bar_default_height_material = 2131100310,
            abc_action_bar_default_padding_end_material = 2131100311,
            abc_action_bar_default_padding_start_material = 2131100312,
            abc_action_bar_elevation_material = 2131100313,
            abc_action_bar_icon_vertical_padding_material = 2131100314,
            abc_action_bar_overflow_padding_end_material = 2131100315,
            abc_action_bar_overflow_padding_start_material = 2131100316,
            abc_action_bar_stacked_max_height,
            abc_action_bar_stacked_tab_max_width,
            abc_action_bar_subtitle_bottom_margin_material = 2131100319,
            abc_action_bar_subtitle_top_margin_material = 2131100320,
            abc_action_button_min_height_material = 2131100321,
            abc_action_button_min_width_material = 2131100322,
            abc_action_button_min_width_overflow_material = 2131100323,
            abc_alert_dialog_button_bar_height = 2131100324,
            abc_alert_dialog_button_dimen = 2131100325,
            abc_button_inset_horizontal_material = 2131100326,
            abc_button_inset_vertical_material = 2131100327,
            abc_button_padding_horizontal_material = 2131100328,
            abc_button_padding_vertical_material = 2131100329,
            abc_cascading_menus_min_smallest_width,
            abc_config_prefDialogWidth,
            abc_control_corner_material = 2131100332,
            abc_control_inset_material = 2131100333,
            abc_control_padding_material = 2131100334,
            abc_dialog_corner_radius_material = 2131100335,
            abc_dialog_fixed_height_major = 2131100336,
            abc_dialog_fixed_height_minor = 2131100337,
            abc_dialog_fixed_width_major = 2131100338,
            abc_dialog_fixed_width_minor = 2131100339,
            abc_dialog_list_padding_bottom_no_buttons = 2131100340,
            abc_dialog_list_padding_top_no_title = 2131100341,
            abc_dialog_min_width_major = 2131100342,
            abc_dialog_min_width_minor = 2131100343,
            abc_dialog_padding_material = 2131100344,
            abc_dialog_padding_top_material = 2131100345,
            abc_dialog_title_divider_material = 2131100346,
            abc_disabled_alpha_material_dark = 2131100347,
            abc_disabled_alpha_material_light = 2131100348,
            abc_dropdownitem_icon_width,
            abc_dropdownitem_text_padding_left,
            abc_dropdownitem_text_padding_right = 2131100351,
            abc_edit_text_inset_bottom_material = 2131100352,
            abc_edit_text_inset_horizontal_material = 2131100353,
            abc_edit_text_inset_top_material = 2131100354,
            abc_floating_window_z = 2131100355,
            abc_list_item_height_large_material = 2131100356,
            abc_list_item_height_material = 2131100357,
            abc_list_item_height_small_material = 2131100358,
            abc_list_item_padding_horizontal_material = 2131100359,
            abc_panel_menu_list_width = 2131100360,
            abc_progress_bar_height_material = 2131100361,
            abc_search_view_preferred_height,
            abc_search_view_preferred_width,
            abc_seekbar_track_background_height_material = 2131100364,
            abc_seekbar_track_progress_height_material = 2131100365,
            abc_select_dialog_padding_start_material = 2131100366,
            abc_switch_padding = 2131100367,
            abc_text_size_body_1_material = 2131100368,
            abc_text_size_body_2_material = 2131100369,
            abc_text_size_button_material = 2131100370,
            abc_text_size_caption_material = 2131100371,
            abc_text_size_display_1_material = 2131100372,
            abc_text_size_display_2_material = 2131100373,
            abc_text_size_display_3_material = 2131100374,
            abc_text_size_display_4_material = 2131100375,
            abc_text_size_headline_material = 2131100376,
            abc_text_size_large_material = 2131100377,
            abc_text_size_medium_material = 2131100378,
            abc_text_size_menu_header_material = 2131100379,
            abc_text_size_menu_material = 2131100380,
            abc_text_size_small_material = 2131100381,
            abc_text_size_subhead_material = 2131100382,
            abc_text_size_subtitle_material_toolbar = 2131100383,
            abc_text_size_title_material = 2131100384,
            abc_text_size_title_material_toolbar = 2131100385,
            compat_button_inset_horizontal_material = 2131100408,
            compat_button_inset_vertical_material = 2131100409,
            compat_button_padding_horizontal_material = 2131100410,
            compat_button_padding_vertical_material = 2131100411,
            compat_control_corner_material = 2131100412,
            compat_notification_large_icon_max_height = 2131100413,
            compat_notification_large_icon_max_width = 2131100414,
            disabled_alpha_material_dark = 2131100459,
            disabled_alpha_material_light = 2131100460,
            highlight_alpha_material_colored = 2131100464,
            highlight_alpha_material_dark = 2131100465,
            highlight_alpha_material_light = 2131100466,
            hint_alpha_material_dark = 2131100467,
            hint_alpha_material_light = 2131100468,
            hint_pressed_alpha_material_dark = 2131100469,
            hint_pressed_alpha_material_light = 2131100470,
            notification_action_icon_size = 2131100522,
            notification_action_text_size = 2131100523,
            notification_big_circle_margin = 2131100524,
            notification_content_margin_start = 2131100525,
            notification_large_icon_height = 2131100526,
            notification_large_icon_width = 2131100527,
            notification_main_column_padding_top = 2131100528,
            notification_media_narrow_margin = 2131100529,
            notification_right_icon_size = 2131100530,
            notification_right_side_padding_top = 2131100531,
            notification_small_icon_background_padding = 2131100532,
            notification_small_icon_size_as_large = 2131100533,
            notification_subtext_size = 2131100534,
            notification_top_pad = 2131100535,
            notification_top_pad_large_text = 2131100536,
            tooltip_corner_radius = 2131100544,
            tooltip_horizontal_padding = 2131100545,
            tooltip_margin = 2131100546,
            tooltip_precise_anchor_extra_offset,
            tooltip_precise_anchor_threshold,
            tooltip_vertical_padding = 2131100549,
            tooltip_y_offset_non_touch,
            tooltip_y_offset_touch
    ;

    static {
        // Assigned here rather than inline, these fields are not compile-time constants: they
        // cannot serve as switch case labels, and a read from another class goes through this
        // class at run time, initializing it first. 2131100317 fills the slot between
        // abc_action_bar_overflow_padding_start_material at 2131100316 and the subtitle bottom
        // margin at 2131100319.
        abc_action_bar_stacked_max_height = 2131100317;
        // One above its neighbour, 2131100318, so the run up to 2131100319 stays unbroken.
        abc_action_bar_stacked_tab_max_width = 2131100318;
        // No assignment here reads another field, so the order of lines inside the block does not
        // change any value. 2131100330 follows abc_button_padding_vertical_material at 2131100329.
        abc_cascading_menus_min_smallest_width = 2131100330;
        // 2131100331 leads straight into abc_control_corner_material at 2131100332.
        abc_config_prefDialogWidth = 2131100331;
        // This and the next line take the two values between abc_disabled_alpha_material_light at
        // 2131100348 and abc_dropdownitem_text_padding_right at 2131100351.
        abc_dropdownitem_icon_width = 2131100349;
        abc_dropdownitem_text_padding_left = 2131100350;
        // With the next line, fills 2131100362 and 2131100363 between
        // abc_progress_bar_height_material at 2131100361 and the seekbar background height at
        // 2131100364.
        abc_search_view_preferred_height = 2131100362;
        abc_search_view_preferred_width = 2131100363;
        // 2131100547 and 2131100548 lie between tooltip_margin at 2131100546 and
        // tooltip_vertical_padding at 2131100549, which keeps the declarations in strictly rising
        // order.
        tooltip_precise_anchor_extra_offset = 2131100547;
        tooltip_precise_anchor_threshold = 2131100548;
        // The final two values, 2131100550 and 2131100551, follow tooltip_vertical_padding and are
        // the largest in the class.
        tooltip_y_offset_non_touch = 2131100550;
        tooltip_y_offset_touch = 2131100551;
    }
};
