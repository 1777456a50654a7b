/*
 * Gives each color resource of the app's Android package a fixed int id, one public static final
 * field per resource, so other code can name a color through a checked Java symbol instead of a
 * raw number. The class keeps no state and has no methods; all 836 fields are compile-time
 * constants, so the Java compiler copies each value into every class that reads it, and those
 * classes see a changed value only after they are rebuilt. Every value follows the Android
 * resource id layout 0xPPTTEEEE, with package byte 0x7f and type byte 0x06, leaving the low
 * sixteen bits as the entry index. The fields are listed in the character order of their names and
 * their values rise down the list, but with gaps, so an id must be taken by name and never
 * computed from a neighbour.
 */
package com.solvebex.tree;

/**
 * R$color is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. The fields are read through the class name alone, for example R$color.white.
 * Because each field is a constant expression, it can also serve as a case label in a switch over
 * an int id.
 */
public final class R$color {
    /**
     * Worked split of the first id: 0x7f060001 is package 0x7f, type 0x06 and entry 0x0001. As a
     * Java int it is 2131099649, a positive number because the top byte 0x7f leaves the sign bit
     * clear. No field here holds entry 0x0000, so this is the lowest id in the class.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
    /**
     * Names that differ only in a final dark or light get neighbouring ids with dark first,
     * because "dark" sorts before "light": 0x7f060001, then 0x7f060002 here. The pairing comes
     * only from the ordering, so code that picks the light variant by adding one to the dark id
     * would go wrong once any name sorted between them.
     */
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
    /**
     * After the shared "colored_" part, "borderless" sorts before "text", so the longer name takes
     * the lower id, 0x7f060003, and abc_btn_colored_text_material follows at 0x7f060004.
     */
    public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
    public static final int abc_btn_colored_text_material = 0x7f060004;
    /**
     * Single abc_ entry at 0x7f060005, between the button pair and the decor_view pair, because
     * "color" sorts between "btn" and "decor".
     */
    public static final int abc_color_highlight_material = 0x7f060005;
    /**
     * The bare name is a prefix of the _light name that follows it, and a prefix sorts first,
     * giving 0x7f060006 for this field and 0x7f060007 for the _light one.
     */
    public static final int abc_decor_view_status_guard = 0x7f060006;
    public static final int abc_decor_view_status_guard_light = 0x7f060007;
    /**
     * Hint-foreground dark/light pair at 0x7f060008 and 0x7f060009, again dark first.
     */
    public static final int abc_hint_foreground_material_dark = 0x7f060008;
    public static final int abc_hint_foreground_material_light = 0x7f060009;
    /**
     * The disable_only pair comes before the plain primary_text pair because "disable" sorts
     * before "material"; the four ids run 0x7f06000a, 0x7f06000b, then 0x7f06000c, 0x7f06000d.
     */
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;
    public static final int abc_primary_text_material_dark = 0x7f06000c;
    public static final int abc_primary_text_material_light = 0x7f06000d;
    /**
     * The bare abc_search_url_text takes 0x7f06000e and its three suffixed forms follow at 0x0f,
     * 0x10 and 0x11 as normal, pressed, selected. That is alphabetical order, not any order of
     * states, so no state can be read from an id's position.
     */
    public static final int abc_search_url_text = 0x7f06000e;
    public static final int abc_search_url_text_normal = 0x7f06000f;
    public static final int abc_search_url_text_pressed = 0x7f060010;
    public static final int abc_search_url_text_selected = 0x7f060011;
    /**
     * Secondary-text pair at 0x7f060012 and 0x7f060013, dark first.
     */
    public static final int abc_secondary_text_material_dark = 0x7f060012;
    public static final int abc_secondary_text_material_light = 0x7f060013;
    /**
     * Six abc_tint_ ids from 0x7f060014 to 0x7f060019 close the abc_ run. That run covers 25
     * consecutive entries, 0x0001 through 0x0019, with no gap, checked as 0x19 minus 0x01 plus 1 =
     * 25 fields.
     */
    public static final int abc_tint_btn_checkable = 0x7f060014;
    public static final int abc_tint_default = 0x7f060015;
    public static final int abc_tint_edittext = 0x7f060016;
    public static final int abc_tint_seek_thumb = 0x7f060017;
    public static final int abc_tint_spinner = 0x7f060018;
    public static final int abc_tint_switch_track = 0x7f060019;
    /**
     * Accent pair at 0x7f06001a and 0x7f06001b, still directly after the abc_ run with no entry
     * skipped.
     */
    public static final int accent_material_dark = 0x7f06001a;
    public static final int accent_material_light = 0x7f06001b;
    /**
     * Two androidx_core_ ids at 0x7f06001c and 0x7f06001d; "androidx" sorts after "accent" because
     * 'n' comes after 'c'.
     */
    public static final int androidx_core_ripple_material_light = 0x7f06001c;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f06001d;
    /**
     * Here the values first skip an entry: the field above ends at 0x7f06001d and this one is
     * 0x7f06001f, so no field in this class holds 0x7f06001e. A loop that walks from one id to the
     * next by adding one would land on entries that have no name here.
     */
    public static final int background_floating_material_dark = 0x7f06001f;
    public static final int background_floating_material_light = 0x7f060020;
    /**
     * background_material pair at 0x7f060021 and 0x7f060022; "background_f" sorts before
     * "background_m", which puts the floating pair first.
     */
    public static final int background_material_dark = 0x7f060021;
    public static final int background_material_light = 0x7f060022;
    /**
     * The value 0x7f060026 is an id, not an ARGB color. Read as ARGB it would be alpha 0x7f, red
     * 0x06, green 0x00, blue 0x26, a half-transparent near-black, and since both ids and colors
     * are plain int the compiler cannot catch passing one where the other is expected.
     */
    public static final int black = 0x7f060026;
    /**
     * The digits after Alpha sort as text: with only 10 and 30, that matches numeric order,
     * 0x7f060027 then 0x7f060028. A name ending in a single digit, such as 5, would sort after 30.
     */
    public static final int blackAlpha10 = 0x7f060027;
    public static final int blackAlpha30 = 0x7f060028;
    /**
     * Three bright_foreground_ pairs fill 0x7f06002b to 0x7f060030. The disabled and inverse pairs
     * come first because both words sort before "material", which leaves the plain pair last at
     * 0x2f and 0x30.
     */
    public static final int bright_foreground_disabled_material_dark = 0x7f06002b;
    public static final int bright_foreground_disabled_material_light = 0x7f06002c;
    public static final int bright_foreground_inverse_material_dark = 0x7f06002d;
    public static final int bright_foreground_inverse_material_light = 0x7f06002e;
    public static final int bright_foreground_material_dark = 0x7f06002f;
    public static final int bright_foreground_material_light = 0x7f060030;
    /**
     * Button pair at 0x7f060032 and 0x7f060033, after a one-entry skip from 0x30.
     */
    public static final int button_material_dark = 0x7f060032;
    public static final int button_material_light = 0x7f060033;
    /**
     * Four cardview_ ids, 0x7f060036 to 0x7f060039: the two backgrounds, then shadow_end before
     * shadow_start because 'e' sorts before 's'.
     */
    public static final int cardview_dark_background = 0x7f060036;
    public static final int cardview_light_background = 0x7f060037;
    public static final int cardview_shadow_end_color = 0x7f060038;
    public static final int cardview_shadow_start_color = 0x7f060039;
    /**
     * colorAccent opens the camelCase color names at 0x7f06003b. These names sort by their capital
     * letters, so colorBackDark 0x3c and colorBackPrimary 0x3d follow, 'A' before 'B' and "BackD"
     * before "BackP".
     */
    public static final int colorAccent = 0x7f06003b;
    public static final int colorBackDark = 0x7f06003c;
    public static final int colorBackPrimary = 0x7f06003d;
    /**
     * colorBlack 0x7f060040 and colorDivide 0x7f060041; the next field jumps to 0x7f06004e,
     * thirteen entries on.
     */
    public static final int colorBlack = 0x7f060040;
    public static final int colorDivide = 0x7f060041;
    /**
     * colorError, colorHighLights and colorNormal are consecutive, 0x7f06004e to 0x7f060050.
     */
    public static final int colorError = 0x7f06004e;
    public static final int colorHighLights = 0x7f06004f;
    public static final int colorNormal = 0x7f060050;
    /**
     * The bare colorPrimary 0x7f060054 sorts before colorPrimaryDark 0x7f060055 because it is a
     * prefix of it.
     */
    public static final int colorPrimary = 0x7f060054;
    public static final int colorPrimaryDark = 0x7f060055;
    /**
     * colorRipper at 0x7f060061 and colorScrollbarThumb at 0x7f060062, after a jump of twelve
     * entries from 0x55.
     */
    public static final int colorRipper = 0x7f060061;
    public static final int colorScrollbarThumb = 0x7f060062;
    /**
     * Four colorText ids, 0x7f060069 to 0x7f06006c, in the order Accent, Label, Primary, Thin.
     */
    public static final int colorTextAccent = 0x7f060069;
    public static final int colorTextLabel = 0x7f06006a;
    public static final int colorTextPrimary = 0x7f06006b;
    public static final int colorTextThin = 0x7f06006c;
    /**
     * The colorTheme names form 30 consecutive ids, 0x7f06006d to 0x7f06008a: six roles (Accent,
     * AccentVariant, OnAccent, OnPrimary, Primary, PrimaryVariant), each with the five suffixes
     * Black, BlackOrange, Blue, Green, Orange in that order. Code that picks a theme color should
     * map the role and suffix to a field by name: the fixed spacing is only a result of sorting.
     */
    public static final int colorThemeAccentBlack = 0x7f06006d;
    public static final int colorThemeAccentBlackOrange = 0x7f06006e;
    public static final int colorThemeAccentBlue = 0x7f06006f;
    public static final int colorThemeAccentGreen = 0x7f060070;
    public static final int colorThemeAccentOrange = 0x7f060071;
    /**
     * AccentVariant names follow every Accent-plus-suffix name because 'V' sorts after 'B', 'G'
     * and 'O'; so colorThemeAccentOrange 0x7f060071 directly precedes colorThemeAccentVariantBlack
     * 0x7f060072.
     */
    public static final int colorThemeAccentVariantBlack = 0x7f060072;
    public static final int colorThemeAccentVariantBlackOrange = 0x7f060073;
    public static final int colorThemeAccentVariantBlue = 0x7f060074;
    public static final int colorThemeAccentVariantGreen = 0x7f060075;
    public static final int colorThemeAccentVariantOrange = 0x7f060076;
    /**
     * The On roles sit between the Accent and Primary roles because 'O' sorts between 'A' and 'P';
     * OnAccent covers 0x7f060077 to 0x7f06007b.
     */
    public static final int colorThemeOnAccentBlack = 0x7f060077;
    public static final int colorThemeOnAccentBlackOrange = 0x7f060078;
    public static final int colorThemeOnAccentBlue = 0x7f060079;
    public static final int colorThemeOnAccentGreen = 0x7f06007a;
    public static final int colorThemeOnAccentOrange = 0x7f06007b;
    /**
     * OnPrimary covers 0x7f06007c to 0x7f060080, five ids, Black first and Orange last.
     */
    public static final int colorThemeOnPrimaryBlack = 0x7f06007c;
    public static final int colorThemeOnPrimaryBlackOrange = 0x7f06007d;
    public static final int colorThemeOnPrimaryBlue = 0x7f06007e;
    public static final int colorThemeOnPrimaryGreen = 0x7f06007f;
    public static final int colorThemeOnPrimaryOrange = 0x7f060080;
    /**
     * Primary covers 0x7f060081 to 0x7f060085. Worked lookup: colorThemePrimaryBlue is 0x7f060083,
     * two above colorThemePrimaryBlack at 0x7f060081, because Blue is the third suffix in sorted
     * order.
     */
    public static final int colorThemePrimaryBlack = 0x7f060081;
    public static final int colorThemePrimaryBlackOrange = 0x7f060082;
    public static final int colorThemePrimaryBlue = 0x7f060083;
    public static final int colorThemePrimaryGreen = 0x7f060084;
    public static final int colorThemePrimaryOrange = 0x7f060085;
    /**
     * PrimaryVariant covers 0x7f060086 to 0x7f06008a and ends the theme block. Count check: 0x8a
     * minus 0x6d plus 1 = 30 ids, six roles times five suffixes.
     */
    public static final int colorThemePrimaryVariantBlack = 0x7f060086;
    public static final int colorThemePrimaryVariantBlackOrange = 0x7f060087;
    public static final int colorThemePrimaryVariantBlue = 0x7f060088;
    public static final int colorThemePrimaryVariantGreen = 0x7f060089;
    public static final int colorThemePrimaryVariantOrange = 0x7f06008a;
    /**
     * colorUnavailable, colorWarning and colorWhite follow the theme block directly at 0x7f06008b,
     * 0x8c and 0x8d.
     */
    public static final int colorUnavailable = 0x7f06008b;
    public static final int colorWarning = 0x7f06008c;
    public static final int colorWhite = 0x7f06008d;
    /**
     * color_red sorts after colorWhite because '_' is character 0x5f, above the capitals 0x41 to
     * 0x5a. Any name with an underscore right after "color" therefore follows every camelCase
     * color name; this one has id 0x7f060090.
     */
    public static final int color_red = 0x7f060090;
    /**
     * Single id 0x7f06009d for the name dark, thirteen entries after color_red.
     */
    public static final int dark = 0x7f06009d;
    /**
     * design_ names start here at 0x7f0600a3 and run without a gap to
     * design_snackbar_background_color at 0x7f0600c8.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f0600a3;
    public static final int design_box_stroke_color = 0x7f0600a4;
    /**
     * Thirteen design_dark_default_color_ ids, 0x7f0600a5 to 0x7f0600b1; "dark" sorts before
     * "default", so this run precedes the plain default run.
     */
    public static final int design_dark_default_color_background = 0x7f0600a5;
    public static final int design_dark_default_color_error = 0x7f0600a6;
    public static final int design_dark_default_color_on_background = 0x7f0600a7;
    public static final int design_dark_default_color_on_error = 0x7f0600a8;
    public static final int design_dark_default_color_on_primary = 0x7f0600a9;
    public static final int design_dark_default_color_on_secondary = 0x7f0600aa;
    public static final int design_dark_default_color_on_surface = 0x7f0600ab;
    public static final int design_dark_default_color_primary = 0x7f0600ac;
    public static final int design_dark_default_color_primary_dark = 0x7f0600ad;
    public static final int design_dark_default_color_primary_variant = 0x7f0600ae;
    public static final int design_dark_default_color_secondary = 0x7f0600af;
    public static final int design_dark_default_color_secondary_variant = 0x7f0600b0;
    public static final int design_dark_default_color_surface = 0x7f0600b1;
    /**
     * Thirteen design_default_color_ ids, 0x7f0600b2 to 0x7f0600be, with the same suffixes in the
     * same order as the dark run above. So each id here is 13 above its dark twin, for example
     * primary 0x7f0600b9 against 0x7f0600ac; that holds only while both runs keep identical suffix
     * lists.
     */
    public static final int design_default_color_background = 0x7f0600b2;
    public static final int design_default_color_error = 0x7f0600b3;
    public static final int design_default_color_on_background = 0x7f0600b4;
    public static final int design_default_color_on_error = 0x7f0600b5;
    public static final int design_default_color_on_primary = 0x7f0600b6;
    public static final int design_default_color_on_secondary = 0x7f0600b7;
    public static final int design_default_color_on_surface = 0x7f0600b8;
    public static final int design_default_color_primary = 0x7f0600b9;
    public static final int design_default_color_primary_dark = 0x7f0600ba;
    public static final int design_default_color_primary_variant = 0x7f0600bb;
    public static final int design_default_color_secondary = 0x7f0600bc;
    public static final int design_default_color_secondary_variant = 0x7f0600bd;
    public static final int design_default_color_surface = 0x7f0600be;
    /**
     * design_error at 0x7f0600bf sorts after the design_default_ run because 'e' follows 'd'.
     */
    public static final int design_error = 0x7f0600bf;
    /**
     * Seven design_fab_ ids, 0x7f0600c0 to 0x7f0600c6: three shadow entries ordered end, mid,
     * start, then four stroke entries ordered end_inner, end_outer, top_inner, top_outer. This is
     * alphabetical order, not spatial order.
     */
    public static final int design_fab_shadow_end_color = 0x7f0600c0;
    public static final int design_fab_shadow_mid_color = 0x7f0600c1;
    public static final int design_fab_shadow_start_color = 0x7f0600c2;
    public static final int design_fab_stroke_end_inner_color = 0x7f0600c3;
    public static final int design_fab_stroke_end_outer_color = 0x7f0600c4;
    public static final int design_fab_stroke_top_inner_color = 0x7f0600c5;
    public static final int design_fab_stroke_top_outer_color = 0x7f0600c6;
    /**
     * design_icon_tint 0x7f0600c7 and design_snackbar_background_color 0x7f0600c8 end the design_
     * run.
     */
    public static final int design_icon_tint = 0x7f0600c7;
    public static final int design_snackbar_background_color = 0x7f0600c8;
    /**
     * Fifteen dialog-prefixed ids, 0x7f0600c9 to 0x7f0600d7, with no gap. Each name ending in
     * Press directly follows its base name, for example dialogButtonBlueDark 0x7f0600cb, then
     * dialogButtonBlueDarkPress 0x7f0600cc.
     */
    public static final int dialogBkgDark = 0x7f0600c9;
    public static final int dialogBkgIOSLight = 0x7f0600ca;
    public static final int dialogButtonBlueDark = 0x7f0600cb;
    public static final int dialogButtonBlueDarkPress = 0x7f0600cc;
    public static final int dialogButtonBlueLight = 0x7f0600cd;
    public static final int dialogButtonBlueLightPress = 0x7f0600ce;
    public static final int dialogButtonGrayDark = 0x7f0600cf;
    public static final int dialogButtonGrayDarkPress = 0x7f0600d0;
    public static final int dialogButtonGrayLight = 0x7f0600d1;
    public static final int dialogButtonGrayLightPress = 0x7f0600d2;
    public static final int dialogButtonIOSLightPress = 0x7f0600d3;
    public static final int dialogButtonIOSNormal = 0x7f0600d4;
    public static final int dialogButtonMIUITextGray = 0x7f0600d5;
    public static final int dialogSplitIOSDark = 0x7f0600d6;
    public static final int dialogSplitIOSLight = 0x7f0600d7;
    /**
     * Four dim_foreground_ ids, 0x7f0600d8 to 0x7f0600db: the disabled pair first, then the plain
     * pair.
     */
    public static final int dim_foreground_disabled_material_dark = 0x7f0600d8;
    public static final int dim_foreground_disabled_material_light = 0x7f0600d9;
    public static final int dim_foreground_material_dark = 0x7f0600da;
    public static final int dim_foreground_material_light = 0x7f0600db;
    /**
     * The name empty still maps to an ordinary nonzero id, 0x7f0600e0, like any other field.
     */
    public static final int empty = 0x7f0600e0;
    /**
     * error_color pair at 0x7f0600e2 and 0x7f0600e3, after a one-entry skip from 0xe0.
     */
    public static final int error_color_material_dark = 0x7f0600e2;
    public static final int error_color_material_light = 0x7f0600e3;
    /**
     * foreground_material pair at 0x7f0600e9 and 0x7f0600ea.
     */
    public static final int foreground_material_dark = 0x7f0600e9;
    public static final int foreground_material_light = 0x7f0600ea;
    /**
     * highlighted_text_material pair at 0x7f0600ed and 0x7f0600ee.
     */
    public static final int highlighted_text_material_dark = 0x7f0600ed;
    public static final int highlighted_text_material_light = 0x7f0600ee;
    public static final int kongzueDarkBkgColor = 0x7f0600ef;
    /**
     * The m3_ names begin here at 0x7f0600f9 and end at m3_tonal_button_ripple_color_selector,
     * 0x7f060294. They form 412 consecutive ids with no gap: 0x294 minus 0xf9 plus 1 = 412,
     * matching the number of m3_ fields.
     */
    public static final int m3_appbar_overlay_color = 0x7f0600f9;
    public static final int m3_assist_chip_icon_tint_color = 0x7f0600fa;
    public static final int m3_assist_chip_stroke_color = 0x7f0600fb;
    /**
     * Five m3_button_ ids, 0x7f0600fc to 0x7f060100; ripple_color sorts before
     * ripple_color_selector because it is a prefix of it.
     */
    public static final int m3_button_background_color_selector = 0x7f0600fc;
    public static final int m3_button_foreground_color_selector = 0x7f0600fd;
    public static final int m3_button_outline_color_selector = 0x7f0600fe;
    public static final int m3_button_ripple_color = 0x7f0600ff;
    public static final int m3_button_ripple_color_selector = 0x7f060100;
    /**
     * Calendar ids 0x7f060101 and 0x7f060102, then three card ids 0x7f060103 to 0x7f060105.
     */
    public static final int m3_calendar_item_disabled_text = 0x7f060101;
    public static final int m3_calendar_item_stroke_color = 0x7f060102;
    public static final int m3_card_foreground_color = 0x7f060103;
    public static final int m3_card_ripple_color = 0x7f060104;
    public static final int m3_card_stroke_color = 0x7f060105;
    /**
     * Checkbox ids at 0x7f060106 and 0x7f060107, then five chip ids, 0x7f060108 to 0x7f06010c.
     */
    public static final int m3_checkbox_button_icon_tint = 0x7f060106;
    public static final int m3_checkbox_button_tint = 0x7f060107;
    public static final int m3_chip_assist_text_color = 0x7f060108;
    public static final int m3_chip_background_color = 0x7f060109;
    public static final int m3_chip_ripple_color = 0x7f06010a;
    public static final int m3_chip_stroke_color = 0x7f06010b;
    public static final int m3_chip_text_color = 0x7f06010c;
    /**
     * m3_dark_ names, 0x7f06010d to 0x7f060111, sort before m3_default_ because "dar" sorts before
     * "def". The m3_dynamic_ names that follow keep the same dark-then-default order, 0x7f060114
     * to 0x7f06011d.
     */
    public static final int m3_dark_default_color_primary_text = 0x7f06010d;
    public static final int m3_dark_default_color_secondary_text = 0x7f06010e;
    public static final int m3_dark_highlighted_text = 0x7f06010f;
    public static final int m3_dark_hint_foreground = 0x7f060110;
    public static final int m3_dark_primary_text_disable_only = 0x7f060111;
    public static final int m3_default_color_primary_text = 0x7f060112;
    public static final int m3_default_color_secondary_text = 0x7f060113;
    public static final int m3_dynamic_dark_default_color_primary_text = 0x7f060114;
    public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f060115;
    public static final int m3_dynamic_dark_highlighted_text = 0x7f060116;
    public static final int m3_dynamic_dark_hint_foreground = 0x7f060117;
    public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f060118;
    public static final int m3_dynamic_default_color_primary_text = 0x7f060119;
    public static final int m3_dynamic_default_color_secondary_text = 0x7f06011a;
    public static final int m3_dynamic_highlighted_text = 0x7f06011b;
    public static final int m3_dynamic_hint_foreground = 0x7f06011c;
    public static final int m3_dynamic_primary_text_disable_only = 0x7f06011d;
    /**
     * m3_efab_ sorts before m3_elevated_ and m3_fab_ because 'f' sorts before 'l' after "e", and
     * "e" sorts before "f"; these ids run 0x7f06011e to 0x7f060122.
     */
    public static final int m3_efab_ripple_color_selector = 0x7f06011e;
    public static final int m3_elevated_chip_background_color = 0x7f06011f;
    public static final int m3_fab_efab_background_color_selector = 0x7f060120;
    public static final int m3_fab_efab_foreground_color_selector = 0x7f060121;
    public static final int m3_fab_ripple_color_selector = 0x7f060122;
    public static final int m3_filled_icon_button_container_color_selector = 0x7f060123;
    public static final int m3_highlighted_text = 0x7f060124;
    public static final int m3_hint_foreground = 0x7f060125;
    public static final int m3_icon_button_icon_color_selector = 0x7f060126;
    /**
     * Ten navigation ids, 0x7f060127 to 0x7f060130: bar entries, then item entries, then rail
     * entries.
     */
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060127;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060128;
    public static final int m3_navigation_bar_ripple_color_selector = 0x7f060129;
    public static final int m3_navigation_item_background_color = 0x7f06012a;
    public static final int m3_navigation_item_icon_tint = 0x7f06012b;
    public static final int m3_navigation_item_ripple_color = 0x7f06012c;
    public static final int m3_navigation_item_text_color = 0x7f06012d;
    public static final int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f06012e;
    public static final int m3_navigation_rail_item_with_indicator_label_tint = 0x7f06012f;
    public static final int m3_navigation_rail_ripple_color_selector = 0x7f060130;
    public static final int m3_popupmenu_overlay_color = 0x7f060131;
    public static final int m3_primary_text_disable_only = 0x7f060132;
    public static final int m3_radiobutton_button_tint = 0x7f060133;
    public static final int m3_radiobutton_ripple_tint = 0x7f060134;
    /**
     * m3_ref_palette_black at 0x7f060135 opens a run of 167 palette ids that ends with
     * m3_ref_palette_white at 0x7f0601db. The count checks as 1 + five dynamic families (24 + 13 ×
     * 4) + 13 error + five plain families (24 + 13 × 4) + 1 = 167.
     */
    public static final int m3_ref_palette_black = 0x7f060135;
    /**
     * 24 dynamic_neutral tones, 0x7f060136 to 0x7f06014d, in text order, not numeric order. So
     * neutral100 at 0x7f060138 comes before neutral12 at 0x7f060139, and neutral4 at 0x7f06013f
     * falls between neutral30 and neutral40.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 0x7f060136;
    public static final int m3_ref_palette_dynamic_neutral10 = 0x7f060137;
    public static final int m3_ref_palette_dynamic_neutral100 = 0x7f060138;
    public static final int m3_ref_palette_dynamic_neutral12 = 0x7f060139;
    public static final int m3_ref_palette_dynamic_neutral17 = 0x7f06013a;
    public static final int m3_ref_palette_dynamic_neutral20 = 0x7f06013b;
    public static final int m3_ref_palette_dynamic_neutral22 = 0x7f06013c;
    public static final int m3_ref_palette_dynamic_neutral24 = 0x7f06013d;
    public static final int m3_ref_palette_dynamic_neutral30 = 0x7f06013e;
    public static final int m3_ref_palette_dynamic_neutral4 = 0x7f06013f;
    public static final int m3_ref_palette_dynamic_neutral40 = 0x7f060140;
    public static final int m3_ref_palette_dynamic_neutral50 = 0x7f060141;
    public static final int m3_ref_palette_dynamic_neutral6 = 0x7f060142;
    public static final int m3_ref_palette_dynamic_neutral60 = 0x7f060143;
    public static final int m3_ref_palette_dynamic_neutral70 = 0x7f060144;
    public static final int m3_ref_palette_dynamic_neutral80 = 0x7f060145;
    public static final int m3_ref_palette_dynamic_neutral87 = 0x7f060146;
    public static final int m3_ref_palette_dynamic_neutral90 = 0x7f060147;
    public static final int m3_ref_palette_dynamic_neutral92 = 0x7f060148;
    public static final int m3_ref_palette_dynamic_neutral94 = 0x7f060149;
    public static final int m3_ref_palette_dynamic_neutral95 = 0x7f06014a;
    public static final int m3_ref_palette_dynamic_neutral96 = 0x7f06014b;
    public static final int m3_ref_palette_dynamic_neutral98 = 0x7f06014c;
    public static final int m3_ref_palette_dynamic_neutral99 = 0x7f06014d;
    /**
     * 13 dynamic_neutral_variant tones, 0x7f06014e to 0x7f06015a, in the order 0, 10, 100, 20, 30,
     * 40, 50, 60, 70, 80, 90, 95, 99; tone 100 is third, at 0x7f060150.
     */
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f06014e;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f06014f;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f060150;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f060151;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f060152;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060153;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f060154;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060155;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060156;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060157;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060158;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f060159;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f06015a;
    /**
     * 13 dynamic_primary tones, 0x7f06015b to 0x7f060167, in the same text order as the other
     * 13-tone families.
     */
    public static final int m3_ref_palette_dynamic_primary0 = 0x7f06015b;
    public static final int m3_ref_palette_dynamic_primary10 = 0x7f06015c;
    public static final int m3_ref_palette_dynamic_primary100 = 0x7f06015d;
    public static final int m3_ref_palette_dynamic_primary20 = 0x7f06015e;
    public static final int m3_ref_palette_dynamic_primary30 = 0x7f06015f;
    public static final int m3_ref_palette_dynamic_primary40 = 0x7f060160;
    public static final int m3_ref_palette_dynamic_primary50 = 0x7f060161;
    public static final int m3_ref_palette_dynamic_primary60 = 0x7f060162;
    public static final int m3_ref_palette_dynamic_primary70 = 0x7f060163;
    public static final int m3_ref_palette_dynamic_primary80 = 0x7f060164;
    public static final int m3_ref_palette_dynamic_primary90 = 0x7f060165;
    public static final int m3_ref_palette_dynamic_primary95 = 0x7f060166;
    public static final int m3_ref_palette_dynamic_primary99 = 0x7f060167;
    /**
     * 13 dynamic_secondary tones, 0x7f060168 to 0x7f060174.
     */
    public static final int m3_ref_palette_dynamic_secondary0 = 0x7f060168;
    public static final int m3_ref_palette_dynamic_secondary10 = 0x7f060169;
    public static final int m3_ref_palette_dynamic_secondary100 = 0x7f06016a;
    public static final int m3_ref_palette_dynamic_secondary20 = 0x7f06016b;
    public static final int m3_ref_palette_dynamic_secondary30 = 0x7f06016c;
    public static final int m3_ref_palette_dynamic_secondary40 = 0x7f06016d;
    public static final int m3_ref_palette_dynamic_secondary50 = 0x7f06016e;
    public static final int m3_ref_palette_dynamic_secondary60 = 0x7f06016f;
    public static final int m3_ref_palette_dynamic_secondary70 = 0x7f060170;
    public static final int m3_ref_palette_dynamic_secondary80 = 0x7f060171;
    public static final int m3_ref_palette_dynamic_secondary90 = 0x7f060172;
    public static final int m3_ref_palette_dynamic_secondary95 = 0x7f060173;
    public static final int m3_ref_palette_dynamic_secondary99 = 0x7f060174;
    /**
     * 13 dynamic_tertiary tones, 0x7f060175 to 0x7f060181, ending the dynamic palette families.
     */
    public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f060175;
    public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f060176;
    public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f060177;
    public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f060178;
    public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f060179;
    public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f06017a;
    public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f06017b;
    public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f06017c;
    public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f06017d;
    public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f06017e;
    public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f06017f;
    public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f060180;
    public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f060181;
    /**
     * 13 error tones, 0x7f060182 to 0x7f06018e. No m3_ref_palette_dynamic_error name exists in
     * this class, so the error family appears only here.
     */
    public static final int m3_ref_palette_error0 = 0x7f060182;
    public static final int m3_ref_palette_error10 = 0x7f060183;
    public static final int m3_ref_palette_error100 = 0x7f060184;
    public static final int m3_ref_palette_error20 = 0x7f060185;
    public static final int m3_ref_palette_error30 = 0x7f060186;
    public static final int m3_ref_palette_error40 = 0x7f060187;
    public static final int m3_ref_palette_error50 = 0x7f060188;
    public static final int m3_ref_palette_error60 = 0x7f060189;
    public static final int m3_ref_palette_error70 = 0x7f06018a;
    public static final int m3_ref_palette_error80 = 0x7f06018b;
    public static final int m3_ref_palette_error90 = 0x7f06018c;
    public static final int m3_ref_palette_error95 = 0x7f06018d;
    public static final int m3_ref_palette_error99 = 0x7f06018e;
    /**
     * 24 neutral tones, 0x7f06018f to 0x7f0601a6, with the same tone list as the dynamic neutral
     * family. Each plain tone sits 89 entries above its dynamic twin, for example neutral0
     * 0x7f06018f against 0x7f060136; that spacing follows from the 89 names sorted between them.
     */
    public static final int m3_ref_palette_neutral0 = 0x7f06018f;
    public static final int m3_ref_palette_neutral10 = 0x7f060190;
    public static final int m3_ref_palette_neutral100 = 0x7f060191;
    public static final int m3_ref_palette_neutral12 = 0x7f060192;
    public static final int m3_ref_palette_neutral17 = 0x7f060193;
    public static final int m3_ref_palette_neutral20 = 0x7f060194;
    public static final int m3_ref_palette_neutral22 = 0x7f060195;
    public static final int m3_ref_palette_neutral24 = 0x7f060196;
    public static final int m3_ref_palette_neutral30 = 0x7f060197;
    public static final int m3_ref_palette_neutral4 = 0x7f060198;
    public static final int m3_ref_palette_neutral40 = 0x7f060199;
    public static final int m3_ref_palette_neutral50 = 0x7f06019a;
    public static final int m3_ref_palette_neutral6 = 0x7f06019b;
    public static final int m3_ref_palette_neutral60 = 0x7f06019c;
    public static final int m3_ref_palette_neutral70 = 0x7f06019d;
    public static final int m3_ref_palette_neutral80 = 0x7f06019e;
    public static final int m3_ref_palette_neutral87 = 0x7f06019f;
    public static final int m3_ref_palette_neutral90 = 0x7f0601a0;
    public static final int m3_ref_palette_neutral92 = 0x7f0601a1;
    public static final int m3_ref_palette_neutral94 = 0x7f0601a2;
    public static final int m3_ref_palette_neutral95 = 0x7f0601a3;
    public static final int m3_ref_palette_neutral96 = 0x7f0601a4;
    public static final int m3_ref_palette_neutral98 = 0x7f0601a5;
    public static final int m3_ref_palette_neutral99 = 0x7f0601a6;
    /**
     * 13 neutral_variant tones, 0x7f0601a7 to 0x7f0601b3.
     */
    public static final int m3_ref_palette_neutral_variant0 = 0x7f0601a7;
    public static final int m3_ref_palette_neutral_variant10 = 0x7f0601a8;
    public static final int m3_ref_palette_neutral_variant100 = 0x7f0601a9;
    public static final int m3_ref_palette_neutral_variant20 = 0x7f0601aa;
    public static final int m3_ref_palette_neutral_variant30 = 0x7f0601ab;
    public static final int m3_ref_palette_neutral_variant40 = 0x7f0601ac;
    public static final int m3_ref_palette_neutral_variant50 = 0x7f0601ad;
    public static final int m3_ref_palette_neutral_variant60 = 0x7f0601ae;
    public static final int m3_ref_palette_neutral_variant70 = 0x7f0601af;
    public static final int m3_ref_palette_neutral_variant80 = 0x7f0601b0;
    public static final int m3_ref_palette_neutral_variant90 = 0x7f0601b1;
    public static final int m3_ref_palette_neutral_variant95 = 0x7f0601b2;
    public static final int m3_ref_palette_neutral_variant99 = 0x7f0601b3;
    /**
     * 13 primary tones, 0x7f0601b4 to 0x7f0601c0.
     */
    public static final int m3_ref_palette_primary0 = 0x7f0601b4;
    public static final int m3_ref_palette_primary10 = 0x7f0601b5;
    public static final int m3_ref_palette_primary100 = 0x7f0601b6;
    public static final int m3_ref_palette_primary20 = 0x7f0601b7;
    public static final int m3_ref_palette_primary30 = 0x7f0601b8;
    public static final int m3_ref_palette_primary40 = 0x7f0601b9;
    public static final int m3_ref_palette_primary50 = 0x7f0601ba;
    public static final int m3_ref_palette_primary60 = 0x7f0601bb;
    public static final int m3_ref_palette_primary70 = 0x7f0601bc;
    public static final int m3_ref_palette_primary80 = 0x7f0601bd;
    public static final int m3_ref_palette_primary90 = 0x7f0601be;
    public static final int m3_ref_palette_primary95 = 0x7f0601bf;
    public static final int m3_ref_palette_primary99 = 0x7f0601c0;
    /**
     * 13 secondary tones, 0x7f0601c1 to 0x7f0601cd.
     */
    public static final int m3_ref_palette_secondary0 = 0x7f0601c1;
    public static final int m3_ref_palette_secondary10 = 0x7f0601c2;
    public static final int m3_ref_palette_secondary100 = 0x7f0601c3;
    public static final int m3_ref_palette_secondary20 = 0x7f0601c4;
    public static final int m3_ref_palette_secondary30 = 0x7f0601c5;
    public static final int m3_ref_palette_secondary40 = 0x7f0601c6;
    public static final int m3_ref_palette_secondary50 = 0x7f0601c7;
    public static final int m3_ref_palette_secondary60 = 0x7f0601c8;
    public static final int m3_ref_palette_secondary70 = 0x7f0601c9;
    public static final int m3_ref_palette_secondary80 = 0x7f0601ca;
    public static final int m3_ref_palette_secondary90 = 0x7f0601cb;
    public static final int m3_ref_palette_secondary95 = 0x7f0601cc;
    public static final int m3_ref_palette_secondary99 = 0x7f0601cd;
    /**
     * 13 tertiary tones, 0x7f0601ce to 0x7f0601da, directly before m3_ref_palette_white.
     */
    public static final int m3_ref_palette_tertiary0 = 0x7f0601ce;
    public static final int m3_ref_palette_tertiary10 = 0x7f0601cf;
    public static final int m3_ref_palette_tertiary100 = 0x7f0601d0;
    public static final int m3_ref_palette_tertiary20 = 0x7f0601d1;
    public static final int m3_ref_palette_tertiary30 = 0x7f0601d2;
    public static final int m3_ref_palette_tertiary40 = 0x7f0601d3;
    public static final int m3_ref_palette_tertiary50 = 0x7f0601d4;
    public static final int m3_ref_palette_tertiary60 = 0x7f0601d5;
    public static final int m3_ref_palette_tertiary70 = 0x7f0601d6;
    public static final int m3_ref_palette_tertiary80 = 0x7f0601d7;
    public static final int m3_ref_palette_tertiary90 = 0x7f0601d8;
    public static final int m3_ref_palette_tertiary95 = 0x7f0601d9;
    public static final int m3_ref_palette_tertiary99 = 0x7f0601da;
    public static final int m3_ref_palette_white = 0x7f0601db;
    /**
     * Eight ids, 0x7f0601dc to 0x7f0601e3, for the selection-control, simple-item, slider and
     * switch names, lying between the palette and the sys_color runs.
     */
    public static final int m3_selection_control_ripple_color_selector = 0x7f0601dc;
    public static final int m3_simple_item_ripple_color = 0x7f0601dd;
    public static final int m3_slider_active_track_color = 0x7f0601de;
    public static final int m3_slider_halo_color = 0x7f0601df;
    public static final int m3_slider_inactive_track_color = 0x7f0601e0;
    public static final int m3_slider_thumb_color = 0x7f0601e1;
    public static final int m3_switch_thumb_tint = 0x7f0601e2;
    public static final int m3_switch_track_tint = 0x7f0601e3;
    /**
     * 34 m3_sys_color_dark_ ids, 0x7f0601e4 to 0x7f060205; these are the plain dark names with no
     * "dynamic" segment.
     */
    public static final int m3_sys_color_dark_background = 0x7f0601e4;
    public static final int m3_sys_color_dark_error = 0x7f0601e5;
    public static final int m3_sys_color_dark_error_container = 0x7f0601e6;
    public static final int m3_sys_color_dark_inverse_on_surface = 0x7f0601e7;
    public static final int m3_sys_color_dark_inverse_primary = 0x7f0601e8;
    public static final int m3_sys_color_dark_inverse_surface = 0x7f0601e9;
    public static final int m3_sys_color_dark_on_background = 0x7f0601ea;
    public static final int m3_sys_color_dark_on_error = 0x7f0601eb;
    public static final int m3_sys_color_dark_on_error_container = 0x7f0601ec;
    public static final int m3_sys_color_dark_on_primary = 0x7f0601ed;
    public static final int m3_sys_color_dark_on_primary_container = 0x7f0601ee;
    public static final int m3_sys_color_dark_on_secondary = 0x7f0601ef;
    public static final int m3_sys_color_dark_on_secondary_container = 0x7f0601f0;
    public static final int m3_sys_color_dark_on_surface = 0x7f0601f1;
    public static final int m3_sys_color_dark_on_surface_variant = 0x7f0601f2;
    public static final int m3_sys_color_dark_on_tertiary = 0x7f0601f3;
    public static final int m3_sys_color_dark_on_tertiary_container = 0x7f0601f4;
    public static final int m3_sys_color_dark_outline = 0x7f0601f5;
    public static final int m3_sys_color_dark_outline_variant = 0x7f0601f6;
    public static final int m3_sys_color_dark_primary = 0x7f0601f7;
    public static final int m3_sys_color_dark_primary_container = 0x7f0601f8;
    public static final int m3_sys_color_dark_secondary = 0x7f0601f9;
    public static final int m3_sys_color_dark_secondary_container = 0x7f0601fa;
    public static final int m3_sys_color_dark_surface = 0x7f0601fb;
    public static final int m3_sys_color_dark_surface_bright = 0x7f0601fc;
    public static final int m3_sys_color_dark_surface_container = 0x7f0601fd;
    public static final int m3_sys_color_dark_surface_container_high = 0x7f0601fe;
    public static final int m3_sys_color_dark_surface_container_highest = 0x7f0601ff;
    public static final int m3_sys_color_dark_surface_container_low = 0x7f060200;
    public static final int m3_sys_color_dark_surface_container_lowest = 0x7f060201;
    public static final int m3_sys_color_dark_surface_dim = 0x7f060202;
    public static final int m3_sys_color_dark_surface_variant = 0x7f060203;
    public static final int m3_sys_color_dark_tertiary = 0x7f060204;
    public static final int m3_sys_color_dark_tertiary_container = 0x7f060205;
    /**
     * 30 m3_sys_color_dynamic_dark_ ids, 0x7f060206 to 0x7f060223. This run has no names ending in
     * error, error_container, on_error or on_error_container, so its spacing from the plain dark
     * run changes along the list: background differs by 34 (0x206 against 0x1e4) but primary by 30
     * (0x215 against 0x1f7).
     */
    public static final int m3_sys_color_dynamic_dark_background = 0x7f060206;
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060207;
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f060208;
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f060209;
    public static final int m3_sys_color_dynamic_dark_on_background = 0x7f06020a;
    public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f06020b;
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f06020c;
    public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f06020d;
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f06020e;
    public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f06020f;
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f060210;
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f060211;
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f060212;
    public static final int m3_sys_color_dynamic_dark_outline = 0x7f060213;
    public static final int m3_sys_color_dynamic_dark_outline_variant = 0x7f060214;
    public static final int m3_sys_color_dynamic_dark_primary = 0x7f060215;
    public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f060216;
    public static final int m3_sys_color_dynamic_dark_secondary = 0x7f060217;
    public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f060218;
    public static final int m3_sys_color_dynamic_dark_surface = 0x7f060219;
    public static final int m3_sys_color_dynamic_dark_surface_bright = 0x7f06021a;
    public static final int m3_sys_color_dynamic_dark_surface_container = 0x7f06021b;
    public static final int m3_sys_color_dynamic_dark_surface_container_high = 0x7f06021c;
    public static final int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f06021d;
    public static final int m3_sys_color_dynamic_dark_surface_container_low = 0x7f06021e;
    public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f06021f;
    public static final int m3_sys_color_dynamic_dark_surface_dim = 0x7f060220;
    public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f060221;
    public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f060222;
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f060223;
    /**
     * 30 m3_sys_color_dynamic_light_ ids, 0x7f060224 to 0x7f060241, with the same suffixes as the
     * dynamic dark run, so each sits 30 entries above its dynamic dark twin, for example primary
     * 0x7f060233 against 0x7f060215.
     */
    public static final int m3_sys_color_dynamic_light_background = 0x7f060224;
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f060225;
    public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f060226;
    public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f060227;
    public static final int m3_sys_color_dynamic_light_on_background = 0x7f060228;
    public static final int m3_sys_color_dynamic_light_on_primary = 0x7f060229;
    public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f06022a;
    public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f06022b;
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f06022c;
    public static final int m3_sys_color_dynamic_light_on_surface = 0x7f06022d;
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f06022e;
    public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f06022f;
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060230;
    public static final int m3_sys_color_dynamic_light_outline = 0x7f060231;
    public static final int m3_sys_color_dynamic_light_outline_variant = 0x7f060232;
    public static final int m3_sys_color_dynamic_light_primary = 0x7f060233;
    public static final int m3_sys_color_dynamic_light_primary_container = 0x7f060234;
    public static final int m3_sys_color_dynamic_light_secondary = 0x7f060235;
    public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f060236;
    public static final int m3_sys_color_dynamic_light_surface = 0x7f060237;
    public static final int m3_sys_color_dynamic_light_surface_bright = 0x7f060238;
    public static final int m3_sys_color_dynamic_light_surface_container = 0x7f060239;
    public static final int m3_sys_color_dynamic_light_surface_container_high = 0x7f06023a;
    public static final int m3_sys_color_dynamic_light_surface_container_highest = 0x7f06023b;
    public static final int m3_sys_color_dynamic_light_surface_container_low = 0x7f06023c;
    public static final int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f06023d;
    public static final int m3_sys_color_dynamic_light_surface_dim = 0x7f06023e;
    public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f06023f;
    public static final int m3_sys_color_dynamic_light_tertiary = 0x7f060240;
    public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f060241;
    /**
     * Twelve dynamic fixed ids, 0x7f060242 to 0x7f06024d; the on_ names sort first because "on"
     * sorts before "primary", "secondary" and "tertiary".
     */
    public static final int m3_sys_color_dynamic_on_primary_fixed = 0x7f060242;
    public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f060243;
    public static final int m3_sys_color_dynamic_on_secondary_fixed = 0x7f060244;
    public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f060245;
    public static final int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f060246;
    public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f060247;
    public static final int m3_sys_color_dynamic_primary_fixed = 0x7f060248;
    public static final int m3_sys_color_dynamic_primary_fixed_dim = 0x7f060249;
    public static final int m3_sys_color_dynamic_secondary_fixed = 0x7f06024a;
    public static final int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f06024b;
    public static final int m3_sys_color_dynamic_tertiary_fixed = 0x7f06024c;
    public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f06024d;
    /**
     * 34 m3_sys_color_light_ ids, 0x7f06024e to 0x7f06026f, with the same 34 suffixes as the plain
     * dark run. Each light id is therefore 106 above its dark twin: background 0x24e against
     * 0x1e4, primary 0x261 against 0x1f7.
     */
    public static final int m3_sys_color_light_background = 0x7f06024e;
    public static final int m3_sys_color_light_error = 0x7f06024f;
    public static final int m3_sys_color_light_error_container = 0x7f060250;
    public static final int m3_sys_color_light_inverse_on_surface = 0x7f060251;
    public static final int m3_sys_color_light_inverse_primary = 0x7f060252;
    public static final int m3_sys_color_light_inverse_surface = 0x7f060253;
    public static final int m3_sys_color_light_on_background = 0x7f060254;
    public static final int m3_sys_color_light_on_error = 0x7f060255;
    public static final int m3_sys_color_light_on_error_container = 0x7f060256;
    public static final int m3_sys_color_light_on_primary = 0x7f060257;
    public static final int m3_sys_color_light_on_primary_container = 0x7f060258;
    public static final int m3_sys_color_light_on_secondary = 0x7f060259;
    public static final int m3_sys_color_light_on_secondary_container = 0x7f06025a;
    public static final int m3_sys_color_light_on_surface = 0x7f06025b;
    public static final int m3_sys_color_light_on_surface_variant = 0x7f06025c;
    public static final int m3_sys_color_light_on_tertiary = 0x7f06025d;
    public static final int m3_sys_color_light_on_tertiary_container = 0x7f06025e;
    public static final int m3_sys_color_light_outline = 0x7f06025f;
    public static final int m3_sys_color_light_outline_variant = 0x7f060260;
    public static final int m3_sys_color_light_primary = 0x7f060261;
    public static final int m3_sys_color_light_primary_container = 0x7f060262;
    public static final int m3_sys_color_light_secondary = 0x7f060263;
    public static final int m3_sys_color_light_secondary_container = 0x7f060264;
    public static final int m3_sys_color_light_surface = 0x7f060265;
    public static final int m3_sys_color_light_surface_bright = 0x7f060266;
    public static final int m3_sys_color_light_surface_container = 0x7f060267;
    public static final int m3_sys_color_light_surface_container_high = 0x7f060268;
    public static final int m3_sys_color_light_surface_container_highest = 0x7f060269;
    public static final int m3_sys_color_light_surface_container_low = 0x7f06026a;
    public static final int m3_sys_color_light_surface_container_lowest = 0x7f06026b;
    public static final int m3_sys_color_light_surface_dim = 0x7f06026c;
    public static final int m3_sys_color_light_surface_variant = 0x7f06026d;
    public static final int m3_sys_color_light_tertiary = 0x7f06026e;
    public static final int m3_sys_color_light_tertiary_container = 0x7f06026f;
    /**
     * Twelve non-dynamic fixed ids, 0x7f060270 to 0x7f06027b, in the same order as the dynamic
     * fixed run and 46 entries above it, for example on_primary_fixed 0x270 against 0x242.
     */
    public static final int m3_sys_color_on_primary_fixed = 0x7f060270;
    public static final int m3_sys_color_on_primary_fixed_variant = 0x7f060271;
    public static final int m3_sys_color_on_secondary_fixed = 0x7f060272;
    public static final int m3_sys_color_on_secondary_fixed_variant = 0x7f060273;
    public static final int m3_sys_color_on_tertiary_fixed = 0x7f060274;
    public static final int m3_sys_color_on_tertiary_fixed_variant = 0x7f060275;
    public static final int m3_sys_color_primary_fixed = 0x7f060276;
    public static final int m3_sys_color_primary_fixed_dim = 0x7f060277;
    public static final int m3_sys_color_secondary_fixed = 0x7f060278;
    public static final int m3_sys_color_secondary_fixed_dim = 0x7f060279;
    public static final int m3_sys_color_tertiary_fixed = 0x7f06027a;
    public static final int m3_sys_color_tertiary_fixed_dim = 0x7f06027b;
    /**
     * Six m3_tabs_ ids, 0x7f06027c to 0x7f060281; each bare name precedes its _secondary form.
     */
    public static final int m3_tabs_icon_color = 0x7f06027c;
    public static final int m3_tabs_icon_color_secondary = 0x7f06027d;
    public static final int m3_tabs_ripple_color = 0x7f06027e;
    public static final int m3_tabs_ripple_color_secondary = 0x7f06027f;
    public static final int m3_tabs_text_color = 0x7f060280;
    public static final int m3_tabs_text_color_secondary = 0x7f060281;
    /**
     * Three text_button ids at 0x7f060282 to 0x7f060284, then five textfield ids at 0x7f060285 to
     * 0x7f060289.
     */
    public static final int m3_text_button_background_color_selector = 0x7f060282;
    public static final int m3_text_button_foreground_color_selector = 0x7f060283;
    public static final int m3_text_button_ripple_color_selector = 0x7f060284;
    public static final int m3_textfield_filled_background_color = 0x7f060285;
    public static final int m3_textfield_indicator_text_color = 0x7f060286;
    public static final int m3_textfield_input_text_color = 0x7f060287;
    public static final int m3_textfield_label_color = 0x7f060288;
    public static final int m3_textfield_stroke_color = 0x7f060289;
    /**
     * Ten m3_timepicker_ ids, 0x7f06028a to 0x7f060293, grouped by the word after timepicker_:
     * button, clock, display, secondary, time.
     */
    public static final int m3_timepicker_button_background_color = 0x7f06028a;
    public static final int m3_timepicker_button_ripple_color = 0x7f06028b;
    public static final int m3_timepicker_button_text_color = 0x7f06028c;
    public static final int m3_timepicker_clock_text_color = 0x7f06028d;
    public static final int m3_timepicker_display_background_color = 0x7f06028e;
    public static final int m3_timepicker_display_ripple_color = 0x7f06028f;
    public static final int m3_timepicker_display_text_color = 0x7f060290;
    public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f060291;
    public static final int m3_timepicker_secondary_text_button_text_color = 0x7f060292;
    public static final int m3_timepicker_time_input_stroke_color = 0x7f060293;
    /**
     * Last m3_ id, 0x7f060294; the next field skips one entry to 0x7f060296.
     */
    public static final int m3_tonal_button_ripple_color_selector = 0x7f060294;
    /**
     * The materialDark trio, 0x7f060296 to 0x7f060298, precedes every material_ name because the
     * capital 'D' sorts before '_'.
     */
    public static final int materialDarkBackgroundColor = 0x7f060296;
    public static final int materialDarkTextColor = 0x7f060297;
    public static final int materialDarkTitleColor = 0x7f060298;
    /**
     * Seven ids, 0x7f060299 to 0x7f06029f: three blue_grey shades, the cursor color, two deep_teal
     * shades and the divider color, all sorted by name.
     */
    public static final int material_blue_grey_800 = 0x7f060299;
    public static final int material_blue_grey_900 = 0x7f06029a;
    public static final int material_blue_grey_950 = 0x7f06029b;
    public static final int material_cursor_color = 0x7f06029c;
    public static final int material_deep_teal_200 = 0x7f06029d;
    public static final int material_deep_teal_500 = 0x7f06029e;
    public static final int material_divider_color = 0x7f06029f;
    /**
     * 65 material_dynamic_ ids, 0x7f0602a0 to 0x7f0602e0: five families of 13 tones each. Unlike
     * the m3_ref_palette_dynamic_neutral family, which has 24 tones, material_dynamic_neutral has
     * 13, so tone positions differ between the two prefixes.
     */
    public static final int material_dynamic_neutral0 = 0x7f0602a0;
    public static final int material_dynamic_neutral10 = 0x7f0602a1;
    public static final int material_dynamic_neutral100 = 0x7f0602a2;
    public static final int material_dynamic_neutral20 = 0x7f0602a3;
    public static final int material_dynamic_neutral30 = 0x7f0602a4;
    public static final int material_dynamic_neutral40 = 0x7f0602a5;
    public static final int material_dynamic_neutral50 = 0x7f0602a6;
    public static final int material_dynamic_neutral60 = 0x7f0602a7;
    public static final int material_dynamic_neutral70 = 0x7f0602a8;
    public static final int material_dynamic_neutral80 = 0x7f0602a9;
    public static final int material_dynamic_neutral90 = 0x7f0602aa;
    public static final int material_dynamic_neutral95 = 0x7f0602ab;
    public static final int material_dynamic_neutral99 = 0x7f0602ac;
    /**
     * material_dynamic_neutral_variant tones, 0x7f0602ad to 0x7f0602b9, directly after the 13
     * neutral tones.
     */
    public static final int material_dynamic_neutral_variant0 = 0x7f0602ad;
    public static final int material_dynamic_neutral_variant10 = 0x7f0602ae;
    public static final int material_dynamic_neutral_variant100 = 0x7f0602af;
    public static final int material_dynamic_neutral_variant20 = 0x7f0602b0;
    public static final int material_dynamic_neutral_variant30 = 0x7f0602b1;
    public static final int material_dynamic_neutral_variant40 = 0x7f0602b2;
    public static final int material_dynamic_neutral_variant50 = 0x7f0602b3;
    public static final int material_dynamic_neutral_variant60 = 0x7f0602b4;
    public static final int material_dynamic_neutral_variant70 = 0x7f0602b5;
    public static final int material_dynamic_neutral_variant80 = 0x7f0602b6;
    public static final int material_dynamic_neutral_variant90 = 0x7f0602b7;
    public static final int material_dynamic_neutral_variant95 = 0x7f0602b8;
    public static final int material_dynamic_neutral_variant99 = 0x7f0602b9;
    /**
     * material_dynamic_primary tones, 0x7f0602ba to 0x7f0602c6.
     */
    public static final int material_dynamic_primary0 = 0x7f0602ba;
    public static final int material_dynamic_primary10 = 0x7f0602bb;
    public static final int material_dynamic_primary100 = 0x7f0602bc;
    public static final int material_dynamic_primary20 = 0x7f0602bd;
    public static final int material_dynamic_primary30 = 0x7f0602be;
    public static final int material_dynamic_primary40 = 0x7f0602bf;
    public static final int material_dynamic_primary50 = 0x7f0602c0;
    public static final int material_dynamic_primary60 = 0x7f0602c1;
    public static final int material_dynamic_primary70 = 0x7f0602c2;
    public static final int material_dynamic_primary80 = 0x7f0602c3;
    public static final int material_dynamic_primary90 = 0x7f0602c4;
    public static final int material_dynamic_primary95 = 0x7f0602c5;
    public static final int material_dynamic_primary99 = 0x7f0602c6;
    /**
     * material_dynamic_secondary tones, 0x7f0602c7 to 0x7f0602d3.
     */
    public static final int material_dynamic_secondary0 = 0x7f0602c7;
    public static final int material_dynamic_secondary10 = 0x7f0602c8;
    public static final int material_dynamic_secondary100 = 0x7f0602c9;
    public static final int material_dynamic_secondary20 = 0x7f0602ca;
    public static final int material_dynamic_secondary30 = 0x7f0602cb;
    public static final int material_dynamic_secondary40 = 0x7f0602cc;
    public static final int material_dynamic_secondary50 = 0x7f0602cd;
    public static final int material_dynamic_secondary60 = 0x7f0602ce;
    public static final int material_dynamic_secondary70 = 0x7f0602cf;
    public static final int material_dynamic_secondary80 = 0x7f0602d0;
    public static final int material_dynamic_secondary90 = 0x7f0602d1;
    public static final int material_dynamic_secondary95 = 0x7f0602d2;
    public static final int material_dynamic_secondary99 = 0x7f0602d3;
    /**
     * material_dynamic_tertiary tones, 0x7f0602d4 to 0x7f0602e0.
     */
    public static final int material_dynamic_tertiary0 = 0x7f0602d4;
    public static final int material_dynamic_tertiary10 = 0x7f0602d5;
    public static final int material_dynamic_tertiary100 = 0x7f0602d6;
    public static final int material_dynamic_tertiary20 = 0x7f0602d7;
    public static final int material_dynamic_tertiary30 = 0x7f0602d8;
    public static final int material_dynamic_tertiary40 = 0x7f0602d9;
    public static final int material_dynamic_tertiary50 = 0x7f0602da;
    public static final int material_dynamic_tertiary60 = 0x7f0602db;
    public static final int material_dynamic_tertiary70 = 0x7f0602dc;
    public static final int material_dynamic_tertiary80 = 0x7f0602dd;
    public static final int material_dynamic_tertiary90 = 0x7f0602de;
    public static final int material_dynamic_tertiary95 = 0x7f0602df;
    public static final int material_dynamic_tertiary99 = 0x7f0602e0;
    /**
     * Seven material_grey_ ids in text order: 100, 300, 50, 600, 800, 850, 900. So grey_50 at
     * 0x7f0602e3 sits after grey_300 at 0x7f0602e2.
     */
    public static final int material_grey_100 = 0x7f0602e1;
    public static final int material_grey_300 = 0x7f0602e2;
    public static final int material_grey_50 = 0x7f0602e3;
    public static final int material_grey_600 = 0x7f0602e4;
    public static final int material_grey_800 = 0x7f0602e5;
    public static final int material_grey_850 = 0x7f0602e6;
    public static final int material_grey_900 = 0x7f0602e7;
    /**
     * Four harmonized ids, 0x7f0602e8 to 0x7f0602eb; the plain error pair comes before the
     * on_error pair because 'e' sorts before 'o'.
     */
    public static final int material_harmonized_color_error = 0x7f0602e8;
    public static final int material_harmonized_color_error_container = 0x7f0602e9;
    public static final int material_harmonized_color_on_error = 0x7f0602ea;
    public static final int material_harmonized_color_on_error_container = 0x7f0602eb;
    /**
     * Ten material_on_ ids, 0x7f0602ec to 0x7f0602f5: background, primary and surface, each as
     * disabled, emphasis_high_type and emphasis_medium, then on_surface_stroke last.
     */
    public static final int material_on_background_disabled = 0x7f0602ec;
    public static final int material_on_background_emphasis_high_type = 0x7f0602ed;
    public static final int material_on_background_emphasis_medium = 0x7f0602ee;
    public static final int material_on_primary_disabled = 0x7f0602ef;
    public static final int material_on_primary_emphasis_high_type = 0x7f0602f0;
    public static final int material_on_primary_emphasis_medium = 0x7f0602f1;
    public static final int material_on_surface_disabled = 0x7f0602f2;
    public static final int material_on_surface_emphasis_high_type = 0x7f0602f3;
    public static final int material_on_surface_emphasis_medium = 0x7f0602f4;
    public static final int material_on_surface_stroke = 0x7f0602f5;
    /**
     * The personalized names take 52 ids, 0x7f0602f6 to 0x7f060329. The two names with a double
     * underscore come first, because '_' (0x5f) sorts before 'c' (0x63) of "color".
     */
    public static final int material_personalized__highlighted_text = 0x7f0602f6;
    public static final int material_personalized__highlighted_text_inverse = 0x7f0602f7;
    /**
     * personalized_color_ names run from 0x7f0602f8 to 0x7f060325, 46 ids in name order.
     */
    public static final int material_personalized_color_background = 0x7f0602f8;
    public static final int material_personalized_color_control_activated = 0x7f0602f9;
    public static final int material_personalized_color_control_highlight = 0x7f0602fa;
    public static final int material_personalized_color_control_normal = 0x7f0602fb;
    public static final int material_personalized_color_error = 0x7f0602fc;
    public static final int material_personalized_color_error_container = 0x7f0602fd;
    public static final int material_personalized_color_on_background = 0x7f0602fe;
    public static final int material_personalized_color_on_error = 0x7f0602ff;
    public static final int material_personalized_color_on_error_container = 0x7f060300;
    public static final int material_personalized_color_on_primary = 0x7f060301;
    public static final int material_personalized_color_on_primary_container = 0x7f060302;
    public static final int material_personalized_color_on_secondary = 0x7f060303;
    public static final int material_personalized_color_on_secondary_container = 0x7f060304;
    public static final int material_personalized_color_on_surface = 0x7f060305;
    public static final int material_personalized_color_on_surface_inverse = 0x7f060306;
    public static final int material_personalized_color_on_surface_variant = 0x7f060307;
    public static final int material_personalized_color_on_tertiary = 0x7f060308;
    public static final int material_personalized_color_on_tertiary_container = 0x7f060309;
    public static final int material_personalized_color_outline = 0x7f06030a;
    public static final int material_personalized_color_outline_variant = 0x7f06030b;
    public static final int material_personalized_color_primary = 0x7f06030c;
    public static final int material_personalized_color_primary_container = 0x7f06030d;
    public static final int material_personalized_color_primary_inverse = 0x7f06030e;
    public static final int material_personalized_color_primary_text = 0x7f06030f;
    public static final int material_personalized_color_primary_text_inverse = 0x7f060310;
    public static final int material_personalized_color_secondary = 0x7f060311;
    public static final int material_personalized_color_secondary_container = 0x7f060312;
    public static final int material_personalized_color_secondary_text = 0x7f060313;
    public static final int material_personalized_color_secondary_text_inverse = 0x7f060314;
    public static final int material_personalized_color_surface = 0x7f060315;
    public static final int material_personalized_color_surface_bright = 0x7f060316;
    public static final int material_personalized_color_surface_container = 0x7f060317;
    public static final int material_personalized_color_surface_container_high = 0x7f060318;
    public static final int material_personalized_color_surface_container_highest = 0x7f060319;
    public static final int material_personalized_color_surface_container_low = 0x7f06031a;
    public static final int material_personalized_color_surface_container_lowest = 0x7f06031b;
    public static final int material_personalized_color_surface_dim = 0x7f06031c;
    public static final int material_personalized_color_surface_inverse = 0x7f06031d;
    public static final int material_personalized_color_surface_variant = 0x7f06031e;
    public static final int material_personalized_color_tertiary = 0x7f06031f;
    public static final int material_personalized_color_tertiary_container = 0x7f060320;
    public static final int material_personalized_color_text_hint_foreground_inverse = 0x7f060321;
    public static final int material_personalized_color_text_primary_inverse = 0x7f060322;
    public static final int material_personalized_color_text_primary_inverse_disable_only = 0x7f060323;
    public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f060324;
    public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f060325;
    /**
     * Four personalized hint and primary text ids, 0x7f060326 to 0x7f060329, after all
     * personalized_color_ names because 'h' and 'p' sort after 'c'.
     */
    public static final int material_personalized_hint_foreground = 0x7f060326;
    public static final int material_personalized_hint_foreground_inverse = 0x7f060327;
    public static final int material_personalized_primary_inverse_text_disable_only = 0x7f060328;
    public static final int material_personalized_primary_text_disable_only = 0x7f060329;
    /**
     * Six material_slider_ ids, 0x7f06032a to 0x7f06032f: the active tick and track ids, halo, the
     * inactive tick and track ids, then thumb.
     */
    public static final int material_slider_active_tick_marks_color = 0x7f06032a;
    public static final int material_slider_active_track_color = 0x7f06032b;
    public static final int material_slider_halo_color = 0x7f06032c;
    public static final int material_slider_inactive_tick_marks_color = 0x7f06032d;
    public static final int material_slider_inactive_track_color = 0x7f06032e;
    public static final int material_slider_thumb_color = 0x7f06032f;
    /**
     * Five material_timepicker_ ids, 0x7f060330 to 0x7f060334.
     */
    public static final int material_timepicker_button_background = 0x7f060330;
    public static final int material_timepicker_button_stroke = 0x7f060331;
    public static final int material_timepicker_clock_text_color = 0x7f060332;
    public static final int material_timepicker_clockface = 0x7f060333;
    public static final int material_timepicker_modebutton_tint = 0x7f060334;
    public static final int menuSplitSpaceKongzue = 0x7f060335;
    /**
     * The mtrl_ names take 55 consecutive ids, 0x7f060336 to 0x7f06036c, checked as 0x36c minus
     * 0x336 plus 1 = 55.
     */
    public static final int mtrl_btn_bg_color_selector = 0x7f060336;
    public static final int mtrl_btn_ripple_color = 0x7f060337;
    public static final int mtrl_btn_stroke_color_selector = 0x7f060338;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060339;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f06033a;
    public static final int mtrl_btn_text_color_disabled = 0x7f06033b;
    public static final int mtrl_btn_text_color_selector = 0x7f06033c;
    public static final int mtrl_btn_transparent_bg_color = 0x7f06033d;
    public static final int mtrl_calendar_item_stroke_color = 0x7f06033e;
    public static final int mtrl_calendar_selected_range = 0x7f06033f;
    public static final int mtrl_card_view_foreground = 0x7f060340;
    public static final int mtrl_card_view_ripple = 0x7f060341;
    /**
     * chip names, 0x7f060342 to 0x7f060345, come before the choice_chip names, 0x7f060346 to
     * 0x7f060348, because "chip" sorts before "choice".
     */
    public static final int mtrl_chip_background_color = 0x7f060342;
    public static final int mtrl_chip_close_icon_tint = 0x7f060343;
    public static final int mtrl_chip_surface_color = 0x7f060344;
    public static final int mtrl_chip_text_color = 0x7f060345;
    public static final int mtrl_choice_chip_background_color = 0x7f060346;
    public static final int mtrl_choice_chip_ripple_color = 0x7f060347;
    public static final int mtrl_choice_chip_text_color = 0x7f060348;
    public static final int mtrl_error = 0x7f060349;
    public static final int mtrl_fab_bg_color_selector = 0x7f06034a;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f06034b;
    public static final int mtrl_fab_ripple_color = 0x7f06034c;
    public static final int mtrl_filled_background_color = 0x7f06034d;
    public static final int mtrl_filled_icon_tint = 0x7f06034e;
    public static final int mtrl_filled_stroke_color = 0x7f06034f;
    public static final int mtrl_indicator_text_color = 0x7f060350;
    /**
     * Seven navigation ids, 0x7f060351 to 0x7f060357: bar entries first, then item entries.
     */
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f060351;
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f060352;
    public static final int mtrl_navigation_bar_item_tint = 0x7f060353;
    public static final int mtrl_navigation_bar_ripple_color = 0x7f060354;
    public static final int mtrl_navigation_item_background_color = 0x7f060355;
    public static final int mtrl_navigation_item_icon_tint = 0x7f060356;
    public static final int mtrl_navigation_item_text_color = 0x7f060357;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060358;
    public static final int mtrl_on_surface_ripple_color = 0x7f060359;
    public static final int mtrl_outlined_icon_tint = 0x7f06035a;
    public static final int mtrl_outlined_stroke_color = 0x7f06035b;
    public static final int mtrl_popupmenu_overlay_color = 0x7f06035c;
    public static final int mtrl_scrim_color = 0x7f06035d;
    /**
     * Four switch ids, 0x7f06035e to 0x7f060361; thumb_icon_tint sorts before thumb_tint.
     */
    public static final int mtrl_switch_thumb_icon_tint = 0x7f06035e;
    public static final int mtrl_switch_thumb_tint = 0x7f06035f;
    public static final int mtrl_switch_track_decoration_tint = 0x7f060360;
    public static final int mtrl_switch_track_tint = 0x7f060361;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f060362;
    public static final int mtrl_tabs_icon_color_selector = 0x7f060363;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060364;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060365;
    public static final int mtrl_tabs_ripple_color = 0x7f060366;
    public static final int mtrl_text_btn_text_color_selector = 0x7f060367;
    /**
     * Five mtrl_textinput_ ids, 0x7f060368 to 0x7f06036c, the last in the mtrl_ run.
     */
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060368;
    public static final int mtrl_textinput_disabled_color = 0x7f060369;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06036a;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06036b;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06036c;
    /**
     * The five camelCase notification names take 0x7f06036f to 0x7f060373. The three notification_
     * names follow at 0x7f060374 to 0x7f060376, by the same rule that puts '_' after capitals.
     */
    public static final int notificationError = 0x7f06036f;
    public static final int notificationFinish = 0x7f060370;
    public static final int notificationNormal = 0x7f060371;
    public static final int notificationTipTextColorMaterial = 0x7f060372;
    public static final int notificationWarning = 0x7f060373;
    public static final int notification_action_color_filter = 0x7f060374;
    public static final int notification_icon_bg_color = 0x7f060375;
    public static final int notification_material_background_media_default_color = 0x7f060376;
    /**
     * Single id 0x7f06037b, four entries after the notification names.
     */
    public static final int preference_fallback_accent_color = 0x7f06037b;
    /**
     * Eight primary_ ids, 0x7f06037d to 0x7f060384: the dark pair and the plain pair, then
     * text_default and text_disabled pairs. "dark" sorts before "material", and "material" before
     * "text".
     */
    public static final int primary_dark_material_dark = 0x7f06037d;
    public static final int primary_dark_material_light = 0x7f06037e;
    public static final int primary_material_dark = 0x7f06037f;
    public static final int primary_material_light = 0x7f060380;
    public static final int primary_text_default_material_dark = 0x7f060381;
    public static final int primary_text_default_material_light = 0x7f060382;
    public static final int primary_text_disabled_material_dark = 0x7f060383;
    public static final int primary_text_disabled_material_light = 0x7f060384;
    /**
     * ripple pair at 0x7f06038c and 0x7f06038d; the next field jumps 32 entries, to 0x7f0603ad.
     */
    public static final int ripple_material_dark = 0x7f06038c;
    public static final int ripple_material_light = 0x7f06038d;
    /**
     * Four secondary_text_ ids, 0x7f0603ad to 0x7f0603b0: the default pair, then the disabled
     * pair.
     */
    public static final int secondary_text_default_material_dark = 0x7f0603ad;
    public static final int secondary_text_default_material_light = 0x7f0603ae;
    public static final int secondary_text_disabled_material_dark = 0x7f0603af;
    public static final int secondary_text_disabled_material_light = 0x7f0603b0;
    /**
     * side_color at 0x7f0603b6; the switch names after it start 39 entries later.
     */
    public static final int side_color = 0x7f0603b6;
    /**
     * Six switch_thumb_ ids, 0x7f0603dd to 0x7f0603e2: the disabled pair, the plain pair and the
     * normal pair. "material" sorts between "disabled" and "normal", which puts the plain pair in
     * the middle.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f0603dd;
    public static final int switch_thumb_disabled_material_light = 0x7f0603de;
    public static final int switch_thumb_material_dark = 0x7f0603df;
    public static final int switch_thumb_material_light = 0x7f0603e0;
    public static final int switch_thumb_normal_material_dark = 0x7f0603e1;
    public static final int switch_thumb_normal_material_light = 0x7f0603e2;
    /**
     * theme 0x7f0603e9, tipTextColor 0x7f0603eb and title_txt_color 0x7f0603ed; "tip" sorts before
     * "tit".
     */
    public static final int theme = 0x7f0603e9;
    public static final int tipTextColor = 0x7f0603eb;
    public static final int title_txt_color = 0x7f0603ed;
    /**
     * tooltip pair at 0x7f0603ee and 0x7f0603ef, with top_color right after at 0x7f0603f0, since
     * "too" sorts before "top".
     */
    public static final int tooltip_background_dark = 0x7f0603ee;
    public static final int tooltip_background_light = 0x7f0603ef;
    public static final int top_color = 0x7f0603f0;
    /**
     * Three txt_ ids, 0x7f0603f2 to 0x7f0603f4: black, gray, red.
     */
    public static final int txt_black_color = 0x7f0603f2;
    public static final int txt_color_gray = 0x7f0603f3;
    public static final int txt_color_red = 0x7f0603f4;
    /**
     * waitDialog background pair at 0x7f0603f6 and 0x7f0603f7, dark first.
     */
    public static final int waitDialogBackgroundDark = 0x7f0603f6;
    public static final int waitDialogBackgroundLight = 0x7f0603f7;
    /**
     * white and its three alpha forms take 0x7f0603f8 to 0x7f0603fb. The last, 0x7f0603fb, is the
     * highest id in the class: entry 1019, or 2131100667 as a Java int.
     */
    public static final int white = 0x7f0603f8;
    public static final int whiteAlpha10 = 0x7f0603f9;
    public static final int whiteAlpha30 = 0x7f0603fa;
    public static final int whiteAlpha50 = 0x7f0603fb;

    /**
     * The private constructor is the only one, so no code outside the class can create an
     * instance; with the class final, the constants are reachable only as static members.
     */
    private R$color() {}
}
