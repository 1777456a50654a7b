/*
 * Maps readable color names to fixed int identifiers so that other code can refer to a color by
 * field name instead of by raw number. Every field is a public static final int. Most fields get
 * their value inline at declaration. A block of thirty theme fields is declared without a value
 * and assigned in the static initializer instead, which changes how referencing code sees them.
 * The class keeps no mutable state, has no methods, and cannot be instantiated, so reading a field
 * is the only way it is used.
 */
package com.solvebex.common;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside; all access goes through the static fields. The field values rise
 * strictly from top to bottom in the same order as the field names. A new entry must therefore
 * keep both the name order and the value order to match the pattern the rest of the table follows.
 */
public final class R$color {
    /**
     * Read as hex, 2131099649 is 0x7F060001. In the platform's resource identifier layout, the top
     * byte is the package, the next byte is the type and the low 16 bits are the entry. So this
     * field is entry 1 of type 0x06. The last field, whiteAlpha50 = 2131100667, is 0x7F0603FB,
     * entry 1019. Every value in this class lies between these two, so all of them share the
     * 0x7F06 prefix.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    /**
     * Each field with an initializer like this is a Java constant variable. Code in other classes
     * that reads it has the int copied in when that code is compiled, and the read does not
     * trigger initialization of this class. If a value here changes, classes compiled earlier keep
     * using the old number until they are rebuilt too.
     */
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_decor_view_status_guard = 2131099654;
    public static final int abc_decor_view_status_guard_light = 2131099655;
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    /**
     * These four search URL text fields hold the consecutive values 2131099662 through 2131099665.
     * The plain name sorts before the names with the _normal, _pressed and _selected suffixes,
     * because a shorter name that is a prefix of a longer one always comes first.
     */
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    /**
     * The dark variant sorts before the light variant and gets the lower value:
     * accent_material_dark = 2131099674 and accent_material_light = 2131099675. The same
     * dark-then-light order repeats for every _dark/_light pair in the class, for example
     * background_material_dark = 2131099681 and background_material_light = 2131099682.
     */
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int androidx_core_ripple_material_light = 2131099676;
    public static final int androidx_core_secondary_text_default_material_light = 2131099677;
    /**
     * The values are not contiguous. androidx_core_secondary_text_default_material_light is
     * 2131099677 and this field is 2131099679, so 2131099678 appears nowhere in this class. Code
     * must never derive one color's identifier from a neighbour by adding or subtracting an
     * offset. It must always name the field it wants.
     */
    public static final int background_floating_material_dark = 2131099679;
    public static final int background_floating_material_light = 2131099680;
    public static final int background_material_dark = 2131099681;
    public static final int background_material_light = 2131099682;
    /**
     * This is another jump in the sequence, from background_material_light = 2131099682 to black =
     * 2131099686. The three values 2131099683 to 2131099685 belong to no field here, which
     * confirms that position in this list says nothing about the exact value.
     */
    public static final int black = 2131099686;
    /**
     * Here black sorts before blackAlpha10 because it is a prefix of it. The numeric suffixes are
     * compared as text, not as numbers: blackAlpha10 = 2131099687 precedes blackAlpha30 =
     * 2131099688. The same holds for whiteAlpha10, whiteAlpha30 and whiteAlpha50 at the end of the
     * class.
     */
    public static final int blackAlpha10 = 2131099687;
    public static final int blackAlpha30 = 2131099688;
    /**
     * The sequence jumps from blackAlpha30 = 2131099688 to 2131099691. The six bright_foreground
     * fields that follow are consecutive, 2131099691 through 2131099696, each in a dark-then-light
     * pair.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099691;
    public static final int bright_foreground_disabled_material_light = 2131099692;
    public static final int bright_foreground_inverse_material_dark = 2131099693;
    public static final int bright_foreground_inverse_material_light = 2131099694;
    public static final int bright_foreground_material_dark = 2131099695;
    public static final int bright_foreground_material_light = 2131099696;
    /**
     * The two button fields are 2131099698 and 2131099699. They follow
     * bright_foreground_material_light = 2131099696, which skips 2131099697. This is one more
     * instance of why a value can be compared for equality but should never be used for
     * arithmetic.
     */
    public static final int button_material_dark = 2131099698;
    public static final int button_material_light = 2131099699;
    /**
     * The four cardview fields are consecutive, 2131099702 through 2131099705. The name order puts
     * dark_background before light_background and shadow_end_color before shadow_start_color,
     * because e comes before s. That is why the end color holds the lower value.
     */
    public static final int cardview_dark_background = 2131099702;
    public static final int cardview_light_background = 2131099703;
    public static final int cardview_shadow_end_color = 2131099704;
    public static final int cardview_shadow_start_color = 2131099705;
    /**
     * Fields whose names start with camelCase color sort after the lowercase cardview names,
     * because comparison goes character by character and colorB... follows cardview... at the
     * second letter. colorBackDark = 2131099708 and colorBackPrimary = 2131099709 open the block.
     */
    public static final int colorBackDark = 2131099708;
    public static final int colorBackPrimary = 2131099709;
    /**
     * colorBlack = 2131099712 and colorDivide = 2131099713 are adjacent. The next field,
     * colorError, is 2131099726, so twelve values between them belong to no field in this class.
     */
    public static final int colorBlack = 2131099712;
    public static final int colorDivide = 2131099713;
    /**
     * colorError, colorHighLights and colorNormal take 2131099726 to 2131099728. The name order
     * follows character codes, and uppercase E sorts before H, which sorts before N.
     */
    public static final int colorError = 2131099726;
    public static final int colorHighLights = 2131099727;
    public static final int colorNormal = 2131099728;
    /**
     * colorRipper = 2131099745 and colorScrollbarThumb = 2131099746 follow a gap of sixteen values
     * after colorNormal = 2131099728. The name colorRipper is used as it stands by whatever refers
     * to it.
     */
    public static final int colorRipper = 2131099745;
    public static final int colorScrollbarThumb = 2131099746;
    /**
     * The four colorText fields hold 2131099753 to 2131099756 in the order Accent, Label, Primary,
     * Thin. The next value up, 2131099757, is not written here. It is the first value assigned in
     * the static initializer below, to colorThemeAccentBlack.
     */
    public static final int colorTextAccent = 2131099753;
    public static final int colorTextLabel = 2131099754;
    public static final int colorTextPrimary = 2131099755;
    public static final int colorTextThin = 2131099756;
    /**
     * From here down to colorThemePrimaryVariantOrange, the fields are blank finals with no
     * initializer. Java therefore does not treat them as constant variables. Every read goes to
     * the field at run time and first runs this class's static initializer. These fields cannot be
     * used as switch case labels or annotation values, while the inline-initialized fields can.
     */
    public static final int colorThemeAccentBlack;
    public static final int colorThemeAccentBlackOrange;
    public static final int colorThemeAccentBlue;
    public static final int colorThemeAccentGreen;
    public static final int colorThemeAccentOrange;
    /**
     * The thirty blank finals form six role groups of five: Accent, AccentVariant, OnAccent,
     * OnPrimary, Primary and PrimaryVariant. Each group has the same five suffixes, always in the
     * order Black, BlackOrange, Blue, Green, Orange. Code that picks a color by combining role and
     * suffix can rely on every combination existing here.
     */
    public static final int colorThemeAccentVariantBlack;
    public static final int colorThemeAccentVariantBlackOrange;
    public static final int colorThemeAccentVariantBlue;
    public static final int colorThemeAccentVariantGreen;
    public static final int colorThemeAccentVariantOrange;
    /**
     * The On groups sort after the Accent groups because capital O comes after capital A in
     * character codes. For the same reason, OnAccent precedes OnPrimary, and OnPrimary precedes
     * the plain Primary group, because O comes before P.
     */
    public static final int colorThemeOnAccentBlack;
    public static final int colorThemeOnAccentBlackOrange;
    public static final int colorThemeOnAccentBlue;
    public static final int colorThemeOnAccentGreen;
    public static final int colorThemeOnAccentOrange;
    public static final int colorThemeOnPrimaryBlack;
    public static final int colorThemeOnPrimaryBlackOrange;
    public static final int colorThemeOnPrimaryBlue;
    public static final int colorThemeOnPrimaryGreen;
    public static final int colorThemeOnPrimaryOrange;
    /**
     * The Primary and PrimaryVariant groups are the last ten blank finals. In the static block
     * they receive 2131099777 through 2131099786, continuing the same ascending sequence as the
     * Accent and On groups.
     */
    public static final int colorThemePrimaryBlack;
    public static final int colorThemePrimaryBlackOrange;
    public static final int colorThemePrimaryBlue;
    public static final int colorThemePrimaryGreen;
    public static final int colorThemePrimaryOrange;
    public static final int colorThemePrimaryVariantBlack;
    public static final int colorThemePrimaryVariantBlackOrange;
    public static final int colorThemePrimaryVariantBlue;
    public static final int colorThemePrimaryVariantGreen;
    public static final int colorThemePrimaryVariantOrange;
    /**
     * colorUnavailable = 2131099787 is exactly one above the last value given in the static
     * initializer, 2131099786 for colorThemePrimaryVariantOrange. The thirty static assignments
     * therefore fill the whole range 2131099757 to 2131099786 between colorTextThin and this field
     * with no gap and no overlap.
     */
    public static final int colorUnavailable = 2131099787;
    /**
     * colorWarning = 2131099788 and colorWhite = 2131099789 close the camelCase color block. The
     * next field, dark, jumps to 2131099805.
     */
    public static final int colorWarning = 2131099788;
    public static final int colorWhite = 2131099789;
    /**
     * The single field dark = 2131099805 sorts after every colorX name and before design_. Here
     * lowercase d follows c, and a name ends before any longer name that it prefixes.
     */
    public static final int dark = 2131099805;
    /**
     * The design_ fields run from 2131099811 to 2131099848 with no gaps. Their order is strictly
     * by name, so design_box_stroke_color follows design_bottom_navigation_shadow_color because x
     * follows t at the fourth letter after the prefix.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099811;
    public static final int design_box_stroke_color = 2131099812;
    /**
     * The thirteen design_dark_default_color fields, 2131099813 to 2131099825, mirror the thirteen
     * design_default_color fields that follow, 2131099826 to 2131099838. Each dark field sits
     * exactly 13 below its counterpart: design_dark_default_color_error = 2131099814 and
     * design_default_color_error = 2131099827.
     */
    public static final int design_dark_default_color_background = 2131099813;
    public static final int design_dark_default_color_error = 2131099814;
    public static final int design_dark_default_color_on_background = 2131099815;
    public static final int design_dark_default_color_on_error = 2131099816;
    public static final int design_dark_default_color_on_primary = 2131099817;
    public static final int design_dark_default_color_on_secondary = 2131099818;
    public static final int design_dark_default_color_on_surface = 2131099819;
    public static final int design_dark_default_color_primary = 2131099820;
    public static final int design_dark_default_color_primary_dark = 2131099821;
    public static final int design_dark_default_color_primary_variant = 2131099822;
    public static final int design_dark_default_color_secondary = 2131099823;
    public static final int design_dark_default_color_secondary_variant = 2131099824;
    public static final int design_dark_default_color_surface = 2131099825;
    public static final int design_default_color_background = 2131099826;
    public static final int design_default_color_error = 2131099827;
    public static final int design_default_color_on_background = 2131099828;
    public static final int design_default_color_on_error = 2131099829;
    public static final int design_default_color_on_primary = 2131099830;
    public static final int design_default_color_on_secondary = 2131099831;
    public static final int design_default_color_on_surface = 2131099832;
    public static final int design_default_color_primary = 2131099833;
    public static final int design_default_color_primary_dark = 2131099834;
    public static final int design_default_color_primary_variant = 2131099835;
    public static final int design_default_color_secondary = 2131099836;
    public static final int design_default_color_secondary_variant = 2131099837;
    public static final int design_default_color_surface = 2131099838;
    public static final int design_error = 2131099839;
    /**
     * The fab shadow fields sort end, mid, start, and the stroke fields sort end before top, each
     * pair inner before outer. This gives 2131099840 through 2131099846. Position within a group
     * follows the text of the suffix and not any visual order.
     */
    public static final int design_fab_shadow_end_color = 2131099840;
    public static final int design_fab_shadow_mid_color = 2131099841;
    public static final int design_fab_shadow_start_color = 2131099842;
    public static final int design_fab_stroke_end_inner_color = 2131099843;
    public static final int design_fab_stroke_end_outer_color = 2131099844;
    public static final int design_fab_stroke_top_inner_color = 2131099845;
    public static final int design_fab_stroke_top_outer_color = 2131099846;
    public static final int design_icon_tint = 2131099847;
    public static final int design_snackbar_background_color = 2131099848;
    /**
     * The dialog fields take 2131099849 to 2131099863 without gaps. Each button color is followed
     * by its Press variant, for example dialogButtonBlueDark = 2131099851 and
     * dialogButtonBlueDarkPress = 2131099852, because the press name extends the plain one.
     */
    public static final int dialogBkgDark = 2131099849;
    public static final int dialogBkgIOSLight = 2131099850;
    public static final int dialogButtonBlueDark = 2131099851;
    public static final int dialogButtonBlueDarkPress = 2131099852;
    public static final int dialogButtonBlueLight = 2131099853;
    public static final int dialogButtonBlueLightPress = 2131099854;
    public static final int dialogButtonGrayDark = 2131099855;
    public static final int dialogButtonGrayDarkPress = 2131099856;
    public static final int dialogButtonGrayLight = 2131099857;
    public static final int dialogButtonGrayLightPress = 2131099858;
    public static final int dialogButtonIOSLightPress = 2131099859;
    public static final int dialogButtonIOSNormal = 2131099860;
    public static final int dialogButtonMIUITextGray = 2131099861;
    public static final int dialogSplitIOSDark = 2131099862;
    public static final int dialogSplitIOSLight = 2131099863;
    /**
     * The four dim_foreground fields, 2131099864 to 2131099867, follow the dialog block. Here
     * lowercase d followed by i sorts after dialog because m follows a at the third letter.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099864;
    public static final int dim_foreground_disabled_material_light = 2131099865;
    public static final int dim_foreground_material_dark = 2131099866;
    public static final int dim_foreground_material_light = 2131099867;
    /**
     * empty = 2131099872 is a field name like any other and holds a nonzero value. It sits five
     * values above dim_foreground_material_light = 2131099867, with the values in between assigned
     * to no field here.
     */
    public static final int empty = 2131099872;
    /**
     * The error, foreground and highlighted pairs hold 2131099874–2131099875,
     * 2131099881–2131099882 and 2131099885–2131099886. Each pair is dark then light and adjacent,
     * with jumps between pairs.
     */
    public static final int error_color_material_dark = 2131099874;
    public static final int error_color_material_light = 2131099875;
    public static final int foreground_material_dark = 2131099881;
    public static final int foreground_material_light = 2131099882;
    public static final int highlighted_text_material_dark = 2131099885;
    public static final int highlighted_text_material_light = 2131099886;
    /**
     * kongzueDarkBkgColor = 2131099887 directly follows highlighted_text_material_light =
     * 2131099886. Ten values later the m3_ block starts at 2131099897.
     */
    public static final int kongzueDarkBkgColor = 2131099887;
    /**
     * The m3_ fields run contiguously from 2131099897 up to m3_tonal_button_ripple_color_selector
     * = 2131100308. Within them, every name is ordered by its full text, so m3_appbar precedes
     * m3_assist_chip and m3_button.
     */
    public static final int m3_appbar_overlay_color = 2131099897;
    public static final int m3_assist_chip_icon_tint_color = 2131099898;
    public static final int m3_assist_chip_stroke_color = 2131099899;
    public static final int m3_button_background_color_selector = 2131099900;
    public static final int m3_button_foreground_color_selector = 2131099901;
    public static final int m3_button_outline_color_selector = 2131099902;
    public static final int m3_button_ripple_color = 2131099903;
    public static final int m3_button_ripple_color_selector = 2131099904;
    public static final int m3_calendar_item_disabled_text = 2131099905;
    public static final int m3_calendar_item_stroke_color = 2131099906;
    public static final int m3_card_foreground_color = 2131099907;
    public static final int m3_card_ripple_color = 2131099908;
    public static final int m3_card_stroke_color = 2131099909;
    public static final int m3_checkbox_button_icon_tint = 2131099910;
    public static final int m3_checkbox_button_tint = 2131099911;
    public static final int m3_chip_assist_text_color = 2131099912;
    public static final int m3_chip_background_color = 2131099913;
    public static final int m3_chip_ripple_color = 2131099914;
    public static final int m3_chip_stroke_color = 2131099915;
    public static final int m3_chip_text_color = 2131099916;
    /**
     * The m3_dark, m3_default, m3_dynamic_dark and m3_dynamic text fields come in parallel sets of
     * five, for example m3_dark_hint_foreground = 2131099920 and m3_dynamic_dark_hint_foreground =
     * 2131099927. Only the prefix differs, so code can pick a set by prefix name but never by
     * adding a fixed offset.
     */
    public static final int m3_dark_default_color_primary_text = 2131099917;
    public static final int m3_dark_default_color_secondary_text = 2131099918;
    public static final int m3_dark_highlighted_text = 2131099919;
    public static final int m3_dark_hint_foreground = 2131099920;
    public static final int m3_dark_primary_text_disable_only = 2131099921;
    public static final int m3_default_color_primary_text = 2131099922;
    public static final int m3_default_color_secondary_text = 2131099923;
    public static final int m3_dynamic_dark_default_color_primary_text = 2131099924;
    public static final int m3_dynamic_dark_default_color_secondary_text = 2131099925;
    public static final int m3_dynamic_dark_highlighted_text = 2131099926;
    public static final int m3_dynamic_dark_hint_foreground = 2131099927;
    public static final int m3_dynamic_dark_primary_text_disable_only = 2131099928;
    public static final int m3_dynamic_default_color_primary_text = 2131099929;
    public static final int m3_dynamic_default_color_secondary_text = 2131099930;
    public static final int m3_dynamic_highlighted_text = 2131099931;
    public static final int m3_dynamic_hint_foreground = 2131099932;
    public static final int m3_dynamic_primary_text_disable_only = 2131099933;
    public static final int m3_efab_ripple_color_selector = 2131099934;
    public static final int m3_elevated_chip_background_color = 2131099935;
    public static final int m3_fab_efab_background_color_selector = 2131099936;
    public static final int m3_fab_efab_foreground_color_selector = 2131099937;
    public static final int m3_fab_ripple_color_selector = 2131099938;
    public static final int m3_filled_icon_button_container_color_selector = 2131099939;
    public static final int m3_highlighted_text = 2131099940;
    public static final int m3_hint_foreground = 2131099941;
    public static final int m3_icon_button_icon_color_selector = 2131099942;
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131099943;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131099944;
    public static final int m3_navigation_bar_ripple_color_selector = 2131099945;
    public static final int m3_navigation_item_background_color = 2131099946;
    public static final int m3_navigation_item_icon_tint = 2131099947;
    public static final int m3_navigation_item_ripple_color = 2131099948;
    public static final int m3_navigation_item_text_color = 2131099949;
    public static final int m3_navigation_rail_item_with_indicator_icon_tint = 2131099950;
    public static final int m3_navigation_rail_item_with_indicator_label_tint = 2131099951;
    public static final int m3_navigation_rail_ripple_color_selector = 2131099952;
    public static final int m3_popupmenu_overlay_color = 2131099953;
    public static final int m3_primary_text_disable_only = 2131099954;
    public static final int m3_radiobutton_button_tint = 2131099955;
    public static final int m3_radiobutton_ripple_tint = 2131099956;
    /**
     * m3_ref_palette_black = 2131099957 comes first because b sorts before d, e, n, p, s, t and w.
     * m3_ref_palette_white = 2131100123 closes the palette after all the tonal groups.
     */
    public static final int m3_ref_palette_black = 2131099957;
    /**
     * The numeric tone suffixes sort as text. dynamic_neutral0 = 2131099958, neutral10 =
     * 2131099959, neutral100 = 2131099960 and then neutral12 = 2131099961, because 100 is a
     * prefix-extension of 10 and 12 comes after 10. The single-digit tone neutral4 = 2131099967
     * lands after neutral30, and neutral6 = 2131099970 after neutral50.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 2131099958;
    public static final int m3_ref_palette_dynamic_neutral10 = 2131099959;
    public static final int m3_ref_palette_dynamic_neutral100 = 2131099960;
    public static final int m3_ref_palette_dynamic_neutral12 = 2131099961;
    public static final int m3_ref_palette_dynamic_neutral17 = 2131099962;
    public static final int m3_ref_palette_dynamic_neutral20 = 2131099963;
    public static final int m3_ref_palette_dynamic_neutral22 = 2131099964;
    public static final int m3_ref_palette_dynamic_neutral24 = 2131099965;
    public static final int m3_ref_palette_dynamic_neutral30 = 2131099966;
    public static final int m3_ref_palette_dynamic_neutral4 = 2131099967;
    public static final int m3_ref_palette_dynamic_neutral40 = 2131099968;
    public static final int m3_ref_palette_dynamic_neutral50 = 2131099969;
    public static final int m3_ref_palette_dynamic_neutral6 = 2131099970;
    public static final int m3_ref_palette_dynamic_neutral60 = 2131099971;
    public static final int m3_ref_palette_dynamic_neutral70 = 2131099972;
    public static final int m3_ref_palette_dynamic_neutral80 = 2131099973;
    public static final int m3_ref_palette_dynamic_neutral87 = 2131099974;
    public static final int m3_ref_palette_dynamic_neutral90 = 2131099975;
    public static final int m3_ref_palette_dynamic_neutral92 = 2131099976;
    public static final int m3_ref_palette_dynamic_neutral94 = 2131099977;
    public static final int m3_ref_palette_dynamic_neutral95 = 2131099978;
    public static final int m3_ref_palette_dynamic_neutral96 = 2131099979;
    public static final int m3_ref_palette_dynamic_neutral98 = 2131099980;
    public static final int m3_ref_palette_dynamic_neutral99 = 2131099981;
    /**
     * The neutral_variant groups have fewer tones than the neutral groups: 13 values here,
     * 2131099982 to 2131099994, against 24 in dynamic_neutral. Code iterating tones by name must
     * not assume every group has the same tone set.
     */
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131099982;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131099983;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131099984;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131099985;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131099986;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131099987;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131099988;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131099989;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131099990;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131099991;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131099992;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131099993;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131099994;
    /**
     * The primary, secondary and tertiary dynamic palettes each hold the same 13 tones: 0, 10,
     * 100, 20, 30, 40, 50, 60, 70, 80, 90, 95, 99. They occupy 2131099995–2131100007,
     * 2131100008–2131100020 and 2131100021–2131100033 respectively, so each group is exactly 13
     * values apart.
     */
    public static final int m3_ref_palette_dynamic_primary0 = 2131099995;
    public static final int m3_ref_palette_dynamic_primary10 = 2131099996;
    public static final int m3_ref_palette_dynamic_primary100 = 2131099997;
    public static final int m3_ref_palette_dynamic_primary20 = 2131099998;
    public static final int m3_ref_palette_dynamic_primary30 = 2131099999;
    public static final int m3_ref_palette_dynamic_primary40 = 2131100000;
    public static final int m3_ref_palette_dynamic_primary50 = 2131100001;
    public static final int m3_ref_palette_dynamic_primary60 = 2131100002;
    public static final int m3_ref_palette_dynamic_primary70 = 2131100003;
    public static final int m3_ref_palette_dynamic_primary80 = 2131100004;
    public static final int m3_ref_palette_dynamic_primary90 = 2131100005;
    public static final int m3_ref_palette_dynamic_primary95 = 2131100006;
    public static final int m3_ref_palette_dynamic_primary99 = 2131100007;
    public static final int m3_ref_palette_dynamic_secondary0 = 2131100008;
    public static final int m3_ref_palette_dynamic_secondary10 = 2131100009;
    public static final int m3_ref_palette_dynamic_secondary100 = 2131100010;
    public static final int m3_ref_palette_dynamic_secondary20 = 2131100011;
    public static final int m3_ref_palette_dynamic_secondary30 = 2131100012;
    public static final int m3_ref_palette_dynamic_secondary40 = 2131100013;
    public static final int m3_ref_palette_dynamic_secondary50 = 2131100014;
    public static final int m3_ref_palette_dynamic_secondary60 = 2131100015;
    public static final int m3_ref_palette_dynamic_secondary70 = 2131100016;
    public static final int m3_ref_palette_dynamic_secondary80 = 2131100017;
    public static final int m3_ref_palette_dynamic_secondary90 = 2131100018;
    public static final int m3_ref_palette_dynamic_secondary95 = 2131100019;
    public static final int m3_ref_palette_dynamic_secondary99 = 2131100020;
    public static final int m3_ref_palette_dynamic_tertiary0 = 2131100021;
    public static final int m3_ref_palette_dynamic_tertiary10 = 2131100022;
    public static final int m3_ref_palette_dynamic_tertiary100 = 2131100023;
    public static final int m3_ref_palette_dynamic_tertiary20 = 2131100024;
    public static final int m3_ref_palette_dynamic_tertiary30 = 2131100025;
    public static final int m3_ref_palette_dynamic_tertiary40 = 2131100026;
    public static final int m3_ref_palette_dynamic_tertiary50 = 2131100027;
    public static final int m3_ref_palette_dynamic_tertiary60 = 2131100028;
    public static final int m3_ref_palette_dynamic_tertiary70 = 2131100029;
    public static final int m3_ref_palette_dynamic_tertiary80 = 2131100030;
    public static final int m3_ref_palette_dynamic_tertiary90 = 2131100031;
    public static final int m3_ref_palette_dynamic_tertiary95 = 2131100032;
    public static final int m3_ref_palette_dynamic_tertiary99 = 2131100033;
    /**
     * The error palette, 2131100034 to 2131100046, has the same 13 tones as the primary palettes.
     * There is no dynamic_error counterpart among the m3_ref_palette_dynamic fields above.
     */
    public static final int m3_ref_palette_error0 = 2131100034;
    public static final int m3_ref_palette_error10 = 2131100035;
    public static final int m3_ref_palette_error100 = 2131100036;
    public static final int m3_ref_palette_error20 = 2131100037;
    public static final int m3_ref_palette_error30 = 2131100038;
    public static final int m3_ref_palette_error40 = 2131100039;
    public static final int m3_ref_palette_error50 = 2131100040;
    public static final int m3_ref_palette_error60 = 2131100041;
    public static final int m3_ref_palette_error70 = 2131100042;
    public static final int m3_ref_palette_error80 = 2131100043;
    public static final int m3_ref_palette_error90 = 2131100044;
    public static final int m3_ref_palette_error95 = 2131100045;
    public static final int m3_ref_palette_error99 = 2131100046;
    /**
     * The non-dynamic neutral palette, 2131100047 to 2131100070, repeats the 24 tones of
     * dynamic_neutral, including 4, 6, 12, 17, 22, 24, 87, 92, 94, 96 and 98. Each entry is 89
     * above its dynamic twin: neutral0 = 2131100047 and dynamic_neutral0 = 2131099958.
     */
    public static final int m3_ref_palette_neutral0 = 2131100047;
    public static final int m3_ref_palette_neutral10 = 2131100048;
    public static final int m3_ref_palette_neutral100 = 2131100049;
    public static final int m3_ref_palette_neutral12 = 2131100050;
    public static final int m3_ref_palette_neutral17 = 2131100051;
    public static final int m3_ref_palette_neutral20 = 2131100052;
    public static final int m3_ref_palette_neutral22 = 2131100053;
    public static final int m3_ref_palette_neutral24 = 2131100054;
    public static final int m3_ref_palette_neutral30 = 2131100055;
    public static final int m3_ref_palette_neutral4 = 2131100056;
    public static final int m3_ref_palette_neutral40 = 2131100057;
    public static final int m3_ref_palette_neutral50 = 2131100058;
    public static final int m3_ref_palette_neutral6 = 2131100059;
    public static final int m3_ref_palette_neutral60 = 2131100060;
    public static final int m3_ref_palette_neutral70 = 2131100061;
    public static final int m3_ref_palette_neutral80 = 2131100062;
    public static final int m3_ref_palette_neutral87 = 2131100063;
    public static final int m3_ref_palette_neutral90 = 2131100064;
    public static final int m3_ref_palette_neutral92 = 2131100065;
    public static final int m3_ref_palette_neutral94 = 2131100066;
    public static final int m3_ref_palette_neutral95 = 2131100067;
    public static final int m3_ref_palette_neutral96 = 2131100068;
    public static final int m3_ref_palette_neutral98 = 2131100069;
    public static final int m3_ref_palette_neutral99 = 2131100070;
    public static final int m3_ref_palette_neutral_variant0 = 2131100071;
    public static final int m3_ref_palette_neutral_variant10 = 2131100072;
    public static final int m3_ref_palette_neutral_variant100 = 2131100073;
    public static final int m3_ref_palette_neutral_variant20 = 2131100074;
    public static final int m3_ref_palette_neutral_variant30 = 2131100075;
    public static final int m3_ref_palette_neutral_variant40 = 2131100076;
    public static final int m3_ref_palette_neutral_variant50 = 2131100077;
    public static final int m3_ref_palette_neutral_variant60 = 2131100078;
    public static final int m3_ref_palette_neutral_variant70 = 2131100079;
    public static final int m3_ref_palette_neutral_variant80 = 2131100080;
    public static final int m3_ref_palette_neutral_variant90 = 2131100081;
    public static final int m3_ref_palette_neutral_variant95 = 2131100082;
    public static final int m3_ref_palette_neutral_variant99 = 2131100083;
    public static final int m3_ref_palette_primary0 = 2131100084;
    public static final int m3_ref_palette_primary10 = 2131100085;
    public static final int m3_ref_palette_primary100 = 2131100086;
    public static final int m3_ref_palette_primary20 = 2131100087;
    public static final int m3_ref_palette_primary30 = 2131100088;
    public static final int m3_ref_palette_primary40 = 2131100089;
    public static final int m3_ref_palette_primary50 = 2131100090;
    public static final int m3_ref_palette_primary60 = 2131100091;
    public static final int m3_ref_palette_primary70 = 2131100092;
    public static final int m3_ref_palette_primary80 = 2131100093;
    public static final int m3_ref_palette_primary90 = 2131100094;
    public static final int m3_ref_palette_primary95 = 2131100095;
    public static final int m3_ref_palette_primary99 = 2131100096;
    public static final int m3_ref_palette_secondary0 = 2131100097;
    public static final int m3_ref_palette_secondary10 = 2131100098;
    public static final int m3_ref_palette_secondary100 = 2131100099;
    public static final int m3_ref_palette_secondary20 = 2131100100;
    public static final int m3_ref_palette_secondary30 = 2131100101;
    public static final int m3_ref_palette_secondary40 = 2131100102;
    public static final int m3_ref_palette_secondary50 = 2131100103;
    public static final int m3_ref_palette_secondary60 = 2131100104;
    public static final int m3_ref_palette_secondary70 = 2131100105;
    public static final int m3_ref_palette_secondary80 = 2131100106;
    public static final int m3_ref_palette_secondary90 = 2131100107;
    public static final int m3_ref_palette_secondary95 = 2131100108;
    public static final int m3_ref_palette_secondary99 = 2131100109;
    public static final int m3_ref_palette_tertiary0 = 2131100110;
    public static final int m3_ref_palette_tertiary10 = 2131100111;
    public static final int m3_ref_palette_tertiary100 = 2131100112;
    public static final int m3_ref_palette_tertiary20 = 2131100113;
    public static final int m3_ref_palette_tertiary30 = 2131100114;
    public static final int m3_ref_palette_tertiary40 = 2131100115;
    public static final int m3_ref_palette_tertiary50 = 2131100116;
    public static final int m3_ref_palette_tertiary60 = 2131100117;
    public static final int m3_ref_palette_tertiary70 = 2131100118;
    public static final int m3_ref_palette_tertiary80 = 2131100119;
    public static final int m3_ref_palette_tertiary90 = 2131100120;
    public static final int m3_ref_palette_tertiary95 = 2131100121;
    public static final int m3_ref_palette_tertiary99 = 2131100122;
    public static final int m3_ref_palette_white = 2131100123;
    public static final int m3_selection_control_ripple_color_selector = 2131100124;
    public static final int m3_simple_item_ripple_color = 2131100125;
    public static final int m3_slider_active_track_color = 2131100126;
    public static final int m3_slider_halo_color = 2131100127;
    public static final int m3_slider_inactive_track_color = 2131100128;
    public static final int m3_slider_thumb_color = 2131100129;
    public static final int m3_switch_thumb_tint = 2131100130;
    public static final int m3_switch_track_tint = 2131100131;
    /**
     * The m3_sys_color_dark fields hold 34 values, 2131100132 to 2131100165. They include four
     * error entries: error, error_container, on_error and on_error_container.
     */
    public static final int m3_sys_color_dark_background = 2131100132;
    public static final int m3_sys_color_dark_error = 2131100133;
    public static final int m3_sys_color_dark_error_container = 2131100134;
    public static final int m3_sys_color_dark_inverse_on_surface = 2131100135;
    public static final int m3_sys_color_dark_inverse_primary = 2131100136;
    public static final int m3_sys_color_dark_inverse_surface = 2131100137;
    public static final int m3_sys_color_dark_on_background = 2131100138;
    public static final int m3_sys_color_dark_on_error = 2131100139;
    public static final int m3_sys_color_dark_on_error_container = 2131100140;
    public static final int m3_sys_color_dark_on_primary = 2131100141;
    public static final int m3_sys_color_dark_on_primary_container = 2131100142;
    public static final int m3_sys_color_dark_on_secondary = 2131100143;
    public static final int m3_sys_color_dark_on_secondary_container = 2131100144;
    public static final int m3_sys_color_dark_on_surface = 2131100145;
    public static final int m3_sys_color_dark_on_surface_variant = 2131100146;
    public static final int m3_sys_color_dark_on_tertiary = 2131100147;
    public static final int m3_sys_color_dark_on_tertiary_container = 2131100148;
    public static final int m3_sys_color_dark_outline = 2131100149;
    public static final int m3_sys_color_dark_outline_variant = 2131100150;
    public static final int m3_sys_color_dark_primary = 2131100151;
    public static final int m3_sys_color_dark_primary_container = 2131100152;
    public static final int m3_sys_color_dark_secondary = 2131100153;
    public static final int m3_sys_color_dark_secondary_container = 2131100154;
    public static final int m3_sys_color_dark_surface = 2131100155;
    public static final int m3_sys_color_dark_surface_bright = 2131100156;
    public static final int m3_sys_color_dark_surface_container = 2131100157;
    public static final int m3_sys_color_dark_surface_container_high = 2131100158;
    public static final int m3_sys_color_dark_surface_container_highest = 2131100159;
    public static final int m3_sys_color_dark_surface_container_low = 2131100160;
    public static final int m3_sys_color_dark_surface_container_lowest = 2131100161;
    public static final int m3_sys_color_dark_surface_dim = 2131100162;
    public static final int m3_sys_color_dark_surface_variant = 2131100163;
    public static final int m3_sys_color_dark_tertiary = 2131100164;
    public static final int m3_sys_color_dark_tertiary_container = 2131100165;
    /**
     * The m3_sys_color_dynamic_dark fields hold 30 values, 2131100166 to 2131100195, and have none
     * of the four error names present in m3_sys_color_dark. Code that swaps a dark name for its
     * dynamic_dark counterpart has no dynamic field to use for an error role.
     */
    public static final int m3_sys_color_dynamic_dark_background = 2131100166;
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100167;
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100168;
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100169;
    public static final int m3_sys_color_dynamic_dark_on_background = 2131100170;
    public static final int m3_sys_color_dynamic_dark_on_primary = 2131100171;
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100172;
    public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100173;
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100174;
    public static final int m3_sys_color_dynamic_dark_on_surface = 2131100175;
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100176;
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100177;
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100178;
    public static final int m3_sys_color_dynamic_dark_outline = 2131100179;
    public static final int m3_sys_color_dynamic_dark_outline_variant = 2131100180;
    public static final int m3_sys_color_dynamic_dark_primary = 2131100181;
    public static final int m3_sys_color_dynamic_dark_primary_container = 2131100182;
    public static final int m3_sys_color_dynamic_dark_secondary = 2131100183;
    public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100184;
    public static final int m3_sys_color_dynamic_dark_surface = 2131100185;
    public static final int m3_sys_color_dynamic_dark_surface_bright = 2131100186;
    public static final int m3_sys_color_dynamic_dark_surface_container = 2131100187;
    public static final int m3_sys_color_dynamic_dark_surface_container_high = 2131100188;
    public static final int m3_sys_color_dynamic_dark_surface_container_highest = 2131100189;
    public static final int m3_sys_color_dynamic_dark_surface_container_low = 2131100190;
    public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100191;
    public static final int m3_sys_color_dynamic_dark_surface_dim = 2131100192;
    public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100193;
    public static final int m3_sys_color_dynamic_dark_tertiary = 2131100194;
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100195;
    /**
     * The dynamic_light set, 2131100196 to 2131100225, matches dynamic_dark name for name, so
     * every dynamic_dark_X has a dynamic_light_X exactly 30 above it. For example,
     * dynamic_dark_primary = 2131100181 and dynamic_light_primary = 2131100211.
     */
    public static final int m3_sys_color_dynamic_light_background = 2131100196;
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100197;
    public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100198;
    public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100199;
    public static final int m3_sys_color_dynamic_light_on_background = 2131100200;
    public static final int m3_sys_color_dynamic_light_on_primary = 2131100201;
    public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100202;
    public static final int m3_sys_color_dynamic_light_on_secondary = 2131100203;
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100204;
    public static final int m3_sys_color_dynamic_light_on_surface = 2131100205;
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100206;
    public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100207;
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100208;
    public static final int m3_sys_color_dynamic_light_outline = 2131100209;
    public static final int m3_sys_color_dynamic_light_outline_variant = 2131100210;
    public static final int m3_sys_color_dynamic_light_primary = 2131100211;
    public static final int m3_sys_color_dynamic_light_primary_container = 2131100212;
    public static final int m3_sys_color_dynamic_light_secondary = 2131100213;
    public static final int m3_sys_color_dynamic_light_secondary_container = 2131100214;
    public static final int m3_sys_color_dynamic_light_surface = 2131100215;
    public static final int m3_sys_color_dynamic_light_surface_bright = 2131100216;
    public static final int m3_sys_color_dynamic_light_surface_container = 2131100217;
    public static final int m3_sys_color_dynamic_light_surface_container_high = 2131100218;
    public static final int m3_sys_color_dynamic_light_surface_container_highest = 2131100219;
    public static final int m3_sys_color_dynamic_light_surface_container_low = 2131100220;
    public static final int m3_sys_color_dynamic_light_surface_container_lowest = 2131100221;
    public static final int m3_sys_color_dynamic_light_surface_dim = 2131100222;
    public static final int m3_sys_color_dynamic_light_surface_variant = 2131100223;
    public static final int m3_sys_color_dynamic_light_tertiary = 2131100224;
    public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100225;
    /**
     * The dynamic fixed fields, 2131100226 to 2131100237, carry no dark or light in their names.
     * The on_X_fixed names sort before the plain X_fixed names because o precedes p, s and t.
     */
    public static final int m3_sys_color_dynamic_on_primary_fixed = 2131100226;
    public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100227;
    public static final int m3_sys_color_dynamic_on_secondary_fixed = 2131100228;
    public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100229;
    public static final int m3_sys_color_dynamic_on_tertiary_fixed = 2131100230;
    public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100231;
    public static final int m3_sys_color_dynamic_primary_fixed = 2131100232;
    public static final int m3_sys_color_dynamic_primary_fixed_dim = 2131100233;
    public static final int m3_sys_color_dynamic_secondary_fixed = 2131100234;
    public static final int m3_sys_color_dynamic_secondary_fixed_dim = 2131100235;
    public static final int m3_sys_color_dynamic_tertiary_fixed = 2131100236;
    public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100237;
    /**
     * m3_sys_color_light, 2131100238 to 2131100271, has the same 34 names as m3_sys_color_dark,
     * error entries included. Each light field is 106 above its dark twin: dark_background =
     * 2131100132 and light_background = 2131100238.
     */
    public static final int m3_sys_color_light_background = 2131100238;
    public static final int m3_sys_color_light_error = 2131100239;
    public static final int m3_sys_color_light_error_container = 2131100240;
    public static final int m3_sys_color_light_inverse_on_surface = 2131100241;
    public static final int m3_sys_color_light_inverse_primary = 2131100242;
    public static final int m3_sys_color_light_inverse_surface = 2131100243;
    public static final int m3_sys_color_light_on_background = 2131100244;
    public static final int m3_sys_color_light_on_error = 2131100245;
    public static final int m3_sys_color_light_on_error_container = 2131100246;
    public static final int m3_sys_color_light_on_primary = 2131100247;
    public static final int m3_sys_color_light_on_primary_container = 2131100248;
    public static final int m3_sys_color_light_on_secondary = 2131100249;
    public static final int m3_sys_color_light_on_secondary_container = 2131100250;
    public static final int m3_sys_color_light_on_surface = 2131100251;
    public static final int m3_sys_color_light_on_surface_variant = 2131100252;
    public static final int m3_sys_color_light_on_tertiary = 2131100253;
    public static final int m3_sys_color_light_on_tertiary_container = 2131100254;
    public static final int m3_sys_color_light_outline = 2131100255;
    public static final int m3_sys_color_light_outline_variant = 2131100256;
    public static final int m3_sys_color_light_primary = 2131100257;
    public static final int m3_sys_color_light_primary_container = 2131100258;
    public static final int m3_sys_color_light_secondary = 2131100259;
    public static final int m3_sys_color_light_secondary_container = 2131100260;
    public static final int m3_sys_color_light_surface = 2131100261;
    public static final int m3_sys_color_light_surface_bright = 2131100262;
    public static final int m3_sys_color_light_surface_container = 2131100263;
    public static final int m3_sys_color_light_surface_container_high = 2131100264;
    public static final int m3_sys_color_light_surface_container_highest = 2131100265;
    public static final int m3_sys_color_light_surface_container_low = 2131100266;
    public static final int m3_sys_color_light_surface_container_lowest = 2131100267;
    public static final int m3_sys_color_light_surface_dim = 2131100268;
    public static final int m3_sys_color_light_surface_variant = 2131100269;
    public static final int m3_sys_color_light_tertiary = 2131100270;
    public static final int m3_sys_color_light_tertiary_container = 2131100271;
    /**
     * The non-dynamic fixed set, 2131100272 to 2131100283, has the same twelve names as the
     * dynamic fixed set. Each is 46 above its twin: dynamic_primary_fixed = 2131100232 and
     * primary_fixed = 2131100278.
     */
    public static final int m3_sys_color_on_primary_fixed = 2131100272;
    public static final int m3_sys_color_on_primary_fixed_variant = 2131100273;
    public static final int m3_sys_color_on_secondary_fixed = 2131100274;
    public static final int m3_sys_color_on_secondary_fixed_variant = 2131100275;
    public static final int m3_sys_color_on_tertiary_fixed = 2131100276;
    public static final int m3_sys_color_on_tertiary_fixed_variant = 2131100277;
    public static final int m3_sys_color_primary_fixed = 2131100278;
    public static final int m3_sys_color_primary_fixed_dim = 2131100279;
    public static final int m3_sys_color_secondary_fixed = 2131100280;
    public static final int m3_sys_color_secondary_fixed_dim = 2131100281;
    public static final int m3_sys_color_tertiary_fixed = 2131100282;
    public static final int m3_sys_color_tertiary_fixed_dim = 2131100283;
    /**
     * The tabs, text button, text field and time picker fields, 2131100284 to 2131100307, are the
     * last m3_ fields before m3_tonal_button_ripple_color_selector = 2131100308. Each _secondary
     * tab field directly follows its plain counterpart.
     */
    public static final int m3_tabs_icon_color = 2131100284;
    public static final int m3_tabs_icon_color_secondary = 2131100285;
    public static final int m3_tabs_ripple_color = 2131100286;
    public static final int m3_tabs_ripple_color_secondary = 2131100287;
    public static final int m3_tabs_text_color = 2131100288;
    public static final int m3_tabs_text_color_secondary = 2131100289;
    public static final int m3_text_button_background_color_selector = 2131100290;
    public static final int m3_text_button_foreground_color_selector = 2131100291;
    public static final int m3_text_button_ripple_color_selector = 2131100292;
    public static final int m3_textfield_filled_background_color = 2131100293;
    public static final int m3_textfield_indicator_text_color = 2131100294;
    public static final int m3_textfield_input_text_color = 2131100295;
    public static final int m3_textfield_label_color = 2131100296;
    public static final int m3_textfield_stroke_color = 2131100297;
    public static final int m3_timepicker_button_background_color = 2131100298;
    public static final int m3_timepicker_button_ripple_color = 2131100299;
    public static final int m3_timepicker_button_text_color = 2131100300;
    public static final int m3_timepicker_clock_text_color = 2131100301;
    public static final int m3_timepicker_display_background_color = 2131100302;
    public static final int m3_timepicker_display_ripple_color = 2131100303;
    public static final int m3_timepicker_display_text_color = 2131100304;
    public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100305;
    public static final int m3_timepicker_secondary_text_button_text_color = 2131100306;
    public static final int m3_timepicker_time_input_stroke_color = 2131100307;
    public static final int m3_tonal_button_ripple_color_selector = 2131100308;
    /**
     * materialDarkBackgroundColor = 2131100310 skips 2131100309 after the m3_ block. The camelCase
     * materialDark names sort before material_ because uppercase D, code 68, is below underscore,
     * code 95.
     */
    public static final int materialDarkBackgroundColor = 2131100310;
    public static final int materialDarkTextColor = 2131100311;
    public static final int materialDarkTitleColor = 2131100312;
    /**
     * The material_ fields run from 2131100313 upward. The plain material_blue_grey and
     * material_deep_teal entries interleave with material_cursor_color and material_divider_color
     * purely by name, so colors of unrelated kinds sit side by side here.
     */
    public static final int material_blue_grey_800 = 2131100313;
    public static final int material_blue_grey_900 = 2131100314;
    public static final int material_blue_grey_950 = 2131100315;
    public static final int material_cursor_color = 2131100316;
    public static final int material_deep_teal_200 = 2131100317;
    public static final int material_deep_teal_500 = 2131100318;
    public static final int material_divider_color = 2131100319;
    /**
     * The material_dynamic palette has only 13 tones per group, including neutral, unlike
     * m3_ref_palette_dynamic_neutral, which has 24. material_dynamic_neutral12 does not exist, so
     * a name built from another palette's tone list can fail to compile.
     */
    public static final int material_dynamic_neutral0 = 2131100320;
    public static final int material_dynamic_neutral10 = 2131100321;
    public static final int material_dynamic_neutral100 = 2131100322;
    public static final int material_dynamic_neutral20 = 2131100323;
    public static final int material_dynamic_neutral30 = 2131100324;
    public static final int material_dynamic_neutral40 = 2131100325;
    public static final int material_dynamic_neutral50 = 2131100326;
    public static final int material_dynamic_neutral60 = 2131100327;
    public static final int material_dynamic_neutral70 = 2131100328;
    public static final int material_dynamic_neutral80 = 2131100329;
    public static final int material_dynamic_neutral90 = 2131100330;
    public static final int material_dynamic_neutral95 = 2131100331;
    public static final int material_dynamic_neutral99 = 2131100332;
    public static final int material_dynamic_neutral_variant0 = 2131100333;
    public static final int material_dynamic_neutral_variant10 = 2131100334;
    public static final int material_dynamic_neutral_variant100 = 2131100335;
    public static final int material_dynamic_neutral_variant20 = 2131100336;
    public static final int material_dynamic_neutral_variant30 = 2131100337;
    public static final int material_dynamic_neutral_variant40 = 2131100338;
    public static final int material_dynamic_neutral_variant50 = 2131100339;
    public static final int material_dynamic_neutral_variant60 = 2131100340;
    public static final int material_dynamic_neutral_variant70 = 2131100341;
    public static final int material_dynamic_neutral_variant80 = 2131100342;
    public static final int material_dynamic_neutral_variant90 = 2131100343;
    public static final int material_dynamic_neutral_variant95 = 2131100344;
    public static final int material_dynamic_neutral_variant99 = 2131100345;
    public static final int material_dynamic_primary0 = 2131100346;
    public static final int material_dynamic_primary10 = 2131100347;
    public static final int material_dynamic_primary100 = 2131100348;
    public static final int material_dynamic_primary20 = 2131100349;
    public static final int material_dynamic_primary30 = 2131100350;
    public static final int material_dynamic_primary40 = 2131100351;
    public static final int material_dynamic_primary50 = 2131100352;
    public static final int material_dynamic_primary60 = 2131100353;
    public static final int material_dynamic_primary70 = 2131100354;
    public static final int material_dynamic_primary80 = 2131100355;
    public static final int material_dynamic_primary90 = 2131100356;
    public static final int material_dynamic_primary95 = 2131100357;
    public static final int material_dynamic_primary99 = 2131100358;
    public static final int material_dynamic_secondary0 = 2131100359;
    public static final int material_dynamic_secondary10 = 2131100360;
    public static final int material_dynamic_secondary100 = 2131100361;
    public static final int material_dynamic_secondary20 = 2131100362;
    public static final int material_dynamic_secondary30 = 2131100363;
    public static final int material_dynamic_secondary40 = 2131100364;
    public static final int material_dynamic_secondary50 = 2131100365;
    public static final int material_dynamic_secondary60 = 2131100366;
    public static final int material_dynamic_secondary70 = 2131100367;
    public static final int material_dynamic_secondary80 = 2131100368;
    public static final int material_dynamic_secondary90 = 2131100369;
    public static final int material_dynamic_secondary95 = 2131100370;
    public static final int material_dynamic_secondary99 = 2131100371;
    public static final int material_dynamic_tertiary0 = 2131100372;
    public static final int material_dynamic_tertiary10 = 2131100373;
    public static final int material_dynamic_tertiary100 = 2131100374;
    public static final int material_dynamic_tertiary20 = 2131100375;
    public static final int material_dynamic_tertiary30 = 2131100376;
    public static final int material_dynamic_tertiary40 = 2131100377;
    public static final int material_dynamic_tertiary50 = 2131100378;
    public static final int material_dynamic_tertiary60 = 2131100379;
    public static final int material_dynamic_tertiary70 = 2131100380;
    public static final int material_dynamic_tertiary80 = 2131100381;
    public static final int material_dynamic_tertiary90 = 2131100382;
    public static final int material_dynamic_tertiary95 = 2131100383;
    public static final int material_dynamic_tertiary99 = 2131100384;
    /**
     * material_grey suffixes sort as text: 100 = 2131100385, 300 = 2131100386, 50 = 2131100387,
     * 600 = 2131100388. Grey 50 therefore holds a higher value than grey 300.
     */
    public static final int material_grey_100 = 2131100385;
    public static final int material_grey_300 = 2131100386;
    public static final int material_grey_50 = 2131100387;
    public static final int material_grey_600 = 2131100388;
    public static final int material_grey_800 = 2131100389;
    public static final int material_grey_850 = 2131100390;
    public static final int material_grey_900 = 2131100391;
    /**
     * The four harmonized error fields, 2131100392 to 2131100395, follow material_grey_900 =
     * 2131100391 without a gap. From here the material_ block stays contiguous through
     * material_timepicker_modebutton_tint = 2131100468.
     */
    public static final int material_harmonized_color_error = 2131100392;
    public static final int material_harmonized_color_error_container = 2131100393;
    public static final int material_harmonized_color_on_error = 2131100394;
    public static final int material_harmonized_color_on_error_container = 2131100395;
    /**
     * The material_on fields come in threes per surface (disabled, emphasis_high_type,
     * emphasis_medium) for background, primary and surface, plus one extra,
     * material_on_surface_stroke = 2131100405.
     */
    public static final int material_on_background_disabled = 2131100396;
    public static final int material_on_background_emphasis_high_type = 2131100397;
    public static final int material_on_background_emphasis_medium = 2131100398;
    public static final int material_on_primary_disabled = 2131100399;
    public static final int material_on_primary_emphasis_high_type = 2131100400;
    public static final int material_on_primary_emphasis_medium = 2131100401;
    public static final int material_on_surface_disabled = 2131100402;
    public static final int material_on_surface_emphasis_high_type = 2131100403;
    public static final int material_on_surface_emphasis_medium = 2131100404;
    public static final int material_on_surface_stroke = 2131100405;
    /**
     * The two material_personalized__highlighted_text names have a double underscore and sort
     * before material_personalized_color_. This is because the second underscore, code 95, falls
     * below c, code 99. They take 2131100406 and 2131100407.
     */
    public static final int material_personalized__highlighted_text = 2131100406;
    public static final int material_personalized__highlighted_text_inverse = 2131100407;
    public static final int material_personalized_color_background = 2131100408;
    public static final int material_personalized_color_control_activated = 2131100409;
    public static final int material_personalized_color_control_highlight = 2131100410;
    public static final int material_personalized_color_control_normal = 2131100411;
    public static final int material_personalized_color_error = 2131100412;
    public static final int material_personalized_color_error_container = 2131100413;
    public static final int material_personalized_color_on_background = 2131100414;
    public static final int material_personalized_color_on_error = 2131100415;
    public static final int material_personalized_color_on_error_container = 2131100416;
    public static final int material_personalized_color_on_primary = 2131100417;
    public static final int material_personalized_color_on_primary_container = 2131100418;
    public static final int material_personalized_color_on_secondary = 2131100419;
    public static final int material_personalized_color_on_secondary_container = 2131100420;
    public static final int material_personalized_color_on_surface = 2131100421;
    public static final int material_personalized_color_on_surface_inverse = 2131100422;
    public static final int material_personalized_color_on_surface_variant = 2131100423;
    public static final int material_personalized_color_on_tertiary = 2131100424;
    public static final int material_personalized_color_on_tertiary_container = 2131100425;
    public static final int material_personalized_color_outline = 2131100426;
    public static final int material_personalized_color_outline_variant = 2131100427;
    public static final int material_personalized_color_primary = 2131100428;
    public static final int material_personalized_color_primary_container = 2131100429;
    public static final int material_personalized_color_primary_inverse = 2131100430;
    public static final int material_personalized_color_primary_text = 2131100431;
    public static final int material_personalized_color_primary_text_inverse = 2131100432;
    public static final int material_personalized_color_secondary = 2131100433;
    public static final int material_personalized_color_secondary_container = 2131100434;
    public static final int material_personalized_color_secondary_text = 2131100435;
    public static final int material_personalized_color_secondary_text_inverse = 2131100436;
    public static final int material_personalized_color_surface = 2131100437;
    public static final int material_personalized_color_surface_bright = 2131100438;
    public static final int material_personalized_color_surface_container = 2131100439;
    public static final int material_personalized_color_surface_container_high = 2131100440;
    public static final int material_personalized_color_surface_container_highest = 2131100441;
    public static final int material_personalized_color_surface_container_low = 2131100442;
    public static final int material_personalized_color_surface_container_lowest = 2131100443;
    public static final int material_personalized_color_surface_dim = 2131100444;
    public static final int material_personalized_color_surface_inverse = 2131100445;
    public static final int material_personalized_color_surface_variant = 2131100446;
    public static final int material_personalized_color_tertiary = 2131100447;
    public static final int material_personalized_color_tertiary_container = 2131100448;
    public static final int material_personalized_color_text_hint_foreground_inverse = 2131100449;
    public static final int material_personalized_color_text_primary_inverse = 2131100450;
    public static final int material_personalized_color_text_primary_inverse_disable_only = 2131100451;
    public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100452;
    public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100453;
    /**
     * The four material_personalized hint and disable_only fields, 2131100454 to 2131100457, sort
     * after the whole material_personalized_color_ run because h and p follow c.
     */
    public static final int material_personalized_hint_foreground = 2131100454;
    public static final int material_personalized_hint_foreground_inverse = 2131100455;
    public static final int material_personalized_primary_inverse_text_disable_only = 2131100456;
    public static final int material_personalized_primary_text_disable_only = 2131100457;
    /**
     * The slider fields, 2131100458 to 2131100463, place active before inactive within each of
     * tick_marks and track, followed by halo and thumb by plain text order.
     */
    public static final int material_slider_active_tick_marks_color = 2131100458;
    public static final int material_slider_active_track_color = 2131100459;
    public static final int material_slider_halo_color = 2131100460;
    public static final int material_slider_inactive_tick_marks_color = 2131100461;
    public static final int material_slider_inactive_track_color = 2131100462;
    public static final int material_slider_thumb_color = 2131100463;
    public static final int material_timepicker_button_background = 2131100464;
    public static final int material_timepicker_button_stroke = 2131100465;
    public static final int material_timepicker_clock_text_color = 2131100466;
    public static final int material_timepicker_clockface = 2131100467;
    public static final int material_timepicker_modebutton_tint = 2131100468;
    /**
     * menuSplitSpaceKongzue = 2131100469 sits between the material_ and mtrl_ fields because e
     * follows a and precedes t at the second letter.
     */
    public static final int menuSplitSpaceKongzue = 2131100469;
    /**
     * The mtrl_ fields run contiguously from 2131100470 to 2131100524. Names that share a stem
     * keep their qualifiers in text order, for example mtrl_tabs_icon_color_selector = 2131100515
     * followed by mtrl_tabs_icon_color_selector_colored = 2131100516.
     */
    public static final int mtrl_btn_bg_color_selector = 2131100470;
    public static final int mtrl_btn_ripple_color = 2131100471;
    public static final int mtrl_btn_stroke_color_selector = 2131100472;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100473;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100474;
    public static final int mtrl_btn_text_color_disabled = 2131100475;
    public static final int mtrl_btn_text_color_selector = 2131100476;
    public static final int mtrl_btn_transparent_bg_color = 2131100477;
    public static final int mtrl_calendar_item_stroke_color = 2131100478;
    public static final int mtrl_calendar_selected_range = 2131100479;
    public static final int mtrl_card_view_foreground = 2131100480;
    public static final int mtrl_card_view_ripple = 2131100481;
    public static final int mtrl_chip_background_color = 2131100482;
    public static final int mtrl_chip_close_icon_tint = 2131100483;
    public static final int mtrl_chip_surface_color = 2131100484;
    public static final int mtrl_chip_text_color = 2131100485;
    public static final int mtrl_choice_chip_background_color = 2131100486;
    public static final int mtrl_choice_chip_ripple_color = 2131100487;
    public static final int mtrl_choice_chip_text_color = 2131100488;
    public static final int mtrl_error = 2131100489;
    public static final int mtrl_fab_bg_color_selector = 2131100490;
    public static final int mtrl_fab_icon_text_color_selector = 2131100491;
    public static final int mtrl_fab_ripple_color = 2131100492;
    public static final int mtrl_filled_background_color = 2131100493;
    public static final int mtrl_filled_icon_tint = 2131100494;
    public static final int mtrl_filled_stroke_color = 2131100495;
    public static final int mtrl_indicator_text_color = 2131100496;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100497;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100498;
    public static final int mtrl_navigation_bar_item_tint = 2131100499;
    public static final int mtrl_navigation_bar_ripple_color = 2131100500;
    public static final int mtrl_navigation_item_background_color = 2131100501;
    public static final int mtrl_navigation_item_icon_tint = 2131100502;
    public static final int mtrl_navigation_item_text_color = 2131100503;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100504;
    public static final int mtrl_on_surface_ripple_color = 2131100505;
    public static final int mtrl_outlined_icon_tint = 2131100506;
    public static final int mtrl_outlined_stroke_color = 2131100507;
    public static final int mtrl_popupmenu_overlay_color = 2131100508;
    public static final int mtrl_scrim_color = 2131100509;
    public static final int mtrl_switch_thumb_icon_tint = 2131100510;
    public static final int mtrl_switch_thumb_tint = 2131100511;
    public static final int mtrl_switch_track_decoration_tint = 2131100512;
    public static final int mtrl_switch_track_tint = 2131100513;
    public static final int mtrl_tabs_colored_ripple_color = 2131100514;
    public static final int mtrl_tabs_icon_color_selector = 2131100515;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100516;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100517;
    public static final int mtrl_tabs_ripple_color = 2131100518;
    public static final int mtrl_text_btn_text_color_selector = 2131100519;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100520;
    public static final int mtrl_textinput_disabled_color = 2131100521;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100522;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100523;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100524;
    /**
     * notificationError through notificationWarning, 2131100527 to 2131100531, come before
     * notification_action_color_filter = 2131100532. Every uppercase letter's code is below the
     * underscore's, 95, so the camelCase names sort first.
     */
    public static final int notificationError = 2131100527;
    public static final int notificationFinish = 2131100528;
    public static final int notificationNormal = 2131100529;
    public static final int notificationTipTextColorMaterial = 2131100530;
    public static final int notificationWarning = 2131100531;
    public static final int notification_action_color_filter = 2131100532;
    public static final int notification_icon_bg_color = 2131100533;
    public static final int notification_material_background_media_default_color = 2131100534;
    /**
     * preference_fallback_accent_color = 2131100539 follows
     * notification_material_background_media_default_color = 2131100534, skipping four values.
     */
    public static final int preference_fallback_accent_color = 2131100539;
    /**
     * The primary fields hold 2131100541 to 2131100548 as four dark/light pairs.
     * primary_dark_material precedes primary_material because d follows... no, because d sorts
     * before m at the first letter after primary_.
     */
    public static final int primary_dark_material_dark = 2131100541;
    public static final int primary_dark_material_light = 2131100542;
    public static final int primary_material_dark = 2131100543;
    public static final int primary_material_light = 2131100544;
    public static final int primary_text_default_material_dark = 2131100545;
    public static final int primary_text_default_material_light = 2131100546;
    public static final int primary_text_disabled_material_dark = 2131100547;
    public static final int primary_text_disabled_material_light = 2131100548;
    /**
     * ripple_material_dark = 2131100556 and ripple_material_light = 2131100557 follow a jump of
     * eight from primary_text_disabled_material_light = 2131100548.
     */
    public static final int ripple_material_dark = 2131100556;
    public static final int ripple_material_light = 2131100557;
    /**
     * The secondary_text fields take 2131100589 to 2131100592 after a jump of 32 from the ripple
     * pair. Here default sorts before disabled at the third letter, f before s.
     */
    public static final int secondary_text_default_material_dark = 2131100589;
    public static final int secondary_text_default_material_light = 2131100590;
    public static final int secondary_text_disabled_material_dark = 2131100591;
    public static final int secondary_text_disabled_material_light = 2131100592;
    /**
     * side_color = 2131100598 is the only field between the secondary_text and switch_thumb
     * groups.
     */
    public static final int side_color = 2131100598;
    /**
     * The switch_thumb fields, 2131100637 to 2131100642, order disabled, plain, normal by name.
     * switch_thumb_material precedes switch_thumb_normal because m sorts before n.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100637;
    public static final int switch_thumb_disabled_material_light = 2131100638;
    public static final int switch_thumb_material_dark = 2131100639;
    public static final int switch_thumb_material_light = 2131100640;
    public static final int switch_thumb_normal_material_dark = 2131100641;
    public static final int switch_thumb_normal_material_light = 2131100642;
    /**
     * theme = 2131100649 and tipTextColor = 2131100651 are separated by one unused value.
     * Lowercase h sorts before i, which puts theme first.
     */
    public static final int theme = 2131100649;
    public static final int tipTextColor = 2131100651;
    /**
     * tooltip_background_dark = 2131100654 and tooltip_background_light = 2131100655 precede
     * top_color = 2131100656. The two share the prefix to, and tooltip comes first because o, code
     * 111, is above p's predecessor but the comparison is made at the third letter, where o sorts
     * before p.
     */
    public static final int tooltip_background_dark = 2131100654;
    public static final int tooltip_background_light = 2131100655;
    public static final int top_color = 2131100656;
    /**
     * txt_black_color = 2131100658 is the last name starting with t, because x follows o at the
     * second letter.
     */
    public static final int txt_black_color = 2131100658;
    /**
     * waitDialogBackgroundDark = 2131100662 and waitDialogBackgroundLight = 2131100663 follow
     * txt_black_color after a jump of four.
     */
    public static final int waitDialogBackgroundDark = 2131100662;
    public static final int waitDialogBackgroundLight = 2131100663;
    /**
     * white = 2131100664 and the three whiteAlpha fields up to 2131100667 close the field list.
     * 2131100667 is the largest value in the class and is entry 0x03FB of the 0x7F06 range.
     */
    public static final int white = 2131100664;
    public static final int whiteAlpha10 = 2131100665;
    public static final int whiteAlpha30 = 2131100666;
    public static final int whiteAlpha50 = 2131100667;

    static {
        // Runs once, when the class is first initialized, and assigns each blank final exactly
        // once in declaration order. Java rejects the class if any blank final is left unassigned
        // or assigned twice, so adding a field above without a value requires a matching line
        // here. The values start at 2131099757, one above colorTextThin.
        colorThemeAccentBlack = 2131099757;
        colorThemeAccentBlackOrange = 2131099758;
        colorThemeAccentBlue = 2131099759;
        colorThemeAccentGreen = 2131099760;
        colorThemeAccentOrange = 2131099761;
        colorThemeAccentVariantBlack = 2131099762;
        colorThemeAccentVariantBlackOrange = 2131099763;
        colorThemeAccentVariantBlue = 2131099764;
        colorThemeAccentVariantGreen = 2131099765;
        colorThemeAccentVariantOrange = 2131099766;
        // The OnAccent assignments continue the count without a gap: OnAccentBlack = 2131099767 is
        // one above AccentVariantOrange = 2131099766. Each role group spans five consecutive
        // values.
        colorThemeOnAccentBlack = 2131099767;
        colorThemeOnAccentBlackOrange = 2131099768;
        colorThemeOnAccentBlue = 2131099769;
        colorThemeOnAccentGreen = 2131099770;
        colorThemeOnAccentOrange = 2131099771;
        colorThemeOnPrimaryBlack = 2131099772;
        colorThemeOnPrimaryBlackOrange = 2131099773;
        colorThemeOnPrimaryBlue = 2131099774;
        colorThemeOnPrimaryGreen = 2131099775;
        colorThemeOnPrimaryOrange = 2131099776;
        // The Primary group gets 2131099777 to 2131099781. The PrimaryVariant group that follows
        // gets 2131099782 to 2131099786.
        colorThemePrimaryBlack = 2131099777;
        colorThemePrimaryBlackOrange = 2131099778;
        colorThemePrimaryBlue = 2131099779;
        colorThemePrimaryGreen = 2131099780;
        colorThemePrimaryOrange = 2131099781;
        colorThemePrimaryVariantBlack = 2131099782;
        colorThemePrimaryVariantBlackOrange = 2131099783;
        colorThemePrimaryVariantBlue = 2131099784;
        colorThemePrimaryVariantGreen = 2131099785;
        // This is the last assignment, 2131099786. The next value, 2131099787, already belongs to
        // colorUnavailable through its initializer, so adding a thirty-first theme field here
        // would need a value outside this run to avoid a duplicate.
        colorThemePrimaryVariantOrange = 2131099786;
    }
    
    /**
     * The private constructor blocks instantiation from any other class. Together with the final
     * modifier, this makes the static fields the class's only usable content.
     */
    private R$color() {
        // Chains to Object's constructor and does nothing else. It can never run from outside this
        // class.
        super();
    }
}
