/*
 * Holds 2557 named int constants and nothing else: the class is final, its one constructor is
 * private, and it has no method or mutable state, so callers only read its fields statically.
 * Values begin at 2131296256 and rise by exactly one per declaration, ending at 2131298812, so
 * each value equals 2131296256 plus the constant's zero-based position. Names are sorted by
 * character code, which puts upper-case letters first, then the underscore, then lower-case
 * letters. Every field is a compile-time constant, so Java copies its value into each class
 * compiled against it.
 */
package com.solvebex.elevator;

/**
 * Final, so no subclass can add or shadow constants. Every member is either a static int or the
 * private constructor, so the class carries no per-instance state at all. Java resolves each field
 * by name, so the order of declarations means nothing to the compiler. It matters only for the
 * numbering pattern: a new name placed out of sorted order, or given a value out of step, would
 * break the rule that value minus the base equals position.
 */
public final class R$id {

  /**
   * First constant and base of the sequence, at position 0. Each later constant adds its position
   * to this value, so ALT at position 1 is 2131296257. The base equals 32521 × 65536, which makes
   * the remainder of any value here modulo 65536 equal to that constant's position; for AFRIKAANS
   * the remainder is 0.
   */
  public static final int AFRIKAANS = 2131296256;

  /**
   * Comes after AFRIKAANS because names are compared one character at a time by code: the second
   * characters are 'F' (70) and 'L' (76), and 70 is lower. The comparison stops at the first
   * difference, so nothing after the second character matters for this pair.
   */
  public static final int ALT = 2131296257;

  public static final int ARABIC = 2131296258;

  public static final int BASQUE = 2131296259;

  public static final int BENGALI = 2131296260;

  /**
   * Java names are case-sensitive, so BOTTOM here (2131296261) and the lower-case bottom further
   * down (2131296573) are two separate constants. The gap of 312 is exactly the number of
   * positions between them. Both are plain int, so passing one where the other is meant still
   * compiles; only the value tells them apart at run time.
   */
  public static final int BOTTOM = 2131296261;

  /**
   * A name that is a prefix of others sorts before them, so BOTTOM at position 5 precedes
   * BOTTOM_CENTER at position 6. The suffixes after the underscore then order among themselves by
   * code: CENTER, END, LEFT, RIGHT and START. That gives the run 2131296262 through 2131296266.
   */
  public static final int BOTTOM_CENTER = 2131296262;

  public static final int BOTTOM_END = 2131296263;

  public static final int BOTTOM_LEFT = 2131296264;

  public static final int BOTTOM_RIGHT = 2131296265;

  public static final int BOTTOM_START = 2131296266;

  /**
   * Mixed-case names fall after the all-capital names that share their first letter. The second
   * characters decide it: 'O' in BOTTOM_START is 79, while 'a' in BaseQuickAdapter is 97. That
   * places BaseQuickAdapter_databinding_support at position 11, value 2131296267. Its three
   * siblings follow in the order of the word after the underscore: dragging, swiping, viewholder.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296267;

  public static final int BaseQuickAdapter_dragging_support = 2131296268;

  public static final int BaseQuickAdapter_swiping_support = 2131296269;

  public static final int BaseQuickAdapter_viewholder_support = 2131296270;

  /**
   * CENTER at 2131296271 and the lower-case center at 2131296760 share a word but not a value.
   * Because every field here is a compile-time constant, either one can serve as a case label in a
   * switch inside another class. A switch that should react to both must list both labels.
   */
  public static final int CENTER = 2131296271;

  /**
   * CHINESE_SIMPLIFIED (2131296272) sorts before CHINESE_TRADITIONAL (2131296273) because the
   * names first differ after the underscore, where 'S' (83) is below 'T' (84). Neighbouring values
   * carry no meaning of their own; they are adjacent only because the names are.
   */
  public static final int CHINESE_SIMPLIFIED = 2131296272;

  public static final int CHINESE_TRADITIONAL = 2131296273;

  /**
   * CTRL, at position 18 with value 2131296274, sits between CHINESE_TRADITIONAL and CZECH. The
   * second characters are 'H' (72), 'T' (84) and 'Z' (90), and that alone fixes the order of the
   * three.
   */
  public static final int CTRL = 2131296274;

  public static final int CZECH = 2131296275;

  /**
   * The only constructor, and it is private, so code outside this class cannot create an instance;
   * an instance would hold nothing anyway, since every field is static. Placing it among the field
   * declarations does not break the numbering: CZECH just above it is 2131296275 and
   * CellRecyclerView just below it is 2131296276.
   */
  private R$id() {
  }

  /**
   * First constant declared after the constructor, at position 20. It follows CZECH because the
   * second characters are 'Z' (90) and 'e' (101). So all-capital names starting with C come before
   * mixed-case names starting with C, and all of them come before any name starting with D.
   */
  public static final int CellRecyclerView = 2131296276;

  public static final int ChasingDots = 2131296277;

  public static final int Circle = 2131296278;

  public static final int ColumnHeaderRecyclerView = 2131296279;

  public static final int CubeGrid = 2131296280;

  /**
   * DANISH at position 25 (2131296281) comes after the mixed-case CubeGrid and DoubleBounce starts
   * only after it. The first character always outranks case: every name starting with C, in any
   * mix of cases, precedes every name starting with D. Capitals come first only among names that
   * match up to the point where they differ.
   */
  public static final int DANISH = 2131296281;

  public static final int DUTCH = 2131296282;

  public static final int DoubleBounce = 2131296283;

  /**
   * ENGLISH, at position 28 with value 2131296284, works out as 2131296256 + 28. Any constant can
   * be checked the same way: subtract the base and you get its zero-based place in the declaration
   * order.
   */
  public static final int ENGLISH = 2131296284;

  public static final int FARSI = 2131296285;

  /**
   * FIXED_LINE (2131296286) comes right before FIXED_LINE_OR_MOBILE (2131296287) because the
   * shorter name is a prefix of the longer one. Further down, MOBILE lands far away at 2131296319,
   * since ordering uses only the spelling of each name, never the word it shares with another
   * name.
   */
  public static final int FIXED_LINE = 2131296286;

  public static final int FIXED_LINE_OR_MOBILE = 2131296287;

  public static final int FLOAT = 2131296288;

  public static final int FRENCH = 2131296289;

  public static final int FUNCTION = 2131296290;

  public static final int FadingCircle = 2131296291;

  public static final int FixedBehind = 2131296292;

  public static final int FixedFront = 2131296293;

  public static final int FoldingCube = 2131296294;

  public static final int GERMAN = 2131296295;

  public static final int GREEK = 2131296296;

  public static final int GUJARATI = 2131296297;

  public static final int HEBREW = 2131296298;

  public static final int HINDI = 2131296299;

  /**
   * HORIZONTAL at 2131296300 and horizontal at 2131297092 are separate constants 792 positions
   * apart. An equality test against one never matches the other, so code that accepts either
   * spelling must test both.
   */
  public static final int HORIZONTAL = 2131296300;

  public static final int HUNGARIAN = 2131296301;

  public static final int HalfLineIndicator = 2131296302;

  public static final int INDONESIA = 2131296303;

  public static final int INTEGER = 2131296304;

  public static final int ITALIAN = 2131296305;

  public static final int JAPANESE = 2131296306;

  public static final int KAZAKH = 2131296307;

  public static final int KOREAN = 2131296308;

  public static final int KiteIndicator = 2131296309;

  /**
   * LEFT (2131296310) and left (2131297549) differ by 1239. Both also differ from leftToRight and
   * left_to_right, which are two more distinct constants placed next to the lower-case left.
   */
  public static final int LEFT = 2131296310;

  /**
   * LOCALE_NETWORK, LOCALE_NETWORK_SIM, LOCALE_ONLY, LOCALE_SIM and LOCALE_SIM_NETWORK run from
   * 2131296311 to 2131296315. Each name that is a prefix sits directly above its extensions:
   * LOCALE_NETWORK precedes LOCALE_NETWORK_SIM, and LOCALE_SIM precedes LOCALE_SIM_NETWORK. Within
   * the group, NETWORK, ONLY and SIM follow 'N' < 'O' < 'S'.
   */
  public static final int LOCALE_NETWORK = 2131296311;

  public static final int LOCALE_NETWORK_SIM = 2131296312;

  public static final int LOCALE_ONLY = 2131296313;

  public static final int LOCALE_SIM = 2131296314;

  public static final int LOCALE_SIM_NETWORK = 2131296315;

  public static final int LineIndicator = 2131296316;

  public static final int MARATHI = 2131296317;

  public static final int META = 2131296318;

  public static final int MOBILE = 2131296319;

  public static final int MatchLayout = 2131296320;

  public static final int MultiplePulse = 2131296321;

  public static final int MultiplePulseRing = 2131296322;

  /**
   * The NETWORK_ group repeats the pattern of the LOCALE_ group with the same words rearranged:
   * NETWORK_LOCALE through NETWORK_SIM_LOCALE occupy 2131296323 to 2131296327. Names built from
   * the same parts in a different order are different strings, so each gets its own value.
   */
  public static final int NETWORK_LOCALE = 2131296323;

  public static final int NETWORK_LOCALE_SIM = 2131296324;

  public static final int NETWORK_ONLY = 2131296325;

  public static final int NETWORK_SIM = 2131296326;

  public static final int NETWORK_SIM_LOCALE = 2131296327;

  /**
   * NORMAL (2131296328) precedes NO_DEBUG (2131296329). The names first differ at the third
   * character, 'R' (82) against '_' (95), so the underscore name comes second. The lower-case
   * normal is far off at 2131297763.
   */
  public static final int NORMAL = 2131296328;

  /**
   * NO_DEBUG is followed by NeedleIndicator. Their second characters are 'O' (79) and 'e' (101),
   * so every name beginning "NO" in capitals ends before the first mixed-case N name.
   */
  public static final int NO_DEBUG = 2131296329;

  public static final int NeedleIndicator = 2131296330;

  public static final int NoIndicator = 2131296331;

  public static final int NormalIndicator = 2131296332;

  public static final int NormalSmallIndicator = 2131296333;

  public static final int PAGER = 2131296334;

  public static final int PERSONAL_NUMBER = 2131296335;

  public static final int POLISH = 2131296336;

  public static final int PORTUGUESE = 2131296337;

  public static final int PREMIUM_RATE = 2131296338;

  public static final int PUNJABI = 2131296339;

  public static final int Pulse = 2131296340;

  public static final int PulseRing = 2131296341;

  public static final int QuarterLineIndicator = 2131296342;

  /**
   * RIGHT at 2131296343 and right at 2131298082 are 1739 positions apart. As with LEFT and left,
   * distinct values mean any switch or comparison handles them as two unrelated constants.
   */
  public static final int RIGHT = 2131296343;

  public static final int RUSSIAN = 2131296344;

  public static final int RotatingCircle = 2131296345;

  public static final int RotatingPlane = 2131296346;

  public static final int RowHeaderRecyclerView = 2131296347;

  /**
   * SHARED_COST (2131296348) comes before SHIFT (2131296349) because the third characters are 'A'
   * (65) and 'I' (73). SHOW_ALL, SHOW_PATH and SHOW_PROGRESS then follow, since 'O' (79) is above
   * 'I'.
   */
  public static final int SHARED_COST = 2131296348;

  public static final int SHIFT = 2131296349;

  public static final int SHOW_ALL = 2131296350;

  public static final int SHOW_PATH = 2131296351;

  public static final int SHOW_PROGRESS = 2131296352;

  /**
   * The five SIM_ names run from SIM_LOCALE (2131296353) to SIM_ONLY (2131296357). SIM_NETWORK and
   * SIM_NETWORK_LOCALE sit at 2131296355 and 2131296356, with the prefix first. SIM_ONLY is last
   * because 'O' follows 'L' and 'N'.
   */
  public static final int SIM_LOCALE = 2131296353;

  public static final int SIM_LOCALE_NETWORK = 2131296354;

  public static final int SIM_NETWORK = 2131296355;

  public static final int SIM_NETWORK_LOCALE = 2131296356;

  public static final int SIM_ONLY = 2131296357;

  public static final int SLOVAK = 2131296358;

  public static final int SLOVENIAN = 2131296359;

  public static final int SPANISH = 2131296360;

  public static final int SWEDISH = 2131296361;

  public static final int SYM = 2131296362;

  /**
   * Scale (2131296363) and scale (2131298130) are distinct, 1767 positions apart. A mixed-case
   * name and its all-lower-case form always land far apart here, because the lower-case block
   * begins only after every name with a capital first letter.
   */
  public static final int Scale = 2131296363;

  public static final int SpindleIndicator = 2131296364;

  public static final int TAGALOG = 2131296365;

  public static final int THAI = 2131296366;

  public static final int TOLL_FREE = 2131296367;

  /**
   * TOP (2131296368) is followed by TOP_CENTER, TOP_END, TOP_LEFT, TOP_RIGHT and TOP_START at
   * 2131296369 to 2131296373. These suffixes follow the same order as the BOTTOM_ group, so each
   * TOP_ value sits exactly 107 above its BOTTOM_ counterpart; for example 2131296373 − 2131296266
   * = 107.
   */
  public static final int TOP = 2131296368;

  public static final int TOP_CENTER = 2131296369;

  public static final int TOP_END = 2131296370;

  public static final int TOP_LEFT = 2131296371;

  public static final int TOP_RIGHT = 2131296372;

  public static final int TOP_START = 2131296373;

  public static final int TURKISH = 2131296374;

  public static final int ThreeBounce = 2131296375;

  public static final int Translate = 2131296376;

  public static final int TriangleIndicator = 2131296377;

  /**
   * UAN (2131296378), UKRAINIAN (2131296379) and UNKNOWN (2131296380) are ordered by their second
   * characters: 'A' (65), 'K' (75) and 'N' (78). The order comes from spelling alone, not from any
   * relation among the three names.
   */
  public static final int UAN = 2131296378;

  public static final int UKRAINIAN = 2131296379;

  public static final int UNKNOWN = 2131296380;

  public static final int URDU = 2131296381;

  public static final int UZBEK = 2131296382;

  /**
   * VERTICAL (2131296383) and vertical (2131298748) are separate values. The lower-case vertical
   * is followed by vertical_only, whose counterpart horizontal_only sits at 2131297093 beside
   * horizontal.
   */
  public static final int VERTICAL = 2131296383;

  public static final int VIETNAMESE = 2131296384;

  public static final int VOICEMAIL = 2131296385;

  public static final int VOIP = 2131296386;

  public static final int WanderingCubes = 2131296387;

  /**
   * Wave is the last name with a capital first letter, at position 132 with value 2131296388.
   * Everything after it starts with a lower-case letter, because 'W' (87) is the highest capital
   * used and every lower-case letter is above 96.
   */
  public static final int Wave = 2131296388;

  /**
   * accelerate opens the lower-case block at position 133, value 2131296389. It comes before
   * accessibility_custom_action_0 because the third characters are 'c' in both and the fourth are
   * 'e' against 'e', so the decision falls to the fifth: 'l' (108) against 's' (115).
   */
  public static final int accelerate = 2131296389;

  public static final int accessibility_action_clickable_span = 2131296390;

  /**
   * The accessibility_custom_action_ names cover the numbers 0 to 31, thirty-two constants from
   * 2131296391 to 2131296422. The numbers are part of the name, so they are ordered as text, not
   * as amounts. Action 0 is 2131296391 and action 1 is 2131296392.
   */
  public static final int accessibility_custom_action_0 = 2131296391;

  public static final int accessibility_custom_action_1 = 2131296392;

  /**
   * accessibility_custom_action_10 sorts right after _1 (value 2131296393), because the names
   * compare "1" with "10" and the shorter prefix comes first. The run _10 to _19 fills 2131296393
   * to 2131296402. Only then does _2 appear.
   */
  public static final int accessibility_custom_action_10 = 2131296393;

  public static final int accessibility_custom_action_11 = 2131296394;

  public static final int accessibility_custom_action_12 = 2131296395;

  public static final int accessibility_custom_action_13 = 2131296396;

  public static final int accessibility_custom_action_14 = 2131296397;

  public static final int accessibility_custom_action_15 = 2131296398;

  public static final int accessibility_custom_action_16 = 2131296399;

  public static final int accessibility_custom_action_17 = 2131296400;

  public static final int accessibility_custom_action_18 = 2131296401;

  public static final int accessibility_custom_action_19 = 2131296402;

  /**
   * accessibility_custom_action_2 lands at 2131296403, eleven places after _1, because the teens
   * come between them. To go from a number n to its constant, do not add n to the value of _0:
   * that gives 2131296393 for n = 2, which is actually the constant for _10.
   */
  public static final int accessibility_custom_action_2 = 2131296403;

  public static final int accessibility_custom_action_20 = 2131296404;

  public static final int accessibility_custom_action_21 = 2131296405;

  public static final int accessibility_custom_action_22 = 2131296406;

  public static final int accessibility_custom_action_23 = 2131296407;

  public static final int accessibility_custom_action_24 = 2131296408;

  public static final int accessibility_custom_action_25 = 2131296409;

  public static final int accessibility_custom_action_26 = 2131296410;

  public static final int accessibility_custom_action_27 = 2131296411;

  public static final int accessibility_custom_action_28 = 2131296412;

  public static final int accessibility_custom_action_29 = 2131296413;

  /**
   * accessibility_custom_action_3 (2131296414) comes before _30 (2131296415) and _31 (2131296416).
   * There is no _32, so _4 follows at 2131296417.
   */
  public static final int accessibility_custom_action_3 = 2131296414;

  public static final int accessibility_custom_action_30 = 2131296415;

  public static final int accessibility_custom_action_31 = 2131296416;

  public static final int accessibility_custom_action_4 = 2131296417;

  public static final int accessibility_custom_action_5 = 2131296418;

  public static final int accessibility_custom_action_6 = 2131296419;

  public static final int accessibility_custom_action_7 = 2131296420;

  public static final int accessibility_custom_action_8 = 2131296421;

  public static final int accessibility_custom_action_9 = 2131296422;

  public static final int accordion = 2131296423;

  /**
   * action0 (2131296424) precedes actionDown, actionDownUp and actionUp. The digit '0' (48) is
   * lower than any letter, so a digit right after a shared prefix always comes first.
   */
  public static final int action0 = 2131296424;

  public static final int actionDown = 2131296425;

  public static final int actionDownUp = 2131296426;

  public static final int actionUp = 2131296427;

  /**
   * action_bar, at 2131296428, follows actionUp. At the seventh character 'U' (85) is below '_'
   * (95), so camel-case names with a capital after "action" come before the underscore names. The
   * underscore group then runs from action_bar to action_text.
   */
  public static final int action_bar = 2131296428;

  public static final int action_bar_activity_content = 2131296429;

  public static final int action_bar_container = 2131296430;

  public static final int action_bar_root = 2131296431;

  public static final int action_bar_spinner = 2131296432;

  public static final int action_bar_subtitle = 2131296433;

  public static final int action_bar_title = 2131296434;

  public static final int action_container = 2131296435;

  public static final int action_context_bar = 2131296436;

  public static final int action_divider = 2131296437;

  public static final int action_edit_text_clear_action = 2131296438;

  public static final int action_edit_text_error_icon = 2131296439;

  public static final int action_edit_text_password_toggle = 2131296440;

  public static final int action_image = 2131296441;

  public static final int action_menu_divider = 2131296442;

  public static final int action_menu_presenter = 2131296443;

  public static final int action_mode_bar = 2131296444;

  public static final int action_mode_bar_stub = 2131296445;

  public static final int action_mode_close_button = 2131296446;

  public static final int action_text = 2131296447;

  public static final int actions = 2131296448;

  public static final int activity_chooser_view_content = 2131296449;

  public static final int ad_full_id = 2131296450;

  public static final int ad_small_id = 2131296451;

  public static final int ad_time = 2131296452;

  /**
   * add (2131296453) is followed by sixteen add_camera_ names, from add_camera_appbar (2131296454)
   * to add_camera_username (2131296469). Their suffixes order as text, so appbar, cancel and
   * confirm come before ip, and username comes last.
   */
  public static final int add = 2131296453;

  public static final int add_camera_appbar = 2131296454;

  public static final int add_camera_cancel = 2131296455;

  public static final int add_camera_confirm = 2131296456;

  public static final int add_camera_ip = 2131296457;

  public static final int add_camera_iv_back = 2131296458;

  public static final int add_camera_name = 2131296459;

  public static final int add_camera_network = 2131296460;

  public static final int add_camera_no = 2131296461;

  public static final int add_camera_password = 2131296462;

  public static final int add_camera_port = 2131296463;

  public static final int add_camera_record = 2131296464;

  public static final int add_camera_scan = 2131296465;

  public static final int add_camera_serial = 2131296466;

  public static final int add_camera_top_layout = 2131296467;

  public static final int add_camera_tv_title = 2131296468;

  public static final int add_camera_username = 2131296469;

  public static final int adjust_height = 2131296470;

  public static final int adjust_width = 2131296471;

  /**
   * al_load_black_layout (2131296472) precedes albumIv (2131296479). Both start "al", then '_'
   * (95) is compared with 'b' (98). The underscore is lower than every lower-case letter, so a
   * shorter word followed by an underscore sorts ahead of a longer word.
   */
  public static final int al_load_black_layout = 2131296472;

  public static final int al_load_black_layout_common = 2131296473;

  public static final int al_version_cancel = 2131296474;

  public static final int al_version_content = 2131296475;

  public static final int al_version_sure = 2131296476;

  public static final int al_version_title = 2131296477;

  public static final int al_version_top = 2131296478;

  public static final int albumIv = 2131296479;

  public static final int albumLayout = 2131296480;

  public static final int alertTitle = 2131296481;

  public static final int alignBounds = 2131296482;

  public static final int alignMargins = 2131296483;

  public static final int aligned = 2131296484;

  /**
   * all (2131296485) is followed by allStates (2131296486) because "all" is a prefix. The next
   * name, alpha, starts "alp", and 'p' (112) is above 'l' (108) at the third character. So alpha
   * comes after every name that begins with "all".
   */
  public static final int all = 2131296485;

  public static final int allStates = 2131296486;

  public static final int alpha = 2131296487;

  public static final int alphabet = 2131296488;

  /**
   * always (2131296489) is followed by alwaysHide, alwaysShow and alwaysShowAfterTouch, at
   * 2131296490 to 2131296492. alwaysShow comes right before alwaysShowAfterTouch, by the same
   * prefix rule used throughout.
   */
  public static final int always = 2131296489;

  public static final int alwaysHide = 2131296490;

  public static final int alwaysShow = 2131296491;

  public static final int alwaysShowAfterTouch = 2131296492;

  public static final int am_label = 2131296493;

  public static final int ampm_layout = 2131296494;

  public static final int amu_text = 2131296495;

  public static final int androidx_window_activity_scope = 2131296496;

  public static final int animateToEnd = 2131296497;

  public static final int animateToStart = 2131296498;

  public static final int animator = 2131296499;

  public static final int antiClockwise = 2131296500;

  public static final int anticipate = 2131296501;

  public static final int app_video_brightness = 2131296502;

  public static final int app_video_brightness_box = 2131296503;

  public static final int app_video_brightness_icon = 2131296504;

  public static final int appbar = 2131296505;

  public static final int arc = 2131296506;

  public static final int asConfigured = 2131296507;

  public static final int async = 2131296508;

  public static final int auto = 2131296509;

  public static final int autoComplete = 2131296510;

  public static final int autoCompleteToEnd = 2131296511;

  public static final int autoCompleteToStart = 2131296512;

  /**
   * back (2131296513), backIv (2131296514) and back_tiny (2131296515) show the three-step
   * tie-break: the bare word first, then a capital letter continuing it ('I' is 73), then an
   * underscore (95). Any name extending "back" with a lower-case letter would come after
   * back_tiny.
   */
  public static final int back = 2131296513;

  public static final int backIv = 2131296514;

  public static final int back_tiny = 2131296515;

  /**
   * banner0 (2131296516) precedes banner_add (2131296517) because '0' (48) is below '_' (95). The
   * same applies to delete0 and imageview0 further on: a trailing digit always puts a name before
   * the same stem followed by an underscore.
   */
  public static final int banner0 = 2131296516;

  public static final int banner_add = 2131296517;

  public static final int banner_clear = 2131296518;

  public static final int banner_indicatorId = 2131296519;

  public static final int banner_pictures = 2131296520;

  public static final int banner_point_layout = 2131296521;

  public static final int banner_reduce = 2131296522;

  /**
   * barrier at 2131296523 heads eighteen barrier_ names, ending with barrier_videos at 2131296541.
   * The barrier_after_ names precede barrier_before_ because the letters after "barrier_" are 'a'
   * then 'f' against 'b', and 'a' is lower.
   */
  public static final int barrier = 2131296523;

  public static final int barrier_after_door_data = 2131296524;

  public static final int barrier_after_drive_data = 2131296525;

  public static final int barrier_after_drive_error = 2131296526;

  public static final int barrier_after_mcu_data = 2131296527;

  public static final int barrier_after_over_temperature = 2131296528;

  public static final int barrier_after_safety_circuit_data = 2131296529;

  public static final int barrier_before_door_data = 2131296530;

  public static final int barrier_before_drive_error = 2131296531;

  /**
   * barrier_before_mcpu_voltage (2131296532) precedes barrier_before_mcu_data (2131296533). "mcp"
   * and "mcu" first differ at the third letter, and 'p' (112) is below 'u' (117). The
   * shorter-looking "mcu" does not come first, because it is not a prefix of "mcpu".
   */
  public static final int barrier_before_mcpu_voltage = 2131296532;

  public static final int barrier_before_mcu_data = 2131296533;

  public static final int barrier_before_safety_circuit_data = 2131296534;

  public static final int barrier_call_buttons = 2131296535;

  public static final int barrier_mcu_error_code = 2131296536;

  public static final int barrier_tab = 2131296537;

  public static final int barrier_title = 2131296538;

  public static final int barrier_usage_progress = 2131296539;

  public static final int barrier_usage_text = 2131296540;

  public static final int barrier_videos = 2131296541;

  public static final int base_popup_content_root = 2131296542;

  /**
   * base_popup_content_root (2131296542) comes before baseline (2131296543). Both begin "base",
   * then '_' (95) is compared with 'l' (108). So an underscore after a shared stem puts a name
   * ahead of a longer word built on that stem.
   */
  public static final int baseline = 2131296543;

  public static final int beginOnFirstDraw = 2131296544;

  public static final int beginning = 2131296545;

  public static final int below_section_mark = 2131296546;

  public static final int bestChoice = 2131296547;

  public static final int bind_lecheng_appbar = 2131296548;

  public static final int bind_lecheng_help = 2131296549;

  public static final int bind_lecheng_iv_back = 2131296550;

  public static final int bind_lecheng_next = 2131296551;

  public static final int bind_lecheng_password = 2131296552;

  public static final int bind_lecheng_password_clear = 2131296553;

  public static final int bind_lecheng_sacn = 2131296554;

  public static final int bind_lecheng_sn = 2131296555;

  public static final int bind_lecheng_top_layout = 2131296556;

  public static final int bind_lecheng_tv_title = 2131296557;

  public static final int bind_lips_add_camera = 2131296558;

  public static final int bind_lips_appbar = 2131296559;

  public static final int bind_lips_bottom_layout = 2131296560;

  public static final int bind_lips_elevator = 2131296561;

  public static final int bind_lips_help = 2131296562;

  public static final int bind_lips_iv_back = 2131296563;

  public static final int bind_lips_listview = 2131296564;

  public static final int bind_lips_scan_camera = 2131296565;

  public static final int bind_lips_scan_cop = 2131296566;

  public static final int bind_lips_search = 2131296567;

  public static final int bind_lips_top_layout = 2131296568;

  public static final int bind_lips_tv_title = 2131296569;

  public static final int bkg = 2131296570;

  public static final int blocking = 2131296571;

  public static final int both_month_week_view = 2131296572;

  /**
   * bottom, at position 317 with value 2131296573, is the lower-case partner of BOTTOM. The
   * remainder modulo 65536 is 317, its position, consistent with the base being an exact multiple
   * of 65536. Its neighbours bottomLayout and bottom_left keep the capital-before-underscore
   * tie-break.
   */
  public static final int bottom = 2131296573;

  public static final int bottomLayout = 2131296574;

  public static final int bottom_left = 2131296575;

  public static final int bottom_progressbar = 2131296576;

  public static final int bottom_right = 2131296577;

  public static final int bottom_scroll_view = 2131296578;

  public static final int bottom_sheet = 2131296579;

  public static final int bottom_sides = 2131296580;

  public static final int bottom_tip_title = 2131296581;

  public static final int bottom_to_top = 2131296582;

  public static final int bounce = 2131296583;

  public static final int bounceBoth = 2131296584;

  public static final int bounceEnd = 2131296585;

  public static final int bounceStart = 2131296586;

  /**
   * The box_ names run from box_blur (2131296587) to box_zoom_activity (2131296603), seventeen
   * constants. box_body and box_body_parent are adjacent because the first is a prefix of the
   * second.
   */
  public static final int box_blur = 2131296587;

  public static final int box_body = 2131296588;

  public static final int box_body_parent = 2131296589;

  public static final int box_button = 2131296590;

  public static final int box_cancel = 2131296591;

  public static final int box_custom = 2131296592;

  public static final int box_input = 2131296593;

  public static final int box_item = 2131296594;

  public static final int box_list = 2131296595;

  public static final int box_notic = 2131296596;

  public static final int box_progress = 2131296597;

  public static final int box_root = 2131296598;

  public static final int box_scroller = 2131296599;

  public static final int box_share = 2131296600;

  public static final int box_tip = 2131296601;

  public static final int box_title = 2131296602;

  public static final int box_zoom_activity = 2131296603;

  /**
   * btn_accept opens the btn_ run at position 348, value 2131296604. The run contains camel-case
   * names such as btn_selectNegative, which sort by code inside the group like any other
   * character.
   */
  public static final int btn_accept = 2131296604;

  public static final int btn_audio_call = 2131296605;

  public static final int btn_back = 2131296606;

  public static final int btn_background = 2131296607;

  public static final int btn_call_end = 2131296608;

  public static final int btn_camera_settings = 2131296609;

  public static final int btn_cancel = 2131296610;

  public static final int btn_change_call_type = 2131296611;

  public static final int btn_change_password = 2131296612;

  public static final int btn_change_speed = 2131296613;

  public static final int btn_change_status = 2131296614;

  public static final int btn_change_ticket_status = 2131296615;

  public static final int btn_close = 2131296616;

  public static final int btn_confirm = 2131296617;

  public static final int btn_confirm_verification_code = 2131296618;

  public static final int btn_date_range_from = 2131296619;

  public static final int btn_date_range_to = 2131296620;

  public static final int btn_download = 2131296621;

  public static final int btn_edit = 2131296622;

  public static final int btn_elevator_camera_switch = 2131296623;

  public static final int btn_elevator_mic_switch = 2131296624;

  public static final int btn_elevator_mic_volume = 2131296625;

  public static final int btn_elevator_speaker_volume = 2131296626;

  public static final int btn_exit = 2131296627;

  public static final int btn_exit_log = 2131296628;

  public static final int btn_expand = 2131296629;

  public static final int btn_export = 2131296630;

  public static final int btn_filter = 2131296631;

  public static final int btn_filter_error = 2131296632;

  public static final int btn_filter_null = 2131296633;

  public static final int btn_full_screen = 2131296634;

  public static final int btn_install = 2131296635;

  public static final int btn_last_log = 2131296636;

  public static final int btn_launch = 2131296637;

  public static final int btn_local_camera_switch = 2131296638;

  public static final int btn_local_mic_switch = 2131296639;

  /**
   * btn_locate_1, _2 and _3 (2131296640 to 2131296642) precede btn_locate_both (2131296643).
   * Digits are 48 to 57 and every lower-case letter is at least 97, so numbered variants always
   * come before named ones in the same family.
   */
  public static final int btn_locate_1 = 2131296640;

  public static final int btn_locate_2 = 2131296641;

  public static final int btn_locate_3 = 2131296642;

  public static final int btn_locate_both = 2131296643;

  public static final int btn_locate_elevator = 2131296644;

  public static final int btn_locate_rescuer = 2131296645;

  public static final int btn_log_version_1 = 2131296646;

  public static final int btn_log_version_2 = 2131296647;

  public static final int btn_login = 2131296648;

  public static final int btn_logout = 2131296649;

  public static final int btn_maintenance_off = 2131296650;

  public static final int btn_mode = 2131296651;

  public static final int btn_negative = 2131296652;

  public static final int btn_next_log = 2131296653;

  public static final int btn_normal_call = 2131296654;

  public static final int btn_notic = 2131296655;

  public static final int btn_offline_error = 2131296656;

  public static final int btn_ok = 2131296657;

  public static final int btn_other = 2131296658;

  public static final int btn_passenger_warnings = 2131296659;

  public static final int btn_play = 2131296660;

  public static final int btn_play_control = 2131296661;

  public static final int btn_play_control_big = 2131296662;

  public static final int btn_play_in_screen = 2131296663;

  public static final int btn_player_error_big = 2131296664;

  public static final int btn_positive = 2131296665;

  public static final int btn_quality = 2131296666;

  /**
   * btn_quality_0, _1 and _2 occupy 2131296667 to 2131296669 and follow btn_quality (2131296666).
   * A single-digit suffix keeps numeric and text order the same; the accessibility_custom_action_
   * run differs only because some of its suffixes have two digits.
   */
  public static final int btn_quality_0 = 2131296667;

  public static final int btn_quality_1 = 2131296668;

  public static final int btn_quality_2 = 2131296669;

  public static final int btn_record = 2131296670;

  public static final int btn_recover = 2131296671;

  public static final int btn_refresh = 2131296672;

  public static final int btn_refresh_current = 2131296673;

  public static final int btn_refresh_error = 2131296674;

  public static final int btn_refresh_max_available = 2131296675;

  public static final int btn_reject = 2131296676;

  public static final int btn_remote_off = 2131296677;

  public static final int btn_rename = 2131296678;

  public static final int btn_replay = 2131296679;

  public static final int btn_save = 2131296680;

  public static final int btn_seek_cci = 2131296681;

  /**
   * btn_selectNegative (2131296682), btn_selectOther (2131296683) and btn_selectPositive
   * (2131296684) come before btn_send_verification_code (2131296685). "sel" and "sen" differ at
   * 'l' (108) against 'n' (110), and the capitals inside "select..." play no part until that
   * prefix matches.
   */
  public static final int btn_selectNegative = 2131296682;

  public static final int btn_selectOther = 2131296683;

  public static final int btn_selectPositive = 2131296684;

  public static final int btn_send_verification_code = 2131296685;

  public static final int btn_status = 2131296686;

  public static final int btn_talk = 2131296687;

  public static final int btn_talk_error = 2131296688;

  public static final int btn_talk_off = 2131296689;

  public static final int btn_talk_on = 2131296690;

  public static final int btn_video_call = 2131296691;

  public static final int btn_vip_call = 2131296692;

  public static final int buffer = 2131296693;

  /**
   * buttonNegative, at 2131296694, and its DP and TP variants fill three consecutive values. The
   * bare name comes first, and DP (2131296695) precedes TP (2131296696) because 'D' (68) is below
   * 'T' (84).
   */
  public static final int buttonNegative = 2131296694;

  public static final int buttonNegativeDP = 2131296695;

  public static final int buttonNegativeTP = 2131296696;

  public static final int buttonPanel = 2131296697;

  public static final int buttonPositive = 2131296698;

  public static final int buttonPositiveDP = 2131296699;

  public static final int buttonPositiveTP = 2131296700;

  public static final int buttonStartPlay = 2131296701;

  public static final int buttonSwitcher = 2131296702;

  public static final int buttonSwitcherDP = 2131296703;

  public static final int buttonSwitcherTP = 2131296704;

  /**
   * button_layout (2131296705) follows buttonSwitcherTP (2131296704). Their seventh characters are
   * 'S' (83) and '_' (95). So every camel-case name starting "button" and a capital ends before
   * the first underscore name with that stem.
   */
  public static final int button_layout = 2131296705;

  public static final int cache_measures = 2131296706;

  public static final int calendar_view = 2131296707;

  public static final int callMeasure = 2131296708;

  public static final int caller_close = 2131296709;

  public static final int caller_open = 2131296710;

  public static final int caller_stop = 2131296711;

  public static final int caller_sure = 2131296712;

  public static final int caller_vip = 2131296713;

  public static final int camera_dialog_icon = 2131296714;

  public static final int camera_dialog_ok = 2131296715;

  public static final int camera_dialog_text = 2131296716;

  public static final int camera_help_dialog_ok = 2131296717;

  public static final int camera_help_dialog_picture = 2131296718;

  public static final int camera_help_dialog_text = 2131296719;

  public static final int camera_listview_item_text = 2131296720;

  public static final int cancel_action = 2131296721;

  public static final int cancel_button = 2131296722;

  public static final int cardViewRoot = 2131296723;

  public static final int card_accept = 2131296724;

  public static final int card_building_manager_system = 2131296725;

  public static final int card_close = 2131296726;

  public static final int card_commissioning_system = 2131296727;

  public static final int card_component = 2131296728;

  public static final int card_counter = 2131296729;

  public static final int card_description = 2131296730;

  public static final int card_elevator_info = 2131296731;

  public static final int card_location = 2131296732;

  public static final int card_login_panel = 2131296733;

  public static final int card_navigate = 2131296734;

  public static final int card_on_the_way = 2131296735;

  public static final int card_passenger_system = 2131296736;

  public static final int card_post_production_system = 2131296737;

  public static final int card_predictive_maintenance_system = 2131296738;

  public static final int card_preview = 2131296739;

  public static final int card_preview_background = 2131296740;

  public static final int card_reject = 2131296741;

  public static final int card_related_counter = 2131296742;

  public static final int card_rescue = 2131296743;

  public static final int card_rescue_system = 2131296744;

  public static final int card_table = 2131296745;

  public static final int card_ticket_info = 2131296746;

  public static final int card_toolbar = 2131296747;

  public static final int card_usage = 2131296748;

  public static final int card_usage_edit = 2131296749;

  public static final int card_usage_edit_history = 2131296750;

  public static final int carryVelocity = 2131296751;

  public static final int cb_auto_login = 2131296752;

  public static final int cb_notification = 2131296753;

  public static final int cci_dialog_cancel = 2131296754;

  public static final int cci_dialog_input = 2131296755;

  public static final int cci_dialog_scan = 2131296756;

  public static final int cci_input_back = 2131296757;

  public static final int cci_input_cciid = 2131296758;

  public static final int cci_input_ok = 2131296759;

  /**
   * center, at 2131296760, is followed by centerCrop and centerInside (2131296761, 2131296762),
   * then center_horizontal and center_vertical (2131296763, 2131296764). The capital-letter
   * continuations come before the underscore ones, as with button and back.
   */
  public static final int center = 2131296760;

  public static final int centerCrop = 2131296761;

  public static final int centerInside = 2131296762;

  public static final int center_horizontal = 2131296763;

  public static final int center_vertical = 2131296764;

  /**
   * chain (2131296765), chain2 (2131296766) and chains (2131296767): the bare stem first, then the
   * digit '2' (50), then 's' (115). This is the same rule seen with banner0, shown within a single
   * stem.
   */
  public static final int chain = 2131296765;

  public static final int chain2 = 2131296766;

  public static final int chains = 2131296767;

  public static final int chart_height = 2131296768;

  public static final int chart_logs = 2131296769;

  public static final int chart_speed = 2131296770;

  /**
   * checkbox (2131296771) and checked (2131296772) are adjacent, while unchecked is far off at
   * 2131298735. Opposite meanings do not place names together, because only the first letters
   * count and "u" comes near the end of the alphabet.
   */
  public static final int checkbox = 2131296771;

  public static final int checked = 2131296772;

  public static final int chronometer = 2131296773;

  public static final int circle_center = 2131296774;

  public static final int circle_circle = 2131296775;

  public static final int circle_rect = 2131296776;

  public static final int classify_listview_layout = 2131296777;

  public static final int classify_listview_line = 2131296778;

  public static final int classify_listview_title = 2131296779;

  public static final int clear_text = 2131296780;

  public static final int clip_horizontal = 2131296781;

  public static final int clip_vertical = 2131296782;

  public static final int clockwise = 2131296783;

  public static final int closest = 2131296784;

  public static final int collapseActionView = 2131296785;

  public static final int colorAccent = 2131296786;

  public static final int colorAccentVariant = 2131296787;

  public static final int colorOnAccent = 2131296788;

  public static final int colorOnPrimary = 2131296789;

  public static final int colorPrimary = 2131296790;

  public static final int colorPrimaryVariant = 2131296791;

  public static final int column = 2131296792;

  public static final int column_reverse = 2131296793;

  public static final int commission_4g_sim = 2131296794;

  public static final int commission_appbar = 2131296795;

  public static final int commission_iv_back = 2131296796;

  public static final int commission_lcc_system = 2131296797;

  public static final int commission_lechang = 2131296798;

  public static final int commission_lechang_tv = 2131296799;

  public static final int commission_pair_188 = 2131296800;

  public static final int commission_pair_lot = 2131296801;

  public static final int commission_parts_replace = 2131296802;

  public static final int commission_qr_code_setup = 2131296803;

  public static final int commission_remote_modify = 2131296804;

  public static final int commission_top_layout = 2131296805;

  public static final int commission_tv_title = 2131296806;

  public static final int compress = 2131296807;

  public static final int confirm_button = 2131296808;

  public static final int constraint = 2131296809;

  public static final int container = 2131296810;

  public static final int container_map = 2131296811;

  /**
   * content (2131296812) is followed by contentPanel (2131296813), then contiguous. Since "conti"
   * shares "cont" and then 'i' (105) is above 'e' (101), contiguous sorts after every name
   * starting with "conte".
   */
  public static final int content = 2131296812;

  public static final int contentPanel = 2131296813;

  public static final int contiguous = 2131296814;

  public static final int continue_tip_dialog_cancel = 2131296815;

  public static final int continue_tip_dialog_icon = 2131296816;

  public static final int continue_tip_dialog_ok = 2131296817;

  public static final int continue_tip_dialog_text = 2131296818;

  public static final int continuousVelocity = 2131296819;

  public static final int coordinator = 2131296820;

  public static final int cop_dialog_ok = 2131296821;

  public static final int cos = 2131296822;

  public static final int counterclockwise = 2131296823;

  public static final int countryCodeHolder = 2131296824;

  public static final int country_code_picker = 2131296825;

  public static final int cradle = 2131296826;

  public static final int cube = 2131296827;

  public static final int current = 2131296828;

  public static final int currentState = 2131296829;

  public static final int current_scene = 2131296830;

  public static final int custom = 2131296831;

  public static final int customPanel = 2131296832;

  public static final int custom_full_id = 2131296833;

  public static final int custom_small_id = 2131296834;

  public static final int cut = 2131296835;

  public static final int dahua_btn_back = 2131296836;

  public static final int dahua_btn_full_screen = 2131296837;

  public static final int dahua_btn_play_control = 2131296838;

  public static final int dahua_btn_play_control_big = 2131296839;

  public static final int dahua_btn_player_error_big = 2131296840;

  public static final int dahua_btn_quality = 2131296841;

  public static final int dahua_btn_quality_0 = 2131296842;

  public static final int dahua_btn_quality_1 = 2131296843;

  public static final int dahua_btn_quality_2 = 2131296844;

  public static final int dahua_btn_talk = 2131296845;

  public static final int dahua_btn_talk_error = 2131296846;

  public static final int dahua_btn_talk_off = 2131296847;

  public static final int dahua_btn_talk_on = 2131296848;

  public static final int dahua_panel_bottom = 2131296849;

  public static final int dahua_panel_error = 2131296850;

  public static final int dahua_panel_quality = 2131296851;

  public static final int dahua_panel_talk = 2131296852;

  public static final int dahua_panel_talk_control = 2131296853;

  public static final int dahua_panel_top = 2131296854;

  public static final int dahua_pb_loading = 2131296855;

  public static final int dahua_pb_talk = 2131296856;

  public static final int dahua_player = 2131296857;

  public static final int dahua_root = 2131296858;

  public static final int dahua_sep_back = 2131296859;

  public static final int dahua_ts_error = 2131296860;

  public static final int dahua_tv_title = 2131296861;

  public static final int dark = 2131296862;

  public static final int datePicker = 2131296863;

  public static final int date_only_picker = 2131296864;

  public static final int date_picker_actions = 2131296865;

  public static final int date_picker_day_picker = 2131296866;

  public static final int date_picker_header = 2131296867;

  public static final int date_picker_header_date = 2131296868;

  public static final int date_picker_header_year = 2131296869;

  public static final int date_picker_year_picker = 2131296870;

  public static final int decelerate = 2131296871;

  public static final int decelerateAndComplete = 2131296872;

  public static final int decor_content_parent = 2131296873;

  public static final int defaultEffect = 2131296874;

  public static final int default_activity_button = 2131296875;

  public static final int default_mode = 2131296876;

  /**
   * delete0 (2131296877) and delete1 (2131296878) are followed by delete_qr_code_cancel
   * (2131296879). Digits sort before the underscore, so numbered names cluster right after their
   * stem.
   */
  public static final int delete0 = 2131296877;

  public static final int delete1 = 2131296878;

  public static final int delete_qr_code_cancel = 2131296879;

  public static final int delete_qr_code_ok = 2131296880;

  public static final int deltaRelative = 2131296881;

  public static final int dependency_ordering = 2131296882;

  public static final int depth = 2131296883;

  public static final int design_bottom_sheet = 2131296884;

  public static final int design_menu_item_action_area = 2131296885;

  public static final int design_menu_item_action_area_stub = 2131296886;

  public static final int design_menu_item_text = 2131296887;

  public static final int design_navigation_view = 2131296888;

  public static final int determinate = 2131296889;

  public static final int device_search_button = 2131296890;

  public static final int device_search_list = 2131296891;

  public static final int dialog_button = 2131296892;

  public static final int dimensions = 2131296893;

  public static final int direct = 2131296894;

  public static final int disableHome = 2131296895;

  public static final int disableIntraAutoTransition = 2131296896;

  public static final int disablePostScroll = 2131296897;

  public static final int disableScroll = 2131296898;

  public static final int disabled = 2131296899;

  public static final int disjoint = 2131296900;

  public static final int divider = 2131296901;

  public static final int divider1 = 2131296902;

  public static final int door_ctrl_heading = 2131296903;

  public static final int download = 2131296904;

  public static final int dragAnticlockwise = 2131296905;

  public static final int dragClockwise = 2131296906;

  public static final int dragDown = 2131296907;

  public static final int dragEnd = 2131296908;

  public static final int dragLeft = 2131296909;

  public static final int dragRight = 2131296910;

  public static final int dragStart = 2131296911;

  public static final int dragUp = 2131296912;

  public static final int drag_handle = 2131296913;

  public static final int drawer_layout = 2131296914;

  public static final int dropdown_menu = 2131296915;

  public static final int duration_image_tip = 2131296916;

  public static final int duration_progressbar = 2131296917;

  public static final int easeIn = 2131296918;

  public static final int easeInOut = 2131296919;

  public static final int easeOut = 2131296920;

  public static final int east = 2131296921;

  public static final int edge = 2131296922;

  public static final int edit = 2131296923;

  public static final int editText_search = 2131296924;

  public static final int edit_query = 2131296925;

  public static final int edit_text = 2131296926;

  public static final int elastic = 2131296927;

  public static final int ele_list = 2131296928;

  public static final int ele_list_cancel = 2131296929;

  public static final int ele_listview_item_ele_id = 2131296930;

  public static final int ele_listview_item_ele_no = 2131296931;

  public static final int elevator_id_edit_dialog_ok = 2131296932;

  public static final int elevator_id_edit_dialog_text = 2131296933;

  public static final int elevator_model_view = 2131296934;

  public static final int elife_classify = 2131296935;

  public static final int elife_comment = 2131296936;

  public static final int elife_send_ico = 2131296937;

  public static final int elife_wifi_ico = 2131296938;

  public static final int embed = 2131296939;

  public static final int empty_item = 2131296940;

  /**
   * end (2131296941) leads endCount, endDate, endGroup, endSpinner and endToStart, then end_padder
   * at 2131296947. The capitals after "end" are ordered C, D, G, S, T, and the underscore
   * continuation comes last.
   */
  public static final int end = 2131296941;

  public static final int endCount = 2131296942;

  public static final int endDate = 2131296943;

  public static final int endGroup = 2131296944;

  public static final int endSpinner = 2131296945;

  public static final int endToStart = 2131296946;

  public static final int end_padder = 2131296947;

  public static final int enterAlways = 2131296948;

  public static final int enterAlwaysCollapsed = 2131296949;

  public static final int error_log_detail_close = 2131296950;

  public static final int error_log_detail_last = 2131296951;

  public static final int error_log_detail_next = 2131296952;

  public static final int error_log_detail_tabLayout = 2131296953;

  public static final int error_log_detail_viewPager = 2131296954;

  public static final int et_account = 2131296955;

  public static final int et_camera_ip = 2131296956;

  public static final int et_camera_name = 2131296957;

  public static final int et_camera_no = 2131296958;

  public static final int et_camera_password = 2131296959;

  public static final int et_camera_port = 2131296960;

  public static final int et_camera_serial = 2131296961;

  public static final int et_camera_username = 2131296962;

  public static final int et_camera_verification = 2131296963;

  public static final int et_confirm_new_password = 2131296964;

  public static final int et_custom_name = 2131296965;

  public static final int et_expected_usage_edit = 2131296966;

  public static final int et_new_password = 2131296967;

  public static final int et_password = 2131296968;

  public static final int et_phone = 2131296969;

  public static final int et_phone_number = 2131296970;

  public static final int et_verification_code = 2131296971;

  public static final int et_warning_usage_edit = 2131296972;

  public static final int exchange = 2131296973;

  public static final int exitUntilCollapsed = 2131296974;

  public static final int exo_artwork = 2131296975;

  public static final int exo_buffering = 2131296976;

  public static final int exo_content_frame = 2131296977;

  public static final int exo_controller = 2131296978;

  public static final int exo_controller_placeholder = 2131296979;

  public static final int exo_duration = 2131296980;

  public static final int exo_error_message = 2131296981;

  public static final int exo_ffwd = 2131296982;

  public static final int exo_next = 2131296983;

  public static final int exo_overlay = 2131296984;

  public static final int exo_pause = 2131296985;

  public static final int exo_play = 2131296986;

  public static final int exo_position = 2131296987;

  public static final int exo_prev = 2131296988;

  public static final int exo_progress = 2131296989;

  public static final int exo_repeat_toggle = 2131296990;

  public static final int exo_rew = 2131296991;

  public static final int exo_shuffle = 2131296992;

  public static final int exo_shutter = 2131296993;

  public static final int exo_subtitles = 2131296994;

  public static final int exo_track_selection_view = 2131296995;

  public static final int expand = 2131296996;

  public static final int expand_activities_button = 2131296997;

  public static final int expanded_menu = 2131296998;

  /**
   * fab is 2131296999 and fade is 2131297000. Reaching a round decimal number means nothing here:
   * in modulo 65536 terms these are just positions 743 and 744, and the step between them is the
   * usual one.
   */
  public static final int fab = 2131296999;

  public static final int fade = 2131297000;

  public static final int fade_in = 2131297001;

  public static final int fade_in_out = 2131297002;

  public static final int fade_out = 2131297003;

  public static final int fastscroll = 2131297004;

  public static final int fill = 2131297005;

  public static final int fill_horizontal = 2131297006;

  public static final int fill_vertical = 2131297007;

  public static final int filled = 2131297008;

  public static final int first_day_of_month = 2131297009;

  public static final int fit = 2131297010;

  public static final int fitCenter = 2131297011;

  public static final int fitEnd = 2131297012;

  public static final int fitStart = 2131297013;

  public static final int fitToContents = 2131297014;

  public static final int fitXY = 2131297015;

  /**
   * five (2131297016) comes before four (2131297029), and both precede three (2131298366) and two
   * (2131298726), while one sits at 2131297774. Number words are placed by spelling, so no
   * arithmetic on these values recovers the number named.
   */
  public static final int five = 2131297016;

  public static final int fixed = 2131297017;

  public static final int fixed_height = 2131297018;

  public static final int fixed_width = 2131297019;

  public static final int flashLightIv = 2131297020;

  public static final int flashLightLayout = 2131297021;

  public static final int flashLightTv = 2131297022;

  public static final int flex_end = 2131297023;

  public static final int flex_start = 2131297024;

  public static final int flip = 2131297025;

  public static final int floating = 2131297026;

  public static final int forever = 2131297027;

  public static final int forklift_caller_heading = 2131297028;

  public static final int four = 2131297029;

  public static final int fragment = 2131297030;

  public static final int fragment_container_view_tag = 2131297031;

  public static final int fragment_location_banner = 2131297032;

  public static final int fragment_location_name = 2131297033;

  public static final int fragment_part_banner = 2131297034;

  public static final int fragment_part_code = 2131297035;

  public static final int fragment_part_description = 2131297036;

  public static final int fragment_part_name = 2131297037;

  public static final int fragment_part_pdf_layout = 2131297038;

  public static final int fragment_part_pdf_name = 2131297039;

  public static final int fragment_part_picture = 2131297040;

  public static final int fragment_part_video = 2131297041;

  public static final int fragment_part_video_indicator_layout = 2131297042;

  public static final int fragment_part_video_left = 2131297043;

  public static final int fragment_part_video_right = 2131297044;

  public static final int fragment_part_video_viewPager = 2131297045;

  public static final int fragment_part_video_viewPager_layout = 2131297046;

  public static final int fragment_solution_banner = 2131297047;

  public static final int fragment_solution_pdf_layout = 2131297048;

  public static final int fragment_solution_picture = 2131297049;

  public static final int fragment_solution_video = 2131297050;

  public static final int fragment_solution_video_indicator_layout = 2131297051;

  public static final int fragment_solution_video_viewPager = 2131297052;

  public static final int fragment_solution_video_viewPager_layout = 2131297053;

  public static final int fragment_warning_picture = 2131297054;

  public static final int frameContent = 2131297055;

  public static final int freqSpinner = 2131297056;

  public static final int freqSpinnerHolder = 2131297057;

  public static final int frost = 2131297058;

  public static final int full_id = 2131297059;

  public static final int fullscreen = 2131297060;

  public static final int fullscreen_header = 2131297061;

  public static final int function_add = 2131297062;

  public static final int function_addmenu = 2131297063;

  public static final int function_caller = 2131297064;

  public static final int function_cancel = 2131297065;

  public static final int function_classify = 2131297066;

  public static final int function_home = 2131297067;

  public static final int function_map = 2131297068;

  public static final int function_tabs = 2131297069;

  public static final int function_viewpager = 2131297070;

  public static final int ghost_view = 2131297071;

  public static final int ghost_view_holder = 2131297072;

  public static final int glide_custom_view_target_tag = 2131297073;

  public static final int gone = 2131297074;

  public static final int graph = 2131297075;

  public static final int graph_wrap = 2131297076;

  public static final int group_divider = 2131297077;

  public static final int group_layouttransition_backup = 2131297078;

  public static final int grouping = 2131297079;

  public static final int groups = 2131297080;

  public static final int guideline_33 = 2131297081;

  public static final int guideline_66 = 2131297082;

  public static final int header = 2131297083;

  public static final int headerLayout = 2131297084;

  public static final int header_title = 2131297085;

  public static final int hideable = 2131297086;

  public static final int home = 2131297087;

  public static final int homeAsUp = 2131297088;

  public static final int home_recycler = 2131297089;

  public static final int home_tabs = 2131297090;

  public static final int honorRequest = 2131297091;

  /**
   * horizontal, at 2131297092, is followed by horizontal_only (2131297093). The all-capital
   * HORIZONTAL is 792 positions earlier; no constant links the two.
   */
  public static final int horizontal = 2131297092;

  public static final int horizontal_only = 2131297093;

  public static final int hours = 2131297094;

  public static final int hoursTV = 2131297095;

  public static final int hoursTVV = 2131297096;

  public static final int hybrid = 2131297097;

  public static final int icon = 2131297098;

  public static final int icon_frame = 2131297099;

  public static final int icon_group = 2131297100;

  public static final int icon_new = 2131297101;

  public static final int icon_only = 2131297102;

  public static final int ifRoom = 2131297103;

  public static final int ignore = 2131297104;

  public static final int ignoreRequest = 2131297105;

  public static final int image = 2131297106;

  public static final int imageViewNegative = 2131297107;

  public static final int imageViewNegativeDP = 2131297108;

  public static final int imageViewNegativeTP = 2131297109;

  public static final int imageViewPositive = 2131297110;

  public static final int imageViewPositiveDP = 2131297111;

  public static final int imageViewPositiveTP = 2131297112;

  public static final int imageView_arrow = 2131297113;

  public static final int image_flag = 2131297114;

  public static final int image_view = 2131297115;

  public static final int imageleft = 2131297116;

  public static final int imageright = 2131297117;

  /**
   * imageview (2131297118) and imageview0 to imageview3 (2131297119 to 2131297122) form one
   * consecutive run. The lower-case imageview comes after image_view (2131297115) because '_' (95)
   * is below 'v' (118) at the sixth character.
   */
  public static final int imageview = 2131297118;

  public static final int imageview0 = 2131297119;

  public static final int imageview1 = 2131297120;

  public static final int imageview2 = 2131297121;

  public static final int imageview3 = 2131297122;

  public static final int img_clear_query = 2131297123;

  public static final int img_dismiss = 2131297124;

  public static final int img_icon = 2131297125;

  public static final int img_material_slide_bar = 2131297126;

  public static final int img_split = 2131297127;

  public static final int img_tab = 2131297128;

  public static final int img_zoom_activity = 2131297129;

  public static final int immediateStop = 2131297130;

  public static final int included = 2131297131;

  public static final int indeterminate = 2131297132;

  public static final int indicator_saving = 2131297133;

  public static final int indicator_status = 2131297134;

  public static final int info = 2131297135;

  public static final int information_dialog_cancel = 2131297136;

  public static final int information_dialog_key0 = 2131297137;

  public static final int information_dialog_key1 = 2131297138;

  public static final int information_dialog_key2 = 2131297139;

  public static final int information_dialog_key3 = 2131297140;

  public static final int information_dialog_layout0 = 2131297141;

  public static final int information_dialog_layout1 = 2131297142;

  public static final int information_dialog_layout2 = 2131297143;

  public static final int information_dialog_layout3 = 2131297144;

  public static final int information_dialog_title = 2131297145;

  public static final int information_dialog_value0 = 2131297146;

  public static final int information_dialog_value1 = 2131297147;

  public static final int information_dialog_value2 = 2131297148;

  public static final int information_dialog_value3 = 2131297149;

  public static final int input_api_host = 2131297150;

  public static final int input_meteor_host = 2131297151;

  public static final int input_rabbit_mq_host = 2131297152;

  public static final int interval = 2131297153;

  public static final int intervalGroup = 2131297154;

  public static final int intervalPostText = 2131297155;

  public static final int intervalPreText = 2131297156;

  public static final int invisible = 2131297157;

  public static final int inward = 2131297158;

  public static final int italic = 2131297159;

  public static final int item_child_name = 2131297160;

  public static final int item_icon = 2131297161;

  public static final int item_lift_from = 2131297162;

  public static final int item_lift_to = 2131297163;

  public static final int item_m_checkbox = 2131297164;

  public static final int item_m_child = 2131297165;

  public static final int item_m_expansion = 2131297166;

  public static final int item_m_location = 2131297167;

  public static final int item_m_mumber = 2131297168;

  public static final int item_m_parent = 2131297169;

  public static final int item_m_setting = 2131297170;

  public static final int item_m_update = 2131297171;

  public static final int item_parent_name = 2131297172;

  public static final int item_touch_helper_previous_elevation = 2131297173;

  public static final int item_veilLayout_main = 2131297174;

  public static final int item_warning_location = 2131297175;

  public static final int item_warning_partname = 2131297176;

  /**
   * iv (2131297177) opens the iv group. It is followed by ivRecurrenceOptionsDP and
   * ivRecurrenceOptionsTP (2131297178, 2131297179), and only then by iv_accept at 2131297180,
   * keeping the capital-before-underscore order.
   */
  public static final int iv = 2131297177;

  public static final int ivRecurrenceOptionsDP = 2131297178;

  public static final int ivRecurrenceOptionsTP = 2131297179;

  public static final int iv_accept = 2131297180;

  public static final int iv_alert = 2131297181;

  public static final int iv_arrow = 2131297182;

  public static final int iv_back = 2131297183;

  public static final int iv_background = 2131297184;

  public static final int iv_bottom_sheet_indicator = 2131297185;

  public static final int iv_broken_image = 2131297186;

  public static final int iv_call_direction = 2131297187;

  public static final int iv_call_status = 2131297188;

  public static final int iv_call_type = 2131297189;

  public static final int iv_camera_password_toggle = 2131297190;

  public static final int iv_camera_state = 2131297191;

  public static final int iv_camera_type = 2131297192;

  public static final int iv_camera_verification_toggle = 2131297193;

  public static final int iv_car_call = 2131297194;

  public static final int iv_close = 2131297195;

  public static final int iv_cloud_logo = 2131297196;

  public static final int iv_component = 2131297197;

  public static final int iv_component_usage_status = 2131297198;

  public static final int iv_copy_pdm_no = 2131297199;

  public static final int iv_counter = 2131297200;

  public static final int iv_custom_name = 2131297201;

  public static final int iv_date_range = 2131297202;

  public static final int iv_direction = 2131297203;

  public static final int iv_door_icon_1 = 2131297204;

  public static final int iv_door_icon_2 = 2131297205;

  public static final int iv_door_icon_3 = 2131297206;

  public static final int iv_edit_usage = 2131297207;

  public static final int iv_ele_direction = 2131297208;

  public static final int iv_ele_door = 2131297209;

  public static final int iv_elevator_address_jump = 2131297210;

  public static final int iv_elevator_direction = 2131297211;

  public static final int iv_elevator_type = 2131297212;

  public static final int iv_emergency_battery = 2131297213;

  public static final int iv_emergency_call = 2131297214;

  public static final int iv_empty_solution = 2131297215;

  public static final int iv_go_to_detail = 2131297216;

  public static final int iv_header = 2131297217;

  public static final int iv_header_background = 2131297218;

  public static final int iv_header_date_reset = 2131297219;

  public static final int iv_icon = 2131297220;

  public static final int iv_landing_call_down = 2131297221;

  public static final int iv_landing_call_up = 2131297222;

  public static final int iv_last_month = 2131297223;

  public static final int iv_location = 2131297224;

  public static final int iv_log_picture = 2131297225;

  public static final int iv_mic_state = 2131297226;

  public static final int iv_new_cci = 2131297227;

  public static final int iv_next_month = 2131297228;

  public static final int iv_no_document = 2131297229;

  public static final int iv_no_picture = 2131297230;

  public static final int iv_no_video = 2131297231;

  public static final int iv_not_support_p2p = 2131297232;

  public static final int iv_old_cci = 2131297233;

  public static final int iv_on_the_way = 2131297234;

  public static final int iv_open = 2131297235;

  public static final int iv_picture = 2131297236;

  public static final int iv_play = 2131297237;

  public static final int iv_preview_background = 2131297238;

  public static final int iv_profile_picture = 2131297239;

  public static final int iv_reject = 2131297240;

  public static final int iv_rescue = 2131297241;

  public static final int iv_scan_sn = 2131297242;

  public static final int iv_selected = 2131297243;

  public static final int iv_server = 2131297244;

  public static final int iv_sort = 2131297245;

  public static final int iv_support_p2p = 2131297246;

  public static final int iv_tip = 2131297247;

  public static final int iv_title = 2131297248;

  public static final int iv_topic = 2131297249;

  public static final int iv_traffic_light = 2131297250;

  public static final int iv_user_avatar = 2131297251;

  public static final int iv_vip = 2131297252;

  public static final int iv_warning = 2131297253;

  public static final int iv_warning_question = 2131297254;

  public static final int iv_warning_type = 2131297255;

  public static final int jumpToEnd = 2131297256;

  public static final int jumpToStart = 2131297257;

  public static final int jump_ad = 2131297258;

  public static final int keep_do_dialog_cancel = 2131297259;

  public static final int keep_do_dialog_icon = 2131297260;

  public static final int keep_do_dialog_line = 2131297261;

  public static final int keep_do_dialog_ok = 2131297262;

  public static final int keep_do_dialog_text = 2131297263;

  /**
   * label at 2131297264 heads 154 label_ names, from label_abs_flr_no (2131297265) to
   * label_warning_usage_edit (2131297418). Counting check: 2131297418 − 2131297265 + 1 = 154,
   * matching the number of label_ declarations.
   */
  public static final int label = 2131297264;

  public static final int label_abs_flr_no = 2131297265;

  public static final int label_actual_speed = 2131297266;

  public static final int label_camera_ip = 2131297267;

  public static final int label_camera_name = 2131297268;

  public static final int label_camera_network = 2131297269;

  public static final int label_camera_no = 2131297270;

  public static final int label_camera_password = 2131297271;

  public static final int label_camera_port = 2131297272;

  public static final int label_camera_record = 2131297273;

  public static final int label_camera_serial = 2131297274;

  public static final int label_camera_username = 2131297275;

  public static final int label_camera_verification = 2131297276;

  public static final int label_car_calls = 2131297277;

  public static final int label_car_light = 2131297278;

  public static final int label_cause = 2131297279;

  public static final int label_component_current_usage = 2131297280;

  public static final int label_component_expected_usage = 2131297281;

  public static final int label_component_hardware_type = 2131297282;

  public static final int label_container = 2131297283;

  public static final int label_create_time = 2131297284;

  public static final int label_current_floor = 2131297285;

  public static final int label_current_floor_name = 2131297286;

  public static final int label_current_height = 2131297287;

  public static final int label_current_life = 2131297288;

  public static final int label_current_speed = 2131297289;

  public static final int label_current_total = 2131297290;

  public static final int label_current_usage = 2131297291;

  public static final int label_current_usage_default = 2131297292;

  public static final int label_custom_name = 2131297293;

  public static final int label_dc_voltage = 2131297294;

  public static final int label_description = 2131297295;

  public static final int label_details = 2131297296;

  public static final int label_diagnostics = 2131297297;

  public static final int label_documents = 2131297298;

  public static final int label_door = 2131297299;

  public static final int label_door_io_1 = 2131297300;

  public static final int label_door_io_2 = 2131297301;

  public static final int label_door_io_3 = 2131297302;

  public static final int label_door_state = 2131297303;

  public static final int label_drive = 2131297304;

  public static final int label_drive_dc_voltage = 2131297305;

  public static final int label_drive_error_code = 2131297306;

  public static final int label_drive_fault_code = 2131297307;

  public static final int label_drive_out_current = 2131297308;

  public static final int label_drive_out_frequency = 2131297309;

  public static final int label_drive_out_power = 2131297310;

  public static final int label_drive_out_torque = 2131297311;

  public static final int label_drive_out_voltage = 2131297312;

  public static final int label_drive_state = 2131297313;

  public static final int label_drive_sub_error_code = 2131297314;

  public static final int label_drive_torque_current = 2131297315;

  public static final int label_elevator_address = 2131297316;

  public static final int label_elevator_controls = 2131297317;

  public static final int label_elevator_id = 2131297318;

  public static final int label_elevator_name = 2131297319;

  public static final int label_elevator_no = 2131297320;

  public static final int label_emergency_battery = 2131297321;

  public static final int label_emergency_call = 2131297322;

  public static final int label_err_drv_option = 2131297323;

  public static final int label_error_name = 2131297324;

  public static final int label_error_stack = 2131297325;

  public static final int label_expected_life = 2131297326;

  public static final int label_expected_usage = 2131297327;

  public static final int label_expected_usage_default = 2131297328;

  public static final int label_expected_usage_edit = 2131297329;

  public static final int label_fault_count = 2131297330;

  public static final int label_firmware_version = 2131297331;

  public static final int label_floor_direction = 2131297332;

  public static final int label_floor_name = 2131297333;

  public static final int label_floors = 2131297334;

  public static final int label_hardware_version = 2131297335;

  public static final int label_height_m = 2131297336;

  public static final int label_hse_state = 2131297337;

  public static final int label_inactive_count = 2131297338;

  public static final int label_inspection_suggestion = 2131297339;

  public static final int label_landing_calls = 2131297340;

  public static final int label_load = 2131297341;

  public static final int label_local_controls = 2131297342;

  public static final int label_location = 2131297343;

  public static final int label_machine_room_overheat = 2131297344;

  public static final int label_maintenance_count = 2131297345;

  public static final int label_malfunction_count = 2131297346;

  public static final int label_manufacturer = 2131297347;

  public static final int label_mcpu = 2131297348;

  public static final int label_mcpu_error_time = 2131297349;

  public static final int label_mcpu_state = 2131297350;

  public static final int label_mcpu_time = 2131297351;

  public static final int label_mcu = 2131297352;

  public static final int label_mcu_error_code = 2131297353;

  public static final int label_mcu_error_display_name = 2131297354;

  public static final int label_mcu_error_name = 2131297355;

  public static final int label_mcu_mode = 2131297356;

  public static final int label_mcu_status = 2131297357;

  public static final int label_mcu_sub_error_code = 2131297358;

  public static final int label_measuring_standard = 2131297359;

  public static final int label_mode = 2131297360;

  public static final int label_module = 2131297361;

  public static final int label_motor_overheat = 2131297362;

  public static final int label_node_id = 2131297363;

  public static final int label_normal_count = 2131297364;

  public static final int label_notes = 2131297365;

  public static final int label_notification_sub_text = 2131297366;

  public static final int label_offline_count = 2131297367;

  public static final int label_original_name = 2131297368;

  public static final int label_out_current = 2131297369;

  public static final int label_out_freq = 2131297370;

  public static final int label_out_power = 2131297371;

  public static final int label_out_torque = 2131297372;

  public static final int label_out_voltage = 2131297373;

  public static final int label_overheat = 2131297374;

  public static final int label_part_name = 2131297375;

  public static final int label_part_type = 2131297376;

  public static final int label_pdm_no = 2131297377;

  public static final int label_percent = 2131297378;

  public static final int label_pictures = 2131297379;

  public static final int label_position = 2131297380;

  public static final int label_preview = 2131297381;

  public static final int label_related_component_count = 2131297382;

  public static final int label_related_counter_count = 2131297383;

  public static final int label_related_counter_name = 2131297384;

  public static final int label_related_counter_value = 2131297385;

  public static final int label_releveling = 2131297386;

  public static final int label_remaining_part_life = 2131297387;

  public static final int label_remaining_usage = 2131297388;

  public static final int label_running_floor = 2131297389;

  public static final int label_safety_circuit = 2131297390;

  public static final int label_safety_circuit_1 = 2131297391;

  public static final int label_safety_circuit_2 = 2131297392;

  public static final int label_safety_circuit_3 = 2131297393;

  public static final int label_sep = 2131297394;

  public static final int label_sep2 = 2131297395;

  public static final int label_server_time = 2131297396;

  public static final int label_servicer_name = 2131297397;

  /**
   * label_set_speed (2131297398) precedes label_set_speed_ms (2131297399), the prefix rule again.
   * Both are distinct from tv_set_speed and tv_start_set_speed_ms, which follow the tv_ stem much
   * later.
   */
  public static final int label_set_speed = 2131297398;

  public static final int label_set_speed_ms = 2131297399;

  public static final int label_start_target_abs_flr = 2131297400;

  public static final int label_start_time = 2131297401;

  public static final int label_state = 2131297402;

  public static final int label_sub_part_tag = 2131297403;

  public static final int label_switches = 2131297404;

  public static final int label_temp_m1_m2_c = 2131297405;

  public static final int label_ticket_status = 2131297406;

  public static final int label_title = 2131297407;

  public static final int label_total = 2131297408;

  public static final int label_total_count = 2131297409;

  public static final int label_total_floors_doors = 2131297410;

  public static final int label_update_time = 2131297411;

  public static final int label_value = 2131297412;

  public static final int label_value_1 = 2131297413;

  public static final int label_videos = 2131297414;

  public static final int label_warning_life = 2131297415;

  public static final int label_warning_usage = 2131297416;

  public static final int label_warning_usage_default = 2131297417;

  public static final int label_warning_usage_edit = 2131297418;

  /**
   * labeled (2131297419) comes only after the whole label_ run, since at the sixth character '_'
   * (95) is below 'e' (101). Adding any label_ name would therefore push labeled and everything
   * after it one place further.
   */
  public static final int labeled = 2131297419;

  public static final int last_select_day = 2131297420;

  public static final int last_select_day_ignore_current = 2131297421;

  /**
   * layout (2131297422) starts the layout_ run. Under this numbering, a name inserted anywhere
   * before it raises every later value by one. Classes compiled earlier keep the numbers copied
   * into them until they are compiled again.
   */
  public static final int layout = 2131297422;

  public static final int layout_audio = 2131297423;

  public static final int layout_base_info = 2131297424;

  public static final int layout_bottom = 2131297425;

  public static final int layout_bottom_sheet_title = 2131297426;

  public static final int layout_call_status = 2131297427;

  public static final int layout_caller = 2131297428;

  public static final int layout_camera_ip = 2131297429;

  public static final int layout_camera_manufacture = 2131297430;

  public static final int layout_camera_manufacture_spinner = 2131297431;

  public static final int layout_camera_name = 2131297432;

  public static final int layout_camera_network = 2131297433;

  public static final int layout_camera_network_spinner = 2131297434;

  public static final int layout_camera_no = 2131297435;

  public static final int layout_camera_port = 2131297436;

  public static final int layout_camera_record = 2131297437;

  public static final int layout_camera_serial = 2131297438;

  public static final int layout_camera_verification = 2131297439;

  public static final int layout_center = 2131297440;

  public static final int layout_change_speed = 2131297441;

  public static final int layout_clear_all = 2131297442;

  public static final int layout_code_and_password = 2131297443;

  public static final int layout_component = 2131297444;

  public static final int layout_component_current_usage = 2131297445;

  public static final int layout_component_expected_usage = 2131297446;

  public static final int layout_component_remaining_usage = 2131297447;

  public static final int layout_component_usage_status = 2131297448;

  public static final int layout_content = 2131297449;

  public static final int layout_count = 2131297450;

  public static final int layout_counter = 2131297451;

  public static final int layout_current_floor_name = 2131297452;

  public static final int layout_current_speed = 2131297453;

  public static final int layout_custom_elevator_name = 2131297454;

  public static final int layout_date = 2131297455;

  public static final int layout_date_range = 2131297456;

  public static final int layout_description = 2131297457;

  public static final int layout_device = 2131297458;

  public static final int layout_door = 2131297459;

  public static final int layout_elevator_controls = 2131297460;

  public static final int layout_elevator_previews = 2131297461;

  public static final int layout_elevator_realtime_data = 2131297462;

  public static final int layout_empty = 2131297463;

  public static final int layout_empty_elevator_list = 2131297464;

  public static final int layout_fault_count = 2131297465;

  public static final int layout_floor = 2131297466;

  public static final int layout_functions = 2131297467;

  public static final int layout_header = 2131297468;

  public static final int layout_heading = 2131297469;

  public static final int layout_hours = 2131297470;

  public static final int layout_inactive_count = 2131297471;

  public static final int layout_language = 2131297472;

  public static final int layout_life_info = 2131297473;

  public static final int layout_loading = 2131297474;

  public static final int layout_local_controls = 2131297475;

  public static final int layout_local_preview = 2131297476;

  public static final int layout_locate_buttons = 2131297477;

  public static final int layout_location_all = 2131297478;

  public static final int layout_location_info = 2131297479;

  public static final int layout_log_picture = 2131297480;

  public static final int layout_log_version = 2131297481;

  public static final int layout_log_video = 2131297482;

  public static final int layout_main_remote_preview = 2131297483;

  public static final int layout_maintenance_count = 2131297484;

  public static final int layout_malfunction_count = 2131297485;

  public static final int layout_mcpu_voltage = 2131297486;

  public static final int layout_minutes = 2131297487;

  public static final int layout_modify_camera = 2131297488;

  public static final int layout_modify_volume = 2131297489;

  public static final int layout_module_mcpu_time = 2131297490;

  public static final int layout_mute = 2131297491;

  public static final int layout_no_data = 2131297492;

  public static final int layout_no_data_click_refresh = 2131297493;

  public static final int layout_no_document = 2131297494;

  public static final int layout_no_elevator = 2131297495;

  public static final int layout_normal_call = 2131297496;

  public static final int layout_normal_count = 2131297497;

  public static final int layout_offline_count = 2131297498;

  public static final int layout_offline_error = 2131297499;

  public static final int layout_part_name_title = 2131297500;

  public static final int layout_password = 2131297501;

  public static final int layout_pcs = 2131297502;

  public static final int layout_pcs_name_title = 2131297503;

  public static final int layout_phone_number = 2131297504;

  public static final int layout_preview = 2131297505;

  public static final int layout_preview_content = 2131297506;

  public static final int layout_search_result = 2131297507;

  public static final int layout_server = 2131297508;

  public static final int layout_speed_height = 2131297509;

  public static final int layout_sub_remote_previews = 2131297510;

  public static final int layout_systems = 2131297511;

  public static final int layout_talk = 2131297512;

  public static final int layout_title = 2131297513;

  public static final int layout_top = 2131297514;

  public static final int layout_total_count = 2131297515;

  public static final int layout_user = 2131297516;

  public static final int layout_username = 2131297517;

  public static final int layout_value_left = 2131297518;

  public static final int layout_verification_code = 2131297519;

  public static final int layout_view_related_component = 2131297520;

  public static final int layout_vip_call = 2131297521;

  public static final int lc_btn_back = 2131297522;

  public static final int lc_btn_full_screen = 2131297523;

  public static final int lc_btn_play = 2131297524;

  public static final int lc_btn_play_in_screen = 2131297525;

  public static final int lc_btn_quality = 2131297526;

  public static final int lc_btn_quality_0 = 2131297527;

  public static final int lc_btn_quality_1 = 2131297528;

  public static final int lc_btn_replay = 2131297529;

  public static final int lc_btn_talk = 2131297530;

  public static final int lc_btn_talk_error = 2131297531;

  public static final int lc_btn_talk_off = 2131297532;

  public static final int lc_btn_talk_on = 2131297533;

  public static final int lc_panel_bottom_control = 2131297534;

  public static final int lc_panel_error = 2131297535;

  public static final int lc_panel_quality = 2131297536;

  public static final int lc_panel_talk = 2131297537;

  public static final int lc_panel_talk_control = 2131297538;

  public static final int lc_panel_top_control = 2131297539;

  public static final int lc_pb_loading = 2131297540;

  public static final int lc_pb_talk = 2131297541;

  public static final int lc_play = 2131297542;

  public static final int lc_player = 2131297543;

  public static final int lc_sep_back = 2131297544;

  public static final int lc_textureView = 2131297545;

  public static final int lc_ts_error = 2131297546;

  public static final int lc_tv_title = 2131297547;

  public static final int lc_window_content = 2131297548;

  /**
   * left (2131297549) is followed by leftToRight (2131297550) and left_to_right (2131297551).
   * These are three separate constants, distinct from each other and from LEFT. Code that treats
   * the two spellings of left-to-right alike must compare against both values.
   */
  public static final int left = 2131297549;

  public static final int leftToRight = 2131297550;

  public static final int left_to_right = 2131297551;

  public static final int legacy = 2131297552;

  public static final int lift_bottom = 2131297553;

  public static final int lift_close = 2131297554;

  /**
   * lift_close_ (2131297555) follows lift_close (2131297554) by the prefix rule; the trailing
   * underscore makes it a different name with its own value. lift_open_ and lift_stop_ pair with
   * lift_open and lift_stop in the same way.
   */
  public static final int lift_close_ = 2131297555;

  public static final int lift_diafloor = 2131297556;

  public static final int lift_floor = 2131297557;

  public static final int lift_full = 2131297558;

  public static final int lift_menu = 2131297559;

  public static final int lift_name = 2131297560;

  public static final int lift_open = 2131297561;

  public static final int lift_open_ = 2131297562;

  public static final int lift_scan = 2131297563;

  public static final int lift_search = 2131297564;

  public static final int lift_setting = 2131297565;

  public static final int lift_state = 2131297566;

  public static final int lift_stop = 2131297567;

  public static final int lift_stop_ = 2131297568;

  public static final int lift_viewpager = 2131297569;

  public static final int lift_voice = 2131297570;

  public static final int light = 2131297571;

  public static final int line = 2131297572;

  public static final int line1 = 2131297573;

  public static final int line3 = 2131297574;

  public static final int linear = 2131297575;

  public static final int linear_flag_border = 2131297576;

  public static final int linear_flag_holder = 2131297577;

  public static final int linear_real_play = 2131297578;

  public static final int linear_real_play2 = 2131297579;

  public static final int listMode = 2131297580;

  public static final int list_item = 2131297581;

  public static final int list_menu = 2131297582;

  public static final int llMainContentHolder = 2131297583;

  public static final int llRecurrenceOptionsMenu = 2131297584;

  public static final int ll_header_date_range_cont = 2131297585;

  public static final int ll_header_date_single_cont = 2131297586;

  public static final int ll_week = 2131297587;

  public static final int load_more_load_end_view = 2131297588;

  public static final int load_more_load_fail_view = 2131297589;

  public static final int load_more_loading_view = 2131297590;

  public static final int loading = 2131297591;

  public static final int loading_bar = 2131297592;

  public static final int loading_common = 2131297593;

  public static final int loading_progress = 2131297594;

  public static final int loading_text = 2131297595;

  public static final int loading_view = 2131297596;

  public static final int locale = 2131297597;

  public static final int lock_screen = 2131297598;

  public static final int ltr = 2131297599;

  public static final int m3_side_sheet = 2131297600;

  public static final int main_parts_paired_check = 2131297601;

  public static final int main_parts_paired_elevator = 2131297602;

  public static final int main_parts_paired_iv_back = 2131297603;

  public static final int main_parts_replace_help = 2131297604;

  public static final int main_parts_replace_iv_back = 2131297605;

  public static final int main_parts_replace_parts = 2131297606;

  public static final int map_container = 2131297607;

  public static final int marquee = 2131297608;

  public static final int mask = 2131297609;

  public static final int masked = 2131297610;

  public static final int match_constraint = 2131297611;

  public static final int match_parent = 2131297612;

  public static final int material_clock_display = 2131297613;

  public static final int material_clock_display_and_toggle = 2131297614;

  public static final int material_clock_face = 2131297615;

  public static final int material_clock_hand = 2131297616;

  public static final int material_clock_level = 2131297617;

  public static final int material_clock_period_am_button = 2131297618;

  public static final int material_clock_period_pm_button = 2131297619;

  public static final int material_clock_period_toggle = 2131297620;

  public static final int material_hour_text_input = 2131297621;

  public static final int material_hour_tv = 2131297622;

  public static final int material_label = 2131297623;

  public static final int material_minute_text_input = 2131297624;

  public static final int material_minute_tv = 2131297625;

  public static final int material_textinput_timepicker = 2131297626;

  public static final int material_timepicker_cancel_button = 2131297627;

  public static final int material_timepicker_container = 2131297628;

  public static final int material_timepicker_mode_button = 2131297629;

  public static final int material_timepicker_ok_button = 2131297630;

  public static final int material_timepicker_view = 2131297631;

  public static final int material_value_index = 2131297632;

  public static final int matrix = 2131297633;

  /**
   * mcir_sim_appbar opens a run of fifty mcir_sim_ constants, 2131297634 to 2131297683. Within it,
   * each scan target's names appear in suffix order, for example _help, then _no, then _text.
   */
  public static final int mcir_sim_appbar = 2131297634;

  public static final int mcir_sim_bottom_layout = 2131297635;

  public static final int mcir_sim_elevator = 2131297636;

  public static final int mcir_sim_help = 2131297637;

  public static final int mcir_sim_iv_back = 2131297638;

  public static final int mcir_sim_pair = 2131297639;

  public static final int mcir_sim_pair_dialog_cancel = 2131297640;

  public static final int mcir_sim_pair_dialog_icon = 2131297641;

  public static final int mcir_sim_pair_dialog_layout = 2131297642;

  public static final int mcir_sim_pair_dialog_line = 2131297643;

  public static final int mcir_sim_pair_dialog_ok = 2131297644;

  public static final int mcir_sim_pair_dialog_text = 2131297645;

  public static final int mcir_sim_scan_camera = 2131297646;

  public static final int mcir_sim_scan_cop = 2131297647;

  public static final int mcir_sim_scan_inverter = 2131297648;

  public static final int mcir_sim_scan_inverter_help = 2131297649;

  public static final int mcir_sim_scan_inverter_no = 2131297650;

  public static final int mcir_sim_scan_inverter_text = 2131297651;

  public static final int mcir_sim_scan_mac_id = 2131297652;

  public static final int mcir_sim_scan_mcbe = 2131297653;

  public static final int mcir_sim_scan_mcbe_help = 2131297654;

  public static final int mcir_sim_scan_mcbe_no = 2131297655;

  public static final int mcir_sim_scan_mcbe_text = 2131297656;

  public static final int mcir_sim_scan_mcir = 2131297657;

  public static final int mcir_sim_scan_mcir_help = 2131297658;

  public static final int mcir_sim_scan_mcir_text = 2131297659;

  public static final int mcir_sim_scan_mciu = 2131297660;

  public static final int mcir_sim_scan_mciu_help = 2131297661;

  public static final int mcir_sim_scan_mciu_no = 2131297662;

  public static final int mcir_sim_scan_mciu_text = 2131297663;

  public static final int mcir_sim_scan_mcpu = 2131297664;

  public static final int mcir_sim_scan_mcpu_help = 2131297665;

  public static final int mcir_sim_scan_mcpu_no = 2131297666;

  public static final int mcir_sim_scan_mcpu_text = 2131297667;

  public static final int mcir_sim_scan_mcu = 2131297668;

  public static final int mcir_sim_scan_mcu_help = 2131297669;

  public static final int mcir_sim_scan_mcu_layout = 2131297670;

  public static final int mcir_sim_scan_mcu_no = 2131297671;

  public static final int mcir_sim_scan_mcu_text = 2131297672;

  public static final int mcir_sim_scan_pg = 2131297673;

  public static final int mcir_sim_scan_pg_help = 2131297674;

  public static final int mcir_sim_scan_pg_no = 2131297675;

  public static final int mcir_sim_scan_pg_text = 2131297676;

  public static final int mcir_sim_scan_sim = 2131297677;

  public static final int mcir_sim_scan_sim_help = 2131297678;

  public static final int mcir_sim_scan_sim_iccid = 2131297679;

  public static final int mcir_sim_scan_sim_text = 2131297680;

  public static final int mcir_sim_search = 2131297681;

  public static final int mcir_sim_top_layout = 2131297682;

  /**
   * mcir_sim_tv_title closes the mcir_sim_ run at 2131297683. The next name, media_actions
   * (2131297684), follows because "me" compares above "mc" at the second character.
   */
  public static final int mcir_sim_tv_title = 2131297683;

  public static final int media_actions = 2131297684;

  public static final int message = 2131297685;

  public static final int middle = 2131297686;

  public static final int mini = 2131297687;

  public static final int minutes = 2131297688;

  public static final int minutesTV = 2131297689;

  public static final int minutesTVV = 2131297690;

  public static final int mode_all = 2131297691;

  public static final int mode_fix = 2131297692;

  public static final int mode_in = 2131297693;

  public static final int mode_only_current = 2131297694;

  public static final int mode_out = 2131297695;

  public static final int mon = 2131297696;

  public static final int monthGroup = 2131297697;

  public static final int month_grid = 2131297698;

  public static final int month_navigation_bar = 2131297699;

  public static final int month_navigation_fragment_toggle = 2131297700;

  public static final int month_navigation_next = 2131297701;

  public static final int month_navigation_previous = 2131297702;

  public static final int month_text_view = 2131297703;

  public static final int month_title = 2131297704;

  public static final int month_view = 2131297705;

  public static final int more_category_text = 2131297706;

  public static final int motion_base = 2131297707;

  public static final int mtrl_anchor_parent = 2131297708;

  public static final int mtrl_calendar_day_selector_frame = 2131297709;

  public static final int mtrl_calendar_days_of_week = 2131297710;

  public static final int mtrl_calendar_frame = 2131297711;

  public static final int mtrl_calendar_main_pane = 2131297712;

  public static final int mtrl_calendar_months = 2131297713;

  public static final int mtrl_calendar_selection_frame = 2131297714;

  public static final int mtrl_calendar_text_input_frame = 2131297715;

  public static final int mtrl_calendar_year_selector_frame = 2131297716;

  public static final int mtrl_card_checked_layer_id = 2131297717;

  public static final int mtrl_child_content_container = 2131297718;

  public static final int mtrl_internal_children_alpha_tag = 2131297719;

  public static final int mtrl_motion_snapshot_view = 2131297720;

  public static final int mtrl_picker_fullscreen = 2131297721;

  public static final int mtrl_picker_header = 2131297722;

  public static final int mtrl_picker_header_selection_text = 2131297723;

  public static final int mtrl_picker_header_title_and_selection = 2131297724;

  public static final int mtrl_picker_header_toggle = 2131297725;

  public static final int mtrl_picker_text_input_date = 2131297726;

  public static final int mtrl_picker_text_input_range_end = 2131297727;

  public static final int mtrl_picker_text_input_range_start = 2131297728;

  public static final int mtrl_picker_title_text = 2131297729;

  public static final int mtrl_view_tag_bottom_padding = 2131297730;

  public static final int multi_mode = 2131297731;

  public static final int multiply = 2131297732;

  public static final int my_category_text = 2131297733;

  public static final int my_category_tip_text = 2131297734;

  public static final int nav_controller_view_tag = 2131297735;

  public static final int nav_host_fragment_container = 2131297736;

  public static final int nav_list = 2131297737;

  public static final int navigation_bar_item_active_indicator_view = 2131297738;

  public static final int navigation_bar_item_icon_container = 2131297739;

  public static final int navigation_bar_item_icon_view = 2131297740;

  public static final int navigation_bar_item_labels_group = 2131297741;

  public static final int navigation_bar_item_large_label_view = 2131297742;

  public static final int navigation_bar_item_small_label_view = 2131297743;

  public static final int navigation_header_container = 2131297744;

  public static final int never = 2131297745;

  public static final int neverCompleteToEnd = 2131297746;

  public static final int neverCompleteToStart = 2131297747;

  public static final int next = 2131297748;

  public static final int nnf_action_createdir = 2131297749;

  public static final int nnf_button_cancel = 2131297750;

  public static final int nnf_button_container = 2131297751;

  public static final int nnf_button_ok = 2131297752;

  public static final int nnf_button_ok_newfile = 2131297753;

  public static final int nnf_buttons_container = 2131297754;

  public static final int nnf_current_dir = 2131297755;

  public static final int nnf_item_container = 2131297756;

  public static final int nnf_newfile_button_container = 2131297757;

  public static final int nnf_picker_toolbar = 2131297758;

  public static final int nnf_text_filename = 2131297759;

  public static final int noScroll = 2131297760;

  public static final int noState = 2131297761;

  /**
   * none (2131297762) comes just before normal (2131297763). "non" and "nor" differ at the third
   * character, where 'n' (110) is below 'r' (114).
   */
  public static final int none = 2131297762;

  public static final int normal = 2131297763;

  public static final int north = 2131297764;

  public static final int notification_background = 2131297765;

  public static final int notification_main_column = 2131297766;

  public static final int notification_main_column_container = 2131297767;

  public static final int nowrap = 2131297768;

  public static final int numContainLL = 2131297769;

  public static final int number = 2131297770;

  /**
   * off (2131297771) and on (2131297772) happen to sit next to each other, because "of" and "on"
   * differ at 'f' (102) against 'n' (110). Their nearness is a result of spelling only.
   */
  public static final int off = 2131297771;

  public static final int on = 2131297772;

  public static final int onInterceptTouchReturnSwipe = 2131297773;

  public static final int one = 2131297774;

  public static final int only_month_view = 2131297775;

  public static final int only_week_view = 2131297776;

  public static final int options = 2131297777;

  public static final int other = 2131297778;

  public static final int otherGridView = 2131297779;

  public static final int outline = 2131297780;

  public static final int outward = 2131297781;

  public static final int overlay_layout_params_backup = 2131297782;

  public static final int overlay_view = 2131297783;

  public static final int overshoot = 2131297784;

  public static final int packed = 2131297785;

  public static final int page_icon = 2131297786;

  public static final int page_name = 2131297787;

  public static final int pair_details_iv_back = 2131297788;

  public static final int pair_gt_lot_ele_input = 2131297789;

  public static final int pair_gt_lot_ele_iv_back = 2131297790;

  public static final int pair_gt_lot_ele_ll = 2131297791;

  public static final int pair_gt_lot_ele_name = 2131297792;

  public static final int pair_gt_lot_ele_next = 2131297793;

  public static final int pair_gt_lot_ele_pair = 2131297794;

  public static final int pair_gt_lot_id = 2131297795;

  public static final int pair_gt_lot_info_ele_name = 2131297796;

  public static final int pair_gt_lot_info_ele_no = 2131297797;

  public static final int pair_gt_lot_info_id = 2131297798;

  public static final int pair_gt_lot_info_iv_back = 2131297799;

  public static final int pair_gt_lot_info_location = 2131297800;

  public static final int pair_gt_lot_info_next = 2131297801;

  public static final int pair_gt_lot_input = 2131297802;

  public static final int pair_gt_lot_iv_back = 2131297803;

  public static final int pair_gt_lot_location = 2131297804;

  public static final int pair_gt_lot_next = 2131297805;

  public static final int pair_gt_lot_scan = 2131297806;

  public static final int pair_help_id_edit = 2131297807;

  public static final int pair_help_iv_back = 2131297808;

  public static final int pair_help_no_edit = 2131297809;

  public static final int pair_help_scan = 2131297810;

  public static final int pair_help_scan_help = 2131297811;

  public static final int pair_help_search = 2131297812;

  public static final int pair_lot_bottom_ll = 2131297813;

  public static final int pair_lot_detail_bottom_ll = 2131297814;

  public static final int pair_lot_detail_ele_location = 2131297815;

  public static final int pair_lot_detail_ele_name = 2131297816;

  public static final int pair_lot_detail_ele_no = 2131297817;

  public static final int pair_lot_detail_help = 2131297818;

  public static final int pair_lot_detail_iv_back = 2131297819;

  public static final int pair_lot_detail_no_edit1 = 2131297820;

  public static final int pair_lot_detail_no_edit2 = 2131297821;

  public static final int pair_lot_detail_no_edit3 = 2131297822;

  public static final int pair_lot_detail_no_edit4 = 2131297823;

  public static final int pair_lot_detail_no_edit5 = 2131297824;

  public static final int pair_lot_detail_no_edit6 = 2131297825;

  public static final int pair_lot_detail_pair = 2131297826;

  public static final int pair_lot_detail_scan_cop = 2131297827;

  public static final int pair_lot_ele_location = 2131297828;

  public static final int pair_lot_ele_name = 2131297829;

  public static final int pair_lot_help = 2131297830;

  public static final int pair_lot_iot = 2131297831;

  public static final int pair_lot_iv_back = 2131297832;

  public static final int pair_lot_next = 2131297833;

  public static final int pair_lot_no_edit = 2131297834;

  public static final int pair_lot_pair_ll = 2131297835;

  public static final int pair_lot_scan_cop = 2131297836;

  public static final int pair_lot_search = 2131297837;

  public static final int pair_part = 2131297838;

  public static final int pair_part_dialog_cancel = 2131297839;

  public static final int pair_part_dialog_ele_name = 2131297840;

  public static final int pair_part_dialog_ele_no = 2131297841;

  public static final int pair_part_dialog_icon = 2131297842;

  public static final int pair_part_dialog_line = 2131297843;

  public static final int pair_part_dialog_ok = 2131297844;

  public static final int pair_part_ele = 2131297845;

  public static final int pair_part_ele_edit = 2131297846;

  public static final int pair_part_ele_help = 2131297847;

  public static final int pair_part_ele_iv_back = 2131297848;

  public static final int pair_part_ele_scan_cop = 2131297849;

  public static final int pair_part_ele_search = 2131297850;

  public static final int pair_part_id = 2131297851;

  public static final int pair_part_id_edit = 2131297852;

  public static final int pair_part_iv_back = 2131297853;

  public static final int pair_part_no_edit = 2131297854;

  public static final int pair_part_scan = 2131297855;

  public static final int panel_advanced_ele_info = 2131297856;

  public static final int panel_bottom = 2131297857;

  public static final int panel_bottom_control = 2131297858;

  public static final int panel_btn = 2131297859;

  public static final int panel_ele_info = 2131297860;

  public static final int panel_error = 2131297861;

  public static final int panel_quality = 2131297862;

  public static final int panel_talk = 2131297863;

  public static final int panel_talk_control = 2131297864;

  public static final int panel_top = 2131297865;

  public static final int panel_top_control = 2131297866;

  public static final int parallax = 2131297867;

  /**
   * parent (2131297868) is followed by parentMatrix, parentPanel and parentRelative, and then
   * parent_matrix at 2131297872. parentMatrix and parent_matrix are four apart and are not
   * interchangeable.
   */
  public static final int parent = 2131297868;

  public static final int parentMatrix = 2131297869;

  public static final int parentPanel = 2131297870;

  public static final int parentRelative = 2131297871;

  public static final int parent_matrix = 2131297872;

  public static final int part_description = 2131297873;

  public static final int part_info_detail_dialog_detail = 2131297874;

  public static final int part_info_detail_dialog_ele_name = 2131297875;

  public static final int part_info_detail_dialog_ele_no = 2131297876;

  public static final int part_info_detail_dialog_icon = 2131297877;

  public static final int part_info_detail_dialog_part_name = 2131297878;

  public static final int part_info_detail_title = 2131297879;

  public static final int part_info_dialog_cancel = 2131297880;

  public static final int part_info_dialog_icon = 2131297881;

  public static final int part_info_dialog_id = 2131297882;

  public static final int part_info_dialog_id_title = 2131297883;

  public static final int part_info_dialog_name = 2131297884;

  public static final int part_info_dialog_no = 2131297885;

  public static final int part_info_dialog_ok = 2131297886;

  public static final int part_info_title = 2131297887;

  public static final int part_name = 2131297888;

  public static final int part_name_title = 2131297889;

  public static final int part_no = 2131297890;

  public static final int part_replace_dialog_ok = 2131297891;

  public static final int part_replace_dialog_picture = 2131297892;

  public static final int part_replace_dialog_text = 2131297893;

  public static final int part_replace_ele_location = 2131297894;

  public static final int part_replace_ele_name = 2131297895;

  public static final int part_replace_help = 2131297896;

  public static final int part_replace_iv_back = 2131297897;

  public static final int part_replace_next = 2131297898;

  public static final int part_replace_no_edit = 2131297899;

  public static final int part_replace_scan_cop = 2131297900;

  public static final int part_replace_search = 2131297901;

  public static final int part_replace_three_back = 2131297902;

  public static final int part_replace_three_broken = 2131297903;

  public static final int part_replace_three_broken_specify = 2131297904;

  public static final int part_replace_three_comment_edit = 2131297905;

  public static final int part_replace_three_environment = 2131297906;

  public static final int part_replace_three_environment_specify = 2131297907;

  public static final int part_replace_three_fire = 2131297908;

  public static final int part_replace_three_life_reached = 2131297909;

  public static final int part_replace_three_next = 2131297910;

  public static final int part_replace_three_replace_specify = 2131297911;

  public static final int part_replace_three_vandalism = 2131297912;

  public static final int part_replace_three_water = 2131297913;

  public static final int part_replace_three_wrong_wiring = 2131297914;

  public static final int part_replace_two_back = 2131297915;

  public static final int part_replace_two_choose = 2131297916;

  public static final int part_replace_two_ele_name = 2131297917;

  public static final int part_replace_two_ele_no = 2131297918;

  public static final int part_replace_two_next = 2131297919;

  public static final int part_replace_two_recyclerview = 2131297920;

  public static final int part_status_check_dialog_ele_no = 2131297921;

  public static final int part_status_check_dialog_icon = 2131297922;

  public static final int part_status_check_dialog_id = 2131297923;

  public static final int part_status_check_dialog_id_text = 2131297924;

  public static final int part_status_check_dialog_name = 2131297925;

  public static final int part_status_check_dialog_no = 2131297926;

  public static final int part_status_check_iv_back = 2131297927;

  public static final int part_status_check_ok = 2131297928;

  public static final int part_status_check_scan = 2131297929;

  public static final int part_status_check_search = 2131297930;

  public static final int part_status_check_title = 2131297931;

  public static final int part_status_check_unpair = 2131297932;

  public static final int part_status_id_edit = 2131297933;

  public static final int part_status_no_edit = 2131297934;

  public static final int parts_all_cardview = 2131297935;

  public static final int parts_all_layout = 2131297936;

  public static final int parts_all_num = 2131297937;

  public static final int parts_listview_hardward = 2131297938;

  public static final int parts_listview_hardwardid = 2131297939;

  public static final int parts_listview_icon = 2131297940;

  public static final int parts_listview_line = 2131297941;

  public static final int parts_listview_name = 2131297942;

  public static final int parts_listview_no = 2131297943;

  public static final int parts_listview_pair = 2131297944;

  public static final int parts_listview_unpair = 2131297945;

  public static final int parts_not_paired_cardview = 2131297946;

  public static final int parts_not_paired_num = 2131297947;

  public static final int parts_paired_cardview = 2131297948;

  public static final int parts_paired_empty = 2131297949;

  public static final int parts_paired_iv_back = 2131297950;

  public static final int parts_paired_listview = 2131297951;

  public static final int parts_paired_num = 2131297952;

  public static final int parts_paired_tabLayout = 2131297953;

  public static final int parts_paired_viewPager = 2131297954;

  public static final int parts_relpace_fragment = 2131297955;

  public static final int parts_relpace_title = 2131297956;

  public static final int parts_replace_ll = 2131297957;

  public static final int password_toggle = 2131297958;

  public static final int path = 2131297959;

  public static final int pathRelative = 2131297960;

  public static final int path_landing_call_down = 2131297961;

  public static final int path_landing_call_stop = 2131297962;

  public static final int path_landing_call_up = 2131297963;

  public static final int path_safety_circuit_icon_1 = 2131297964;

  public static final int path_safety_circuit_icon_2 = 2131297965;

  public static final int path_safety_circuit_icon_3 = 2131297966;

  public static final int pb_discovering = 2131297967;

  public static final int pb_loading = 2131297968;

  public static final int pb_offline_error = 2131297969;

  public static final int pb_part_life = 2131297970;

  public static final int pb_talk = 2131297971;

  public static final int pcs_name = 2131297972;

  public static final int pcs_name_title = 2131297973;

  public static final int pdfView = 2131297974;

  public static final int pdf_root = 2131297975;

  public static final int peekHeight = 2131297976;

  public static final int percent = 2131297977;

  public static final int pin = 2131297978;

  /**
   * player (2131297979), player_holder (2131297980) and player_view (2131297981) are consecutive.
   * video_player and video_item_player belong to the v names and sit near the end.
   */
  public static final int player = 2131297979;

  public static final int player_holder = 2131297980;

  public static final int player_view = 2131297981;

  public static final int pm_label = 2131297982;

  public static final int pointloading_ico = 2131297983;

  public static final int pointloading_point = 2131297984;

  public static final int position = 2131297985;

  public static final int postEndCount = 2131297986;

  public static final int postLayout = 2131297987;

  public static final int preferenceDivider = 2131297988;

  public static final int preferences_detail = 2131297989;

  public static final int preferences_header = 2131297990;

  public static final int preferences_sliding_pane_layout = 2131297991;

  public static final int pressed = 2131297992;

  public static final int prev = 2131297993;

  public static final int preview_layout = 2131297994;

  public static final int preview_view = 2131297995;

  public static final int production_engineer_4g_sim = 2131297996;

  public static final int production_engineer_appbar = 2131297997;

  public static final int production_engineer_iv_back = 2131297998;

  public static final int production_engineer_lechang = 2131297999;

  public static final int production_engineer_lechang_tv = 2131298000;

  public static final int production_engineer_pair = 2131298001;

  public static final int production_engineer_top_layout = 2131298002;

  public static final int production_engineer_tv_title = 2131298003;

  public static final int progress = 2131298004;

  public static final int progress_circular = 2131298005;

  public static final int progress_component_remaining_usage = 2131298006;

  public static final int progress_horizontal = 2131298007;

  public static final int progress_remaining_usage = 2131298008;

  public static final int qr_code_cop_cancel = 2131298009;

  public static final int qr_code_cop_ok = 2131298010;

  public static final int qr_code_cop_spinner = 2131298011;

  public static final int qr_code_listview_delete = 2131298012;

  public static final int qr_code_listview_scan = 2131298013;

  public static final int qr_code_listview_state = 2131298014;

  public static final int qr_code_listview_text = 2131298015;

  public static final int qr_code_setup_appbar = 2131298016;

  public static final int qr_code_setup_bottom_layout = 2131298017;

  public static final int qr_code_setup_elevator = 2131298018;

  public static final int qr_code_setup_floor = 2131298019;

  public static final int qr_code_setup_help = 2131298020;

  public static final int qr_code_setup_iv_back = 2131298021;

  public static final int qr_code_setup_listview = 2131298022;

  public static final int qr_code_setup_scan_camera = 2131298023;

  public static final int qr_code_setup_scan_cop = 2131298024;

  public static final int qr_code_setup_search = 2131298025;

  public static final int qr_code_setup_select_cancel = 2131298026;

  public static final int qr_code_setup_select_mcir = 2131298027;

  public static final int qr_code_setup_select_sim = 2131298028;

  public static final int qr_code_setup_top_layout = 2131298029;

  public static final int qr_code_setup_tv_title = 2131298030;

  public static final int query = 2131298031;

  public static final int radial = 2131298032;

  public static final int radial_picker = 2131298033;

  public static final int radio = 2131298034;

  public static final int range = 2131298035;

  public static final int range_mode = 2131298036;

  public static final int ratio = 2131298037;

  /**
   * rb_selected (2131298038) and the rb_sort_ names precede real_view. At the second character,
   * 'b' (98) is below 'e' (101), so two-letter stems like rb_ and rg_ fall wherever their letters
   * place them.
   */
  public static final int rb_selected = 2131298038;

  public static final int rb_sort_asc = 2131298039;

  public static final int rb_sort_by_name = 2131298040;

  public static final int rb_sort_by_value = 2131298041;

  public static final int rb_sort_des = 2131298042;

  public static final int real_view = 2131298043;

  public static final int reason_broken_ll = 2131298044;

  public static final int reason_comment = 2131298045;

  public static final int reason_environment_ll = 2131298046;

  public static final int reason_other_part_ll = 2131298047;

  public static final int rect_rect = 2131298048;

  public static final int rectangles = 2131298049;

  public static final int recurrenceOptionCreator = 2131298050;

  public static final int recurrence_picker = 2131298051;

  public static final int recycler_countryDialog = 2131298052;

  public static final int recycler_view = 2131298053;

  public static final int redp_day_picker = 2131298054;

  public static final int redp_decision_button_layout = 2131298055;

  public static final int redp_view_pager = 2131298056;

  public static final int register_dahua_appbar = 2131298057;

  public static final int register_dahua_iv_back = 2131298058;

  public static final int register_dahua_lecheng = 2131298059;

  public static final int register_dahua_lecheng_tv = 2131298060;

  public static final int register_dahua_lpis = 2131298061;

  public static final int register_dahua_lpis_tv = 2131298062;

  public static final int register_dahua_top_layout = 2131298063;

  public static final int register_dahua_tv_title = 2131298064;

  public static final int repeatMonthlyByNthDayOfMonth = 2131298065;

  public static final int repeatMonthlyByNthDayOfTheWeek = 2131298066;

  public static final int repeat_option_picker = 2131298067;

  public static final int replace_select_part_electrical = 2131298068;

  public static final int replace_select_part_electronics = 2131298069;

  public static final int replace_select_part_iv_back = 2131298070;

  public static final int replace_select_part_location_spinner = 2131298071;

  public static final int replace_select_part_mechanical = 2131298072;

  public static final int replace_select_part_ok = 2131298073;

  public static final int replace_select_part_recyclerview = 2131298074;

  public static final int replace_select_part_recyclerview_title = 2131298075;

  public static final int replace_select_part_search = 2131298076;

  public static final int restart = 2131298077;

  public static final int reverse = 2131298078;

  public static final int reverseSawtooth = 2131298079;

  public static final int rg_sort_key = 2131298080;

  public static final int rg_sort_type = 2131298081;

  /**
   * right (2131298082) leads rightToLeft, right_icon, right_progress, right_side, right_text and
   * right_to_left. rightToLeft (2131298083) and right_to_left (2131298088) are five positions
   * apart.
   */
  public static final int right = 2131298082;

  public static final int rightToLeft = 2131298083;

  public static final int right_icon = 2131298084;

  public static final int right_progress = 2131298085;

  public static final int right_side = 2131298086;

  public static final int right_text = 2131298087;

  public static final int right_to_left = 2131298088;

  public static final int rlClickConsumer = 2131298089;

  public static final int rl_query_holder = 2131298090;

  public static final int rl_subscribe = 2131298091;

  public static final int rl_title = 2131298092;

  public static final int roc_decision_button_layout = 2131298093;

  /**
   * root (2131298094) and root_view (2131298095) are adjacent, while rootView with a capital V
   * would slot between them if it were declared. That is where the capital-before-underscore rule
   * would put it.
   */
  public static final int root = 2131298094;

  public static final int root_view = 2131298095;

  public static final int rotate = 2131298096;

  public static final int rounded = 2131298097;

  public static final int row = 2131298098;

  public static final int row_index_key = 2131298099;

  public static final int row_reverse = 2131298100;

  public static final int rpv_door1 = 2131298101;

  public static final int rpv_door2 = 2131298102;

  public static final int rpv_door3 = 2131298103;

  public static final int rpv_ele_info = 2131298104;

  public static final int rpv_icon = 2131298105;

  public static final int rtl = 2131298106;

  public static final int runningTransitions = 2131298107;

  public static final int rv_calls = 2131298108;

  public static final int rv_ccis = 2131298109;

  public static final int rv_documents = 2131298110;

  public static final int rv_door = 2131298111;

  public static final int rv_edit_history = 2131298112;

  public static final int rv_elevator_type = 2131298113;

  public static final int rv_elevators = 2131298114;

  public static final int rv_log = 2131298115;

  public static final int rv_logs = 2131298116;

  public static final int rv_safety_circuit = 2131298117;

  public static final int rv_search_result = 2131298118;

  public static final int rv_theme = 2131298119;

  public static final int rv_tickets = 2131298120;

  public static final int rv_videos = 2131298121;

  public static final int rv_voice_messages = 2131298122;

  public static final int sat = 2131298123;

  public static final int satellite = 2131298124;

  public static final int save = 2131298125;

  public static final int save_non_transition_alpha = 2131298126;

  public static final int save_overlay_view = 2131298127;

  public static final int sawtooth = 2131298128;

  public static final int sb_speed = 2131298129;

  /**
   * scale (2131298130) is the lower-case partner of Scale. It is followed by scene_layoutid_cache,
   * which is distinct from transition_scene_layoutid_cache at 2131298407 despite the shared
   * ending.
   */
  public static final int scale = 2131298130;

  public static final int scene_layoutid_cache = 2131298131;

  public static final int screen = 2131298132;

  public static final int scroll = 2131298133;

  public static final int scrollIndicatorDown = 2131298134;

  public static final int scrollIndicatorUp = 2131298135;

  public static final int scrollView = 2131298136;

  public static final int scroll_view = 2131298137;

  public static final int scrollable = 2131298138;

  public static final int sdp_view_pager = 2131298139;

  /**
   * The search_ names, from search_badge (2131298140) to search_voice_btn (2131298163), include
   * search_view_ names that stay together because their longer shared prefix is compared first.
   */
  public static final int search_badge = 2131298140;

  public static final int search_bar = 2131298141;

  public static final int search_bar_text_view = 2131298142;

  public static final int search_button = 2131298143;

  public static final int search_close_btn = 2131298144;

  public static final int search_edit_frame = 2131298145;

  public static final int search_go_btn = 2131298146;

  public static final int search_mag_icon = 2131298147;

  public static final int search_plate = 2131298148;

  public static final int search_src_text = 2131298149;

  public static final int search_view_background = 2131298150;

  public static final int search_view_clear_button = 2131298151;

  public static final int search_view_content_container = 2131298152;

  public static final int search_view_divider = 2131298153;

  public static final int search_view_dummy_toolbar = 2131298154;

  public static final int search_view_edit_text = 2131298155;

  public static final int search_view_header_container = 2131298156;

  public static final int search_view_root = 2131298157;

  public static final int search_view_scrim = 2131298158;

  public static final int search_view_search_prefix = 2131298159;

  public static final int search_view_status_bar_spacer = 2131298160;

  public static final int search_view_toolbar = 2131298161;

  public static final int search_view_toolbar_container = 2131298162;

  public static final int search_voice_btn = 2131298163;

  public static final int seekbar = 2131298164;

  public static final int seekbar_value = 2131298165;

  public static final int selectLayout = 2131298166;

  public static final int select_dialog_listview = 2131298167;

  public static final int selected = 2131298168;

  public static final int selection_type = 2131298169;

  public static final int sep = 2131298170;

  public static final int sep_after_overheat_data = 2131298171;

  public static final int sep_back = 2131298172;

  public static final int sep_camera_mic = 2131298173;

  public static final int sep_center = 2131298174;

  public static final int sep_content = 2131298175;

  public static final int sep_door_1 = 2131298176;

  public static final int sep_door_2 = 2131298177;

  public static final int sep_door_3 = 2131298178;

  public static final int sep_door_data = 2131298179;

  public static final int sep_drive_data = 2131298180;

  public static final int sep_drive_data_1 = 2131298181;

  public static final int sep_drive_data_2 = 2131298182;

  public static final int sep_drive_data_3 = 2131298183;

  public static final int sep_drive_error_1 = 2131298184;

  public static final int sep_drive_error_2 = 2131298185;

  public static final int sep_drive_error_3 = 2131298186;

  public static final int sep_elevator_controls = 2131298187;

  public static final int sep_elevator_info = 2131298188;

  public static final int sep_elevator_name = 2131298189;

  public static final int sep_elevator_preview = 2131298190;

  public static final int sep_floor_door = 2131298191;

  public static final int sep_mcpu_data = 2131298192;

  public static final int sep_mcu_1 = 2131298193;

  public static final int sep_mcu_2 = 2131298194;

  public static final int sep_mcu_3 = 2131298195;

  public static final int sep_mcu_data = 2131298196;

  public static final int sep_safety_circuit_data = 2131298197;

  public static final int sep_ticket_time = 2131298198;

  public static final int sep_title = 2131298199;

  public static final int separator = 2131298200;

  public static final int seperate_line = 2131298201;

  public static final int seperate_line2 = 2131298202;

  public static final int sequential = 2131298203;

  public static final int settings = 2131298204;

  public static final int shadow = 2131298205;

  public static final int sharedValueSet = 2131298206;

  public static final int sharedValueUnset = 2131298207;

  public static final int shortcut = 2131298208;

  public static final int showCustom = 2131298209;

  public static final int showHome = 2131298210;

  public static final int showTitle = 2131298211;

  public static final int showWhenTouch = 2131298212;

  public static final int shrink = 2131298213;

  public static final int sides = 2131298214;

  public static final int simple_location_panel = 2131298215;

  public static final int sin = 2131298216;

  public static final int single = 2131298217;

  public static final int single_mode = 2131298218;

  public static final int skipCollapsed = 2131298219;

  public static final int skipped = 2131298220;

  public static final int slide = 2131298221;

  public static final int slide_volume = 2131298222;

  public static final int small_close = 2131298223;

  public static final int small_id = 2131298224;

  public static final int smart_refresh = 2131298225;

  public static final int snackbar_action = 2131298226;

  public static final int snackbar_text = 2131298227;

  public static final int snap = 2131298228;

  public static final int snapMargins = 2131298229;

  public static final int south = 2131298230;

  public static final int spButton = 2131298231;

  public static final int spIcon = 2131298232;

  public static final int spMediumFormat = 2131298233;

  public static final int spShortFormat = 2131298234;

  public static final int sp_alarm_volume = 2131298235;

  public static final int sp_camera_manufacture = 2131298236;

  public static final int sp_camera_network = 2131298237;

  public static final int sp_floor_volume = 2131298238;

  public static final int sp_floors = 2131298239;

  public static final int sp_media_volume = 2131298240;

  public static final int space_around = 2131298241;

  public static final int space_between = 2131298242;

  public static final int space_evenly = 2131298243;

  public static final int spacer = 2131298244;

  public static final int special_effects_controller_view_tag = 2131298245;

  public static final int spherical_view = 2131298246;

  public static final int spinner = 2131298247;

  public static final int spinner_door = 2131298248;

  public static final int spinner_floor = 2131298249;

  public static final int spinner_item = 2131298250;

  public static final int spinner_language = 2131298251;

  public static final int spinner_pcs = 2131298252;

  public static final int spinner_server = 2131298253;

  public static final int spline = 2131298254;

  public static final int split_action_bar = 2131298255;

  public static final int split_horizontal = 2131298256;

  public static final int split_vertical1 = 2131298257;

  public static final int split_vertical2 = 2131298258;

  public static final int spread = 2131298259;

  public static final int spread_inside = 2131298260;

  public static final int spring = 2131298261;

  public static final int square = 2131298262;

  public static final int src_atop = 2131298263;

  public static final int src_in = 2131298264;

  public static final int src_over = 2131298265;

  public static final int srl_classics_arrow = 2131298266;

  public static final int srl_classics_center = 2131298267;

  public static final int srl_classics_progress = 2131298268;

  public static final int srl_classics_title = 2131298269;

  public static final int srl_classics_update = 2131298270;

  public static final int srl_tag = 2131298271;

  public static final int stack = 2131298272;

  public static final int standard = 2131298273;

  public static final int start = 2131298274;

  public static final int startHorizontal = 2131298275;

  public static final int startToEnd = 2131298276;

  public static final int startVertical = 2131298277;

  public static final int staticLayout = 2131298278;

  public static final int staticPostLayout = 2131298279;

  public static final int statisticsTitle = 2131298280;

  public static final int status_bar_latest_event_content = 2131298281;

  public static final int statusbarutil_fake_status_bar_view = 2131298282;

  public static final int statusbarutil_translucent_view = 2131298283;

  public static final int step_progress = 2131298284;

  public static final int step_view = 2131298285;

  public static final int step_view_text0 = 2131298286;

  public static final int step_view_text1 = 2131298287;

  public static final int step_view_text2 = 2131298288;

  public static final int step_view_tv0 = 2131298289;

  public static final int step_view_tv0_left = 2131298290;

  public static final int step_view_tv0_right = 2131298291;

  public static final int step_view_tv1 = 2131298292;

  public static final int step_view_tv1_left = 2131298293;

  public static final int step_view_tv1_right = 2131298294;

  public static final int step_view_tv2 = 2131298295;

  public static final int step_view_tv2_left = 2131298296;

  public static final int step_view_tv2_right = 2131298297;

  public static final int stop = 2131298298;

  public static final int stretch = 2131298299;

  public static final int sublime_picker = 2131298300;

  public static final int submenuarrow = 2131298301;

  public static final int submit_area = 2131298302;

  public static final int subscribe_main_layout = 2131298303;

  public static final int sun = 2131298304;

  public static final int supportScrollUp = 2131298305;

  public static final int surface_container = 2131298306;

  public static final int surface_view = 2131298307;

  public static final int svRecurrenceOptionsMenu = 2131298308;

  public static final int sv_current_speed = 2131298309;

  public static final int sv_elevator = 2131298310;

  public static final int sw_camera_recode = 2131298311;

  public static final int sw_camera_record = 2131298312;

  public static final int sw_enable_config_volume = 2131298313;

  public static final int switchWidget = 2131298314;

  public static final int tabMode = 2131298315;

  public static final int tab_layout = 2131298316;

  public static final int tab_layout_login_type = 2131298317;

  public static final int tab_locations = 2131298318;

  public static final int table_view = 2131298319;

  public static final int tag_accessibility_actions = 2131298320;

  public static final int tag_accessibility_clickable_spans = 2131298321;

  public static final int tag_accessibility_heading = 2131298322;

  public static final int tag_accessibility_pane_title = 2131298323;

  public static final int tag_on_apply_window_listener = 2131298324;

  public static final int tag_on_receive_content_listener = 2131298325;

  public static final int tag_on_receive_content_mime_types = 2131298326;

  public static final int tag_screen_reader_focusable = 2131298327;

  public static final int tag_state_description = 2131298328;

  public static final int tag_text_watcher = 2131298329;

  public static final int tag_transition_group = 2131298330;

  public static final int tag_unhandled_key_event_manager = 2131298331;

  public static final int tag_unhandled_key_listeners = 2131298332;

  public static final int tag_window_insets_animation_callback = 2131298333;

  public static final int talk_state = 2131298334;

  public static final int terrain = 2131298335;

  public static final int test = 2131298336;

  public static final int test_btn = 2131298337;

  /**
   * text (2131298338), text1 (2131298339), text2 (2131298340), then textEnd (2131298341). The
   * digits come before the capital, and both come before an underscore continuation such as
   * text_input_end_icon.
   */
  public static final int text = 2131298338;

  public static final int text1 = 2131298339;

  public static final int text2 = 2131298340;

  public static final int textEnd = 2131298341;

  public static final int textSpacerNoButtons = 2131298342;

  public static final int textSpacerNoTitle = 2131298343;

  public static final int textStart = 2131298344;

  public static final int textTop = 2131298345;

  public static final int textView_code = 2131298346;

  public static final int textView_countryName = 2131298347;

  public static final int textView_noresult = 2131298348;

  public static final int textView_selectedCountry = 2131298349;

  public static final int textView_title = 2131298350;

  public static final int text_input_end_icon = 2131298351;

  public static final int text_input_error_icon = 2131298352;

  public static final int text_input_start_icon = 2131298353;

  public static final int text_item = 2131298354;

  public static final int textinput_counter = 2131298355;

  public static final int textinput_error = 2131298356;

  public static final int textinput_helper_text = 2131298357;

  public static final int textinput_placeholder = 2131298358;

  public static final int textinput_prefix_text = 2131298359;

  public static final int textinput_suffix_text = 2131298360;

  /**
   * textureView (2131298361) precedes texture_camera, texture_preview and texture_view (2131298362
   * to 2131298364). textureView and texture_view are two constants three apart.
   */
  public static final int textureView = 2131298361;

  public static final int texture_camera = 2131298362;

  public static final int texture_preview = 2131298363;

  public static final int texture_view = 2131298364;

  public static final int textview = 2131298365;

  public static final int three = 2131298366;

  public static final int thumb = 2131298367;

  public static final int thumbImage = 2131298368;

  /**
   * time (2131298369) is followed by timePicker (2131298370) and time_header (2131298371). The
   * camel-case continuation always precedes the underscore one because every capital is below 95.
   */
  public static final int time = 2131298369;

  public static final int timePicker = 2131298370;

  public static final int time_header = 2131298371;

  public static final int time_layout = 2131298372;

  public static final int timer_shaft = 2131298373;

  /**
   * title, at position 2118, has value 2131298374, and its remainder modulo 65536 is 2118. Since
   * 2557 constants stay well under 65536, the remainder equals the position for every constant in
   * this class.
   */
  public static final int title = 2131298374;

  public static final int titleDividerNoCustom = 2131298375;

  public static final int title_bar = 2131298376;

  public static final int title_change_speed = 2131298377;

  public static final int title_split_line = 2131298378;

  public static final int title_template = 2131298379;

  public static final int tl_elevator_filter = 2131298380;

  public static final int tl_tabs = 2131298381;

  public static final int today_close = 2131298382;

  public static final int today_edit = 2131298383;

  public static final int together = 2131298384;

  public static final int toggle = 2131298385;

  public static final int toolbar = 2131298386;

  public static final int top = 2131298387;

  public static final int topPanel = 2131298388;

  public static final int top_layout = 2131298389;

  public static final int top_left = 2131298390;

  public static final int top_right = 2131298391;

  public static final int top_to_bottom = 2131298392;

  public static final int total = 2131298393;

  public static final int totalRunCnt = 2131298394;

  public static final int totalRunCntV = 2131298395;

  public static final int totalRunTime = 2131298396;

  public static final int touch_outside = 2131298397;

  public static final int transitionAlpha = 2131298398;

  public static final int transitionName = 2131298399;

  /**
   * transitionPosition (2131298400) and transition_position (2131298406) differ by six. Likewise
   * transitionTransform (2131298403) and transition_transform (2131298408) differ by five. Each
   * pair's members are unrelated values.
   */
  public static final int transitionPosition = 2131298400;

  public static final int transitionToEnd = 2131298401;

  public static final int transitionToStart = 2131298402;

  public static final int transitionTransform = 2131298403;

  public static final int transition_current_scene = 2131298404;

  public static final int transition_layout_save = 2131298405;

  public static final int transition_position = 2131298406;

  public static final int transition_scene_layoutid_cache = 2131298407;

  public static final int transition_transform = 2131298408;

  public static final int triangle = 2131298409;

  public static final int ts_error = 2131298410;

  /**
   * tvChosenCustomOption (2131298411) and the tv camel-case names through tvYearly (2131298418)
   * precede every tv_ name, because their third characters are capitals (67 to 89) and the
   * underscore is 95.
   */
  public static final int tvChosenCustomOption = 2131298411;

  public static final int tvCustom = 2131298412;

  public static final int tvDaily = 2131298413;

  public static final int tvDoesNotRepeat = 2131298414;

  public static final int tvHeading = 2131298415;

  public static final int tvMonthly = 2131298416;

  public static final int tvWeekly = 2131298417;

  public static final int tvYearly = 2131298418;

  /**
   * tv_abs_floor_no opens the tv_ run at 2131298419, the largest group here. It ends with tv_wifi
   * at 2131298725, so it holds 307 constants.
   */
  public static final int tv_abs_floor_no = 2131298419;

  public static final int tv_accept = 2131298420;

  public static final int tv_action_prompt = 2131298421;

  public static final int tv_action_prompt_phone = 2131298422;

  public static final int tv_action_prompt_verification_code = 2131298423;

  public static final int tv_actual_speed = 2131298424;

  public static final int tv_alarm_volume = 2131298425;

  public static final int tv_audio_call = 2131298426;

  public static final int tv_available_floors = 2131298427;

  public static final int tv_bottom_sheet_title_collapsed = 2131298428;

  public static final int tv_bottom_sheet_title_expanded = 2131298429;

  public static final int tv_broken_image = 2131298430;

  public static final int tv_building_name = 2131298431;

  public static final int tv_call_status = 2131298432;

  public static final int tv_camera_ip = 2131298433;

  public static final int tv_camera_manufacture = 2131298434;

  public static final int tv_camera_name = 2131298435;

  public static final int tv_camera_network = 2131298436;

  public static final int tv_camera_no = 2131298437;

  public static final int tv_camera_password = 2131298438;

  public static final int tv_camera_port = 2131298439;

  public static final int tv_camera_record = 2131298440;

  public static final int tv_camera_serial = 2131298441;

  public static final int tv_camera_username = 2131298442;

  public static final int tv_camera_verification = 2131298443;

  public static final int tv_car_call = 2131298444;

  public static final int tv_car_calls = 2131298445;

  public static final int tv_car_light = 2131298446;

  public static final int tv_cause = 2131298447;

  public static final int tv_cci_id = 2131298448;

  public static final int tv_cci_name = 2131298449;

  public static final int tv_change_call_type = 2131298450;

  public static final int tv_chart_value = 2131298451;

  public static final int tv_close = 2131298452;

  public static final int tv_command_example = 2131298453;

  public static final int tv_component = 2131298454;

  public static final int tv_component_count = 2131298455;

  public static final int tv_component_current_usage = 2131298456;

  public static final int tv_component_expected_usage = 2131298457;

  public static final int tv_component_hardware_type = 2131298458;

  public static final int tv_component_location = 2131298459;

  public static final int tv_component_name = 2131298460;

  public static final int tv_component_quantity = 2131298461;

  public static final int tv_component_quantity_count = 2131298462;

  public static final int tv_component_remaining_usage = 2131298463;

  public static final int tv_component_usage_status = 2131298464;

  public static final int tv_confirm_new_password = 2131298465;

  public static final int tv_content = 2131298466;

  public static final int tv_copy_pdm_no = 2131298467;

  public static final int tv_count = 2131298468;

  public static final int tv_counter = 2131298469;

  public static final int tv_counter_count = 2131298470;

  public static final int tv_counter_name = 2131298471;

  public static final int tv_create_time = 2131298472;

  public static final int tv_current = 2131298473;

  public static final int tv_current_floor = 2131298474;

  public static final int tv_current_floor_name = 2131298475;

  public static final int tv_current_height = 2131298476;

  public static final int tv_current_life = 2131298477;

  public static final int tv_current_speed = 2131298478;

  public static final int tv_current_total = 2131298479;

  public static final int tv_current_usage = 2131298480;

  public static final int tv_current_usage_default = 2131298481;

  public static final int tv_current_usage_default_unit = 2131298482;

  public static final int tv_custom_elevator_name = 2131298483;

  public static final int tv_date = 2131298484;

  public static final int tv_dc_voltage = 2131298485;

  public static final int tv_description = 2131298486;

  public static final int tv_diagnostics = 2131298487;

  public static final int tv_discerning_voice = 2131298488;

  public static final int tv_distance = 2131298489;

  public static final int tv_document_name = 2131298490;

  public static final int tv_door1 = 2131298491;

  public static final int tv_door2 = 2131298492;

  public static final int tv_door3 = 2131298493;

  public static final int tv_door_icon_1 = 2131298494;

  public static final int tv_door_icon_2 = 2131298495;

  public static final int tv_door_icon_3 = 2131298496;

  public static final int tv_door_io_1 = 2131298497;

  public static final int tv_door_io_2 = 2131298498;

  public static final int tv_door_io_3 = 2131298499;

  public static final int tv_door_state = 2131298500;

  public static final int tv_drive_dc_voltage = 2131298501;

  public static final int tv_drive_error_code = 2131298502;

  public static final int tv_drive_fault_code = 2131298503;

  public static final int tv_drive_out_current = 2131298504;

  public static final int tv_drive_out_frequency = 2131298505;

  public static final int tv_drive_out_power = 2131298506;

  public static final int tv_drive_out_torque = 2131298507;

  public static final int tv_drive_out_voltage = 2131298508;

  public static final int tv_drive_state = 2131298509;

  public static final int tv_drive_sub_error_code = 2131298510;

  public static final int tv_drive_torque_current = 2131298511;

  public static final int tv_duration = 2131298512;

  public static final int tv_ele_id = 2131298513;

  public static final int tv_ele_name = 2131298514;

  public static final int tv_ele_no = 2131298515;

  public static final int tv_elevator_address = 2131298516;

  public static final int tv_elevator_camera_switch = 2131298517;

  public static final int tv_elevator_distance = 2131298518;

  public static final int tv_elevator_id = 2131298519;

  public static final int tv_elevator_mic_switch = 2131298520;

  public static final int tv_elevator_mic_volume = 2131298521;

  public static final int tv_elevator_name = 2131298522;

  public static final int tv_elevator_no = 2131298523;

  public static final int tv_elevator_speaker_volume = 2131298524;

  public static final int tv_elevator_type = 2131298525;

  public static final int tv_emergency_battery = 2131298526;

  public static final int tv_emergency_battery_none = 2131298527;

  public static final int tv_emergency_call = 2131298528;

  public static final int tv_emergency_call_none = 2131298529;

  public static final int tv_empty_call = 2131298530;

  public static final int tv_enable_volume = 2131298531;

  public static final int tv_err_drv_option = 2131298532;

  public static final int tv_expected_life = 2131298533;

  public static final int tv_expected_usage = 2131298534;

  public static final int tv_expected_usage_default = 2131298535;

  public static final int tv_expected_usage_default_unit = 2131298536;

  public static final int tv_expected_usage_edit_tip = 2131298537;

  public static final int tv_expected_usage_edit_unit = 2131298538;

  public static final int tv_fault_count = 2131298539;

  public static final int tv_filter = 2131298540;

  public static final int tv_firmware_version = 2131298541;

  public static final int tv_floor_name = 2131298542;

  public static final int tv_floor_volume = 2131298543;

  public static final int tv_forget_password = 2131298544;

  public static final int tv_group_name = 2131298545;

  public static final int tv_hardware_version = 2131298546;

  public static final int tv_header = 2131298547;

  public static final int tv_header_date_end = 2131298548;

  public static final int tv_header_date_start = 2131298549;

  public static final int tv_height_m = 2131298550;

  public static final int tv_hse_state = 2131298551;

  public static final int tv_inactive_count = 2131298552;

  public static final int tv_inspection_suggestion = 2131298553;

  public static final int tv_landing_call_down = 2131298554;

  public static final int tv_landing_call_up = 2131298555;

  public static final int tv_landing_calls_empty = 2131298556;

  public static final int tv_load = 2131298557;

  public static final int tv_loading = 2131298558;

  public static final int tv_loading_chart = 2131298559;

  public static final int tv_loading_list = 2131298560;

  public static final int tv_local_camera_switch = 2131298561;

  public static final int tv_local_mic_switch = 2131298562;

  public static final int tv_location = 2131298563;

  public static final int tv_location_all = 2131298564;

  public static final int tv_location_all_count = 2131298565;

  public static final int tv_log_msg = 2131298566;

  public static final int tv_log_name = 2131298567;

  public static final int tv_log_version = 2131298568;

  public static final int tv_logo_name = 2131298569;

  public static final int tv_logout = 2131298570;

  public static final int tv_machine_room_overheat = 2131298571;

  public static final int tv_maintenance_count = 2131298572;

  public static final int tv_malfunction_count = 2131298573;

  public static final int tv_manufacturer = 2131298574;

  public static final int tv_mcpu_error_time = 2131298575;

  public static final int tv_mcpu_state = 2131298576;

  public static final int tv_mcpu_time = 2131298577;

  public static final int tv_mcu_error_code = 2131298578;

  public static final int tv_mcu_error_display_name = 2131298579;

  public static final int tv_mcu_error_name = 2131298580;

  public static final int tv_mcu_mode = 2131298581;

  public static final int tv_mcu_status = 2131298582;

  public static final int tv_mcu_sub_error_code = 2131298583;

  public static final int tv_mcu_time = 2131298584;

  public static final int tv_measuring_standard = 2131298585;

  public static final int tv_media_volume = 2131298586;

  public static final int tv_message = 2131298587;

  public static final int tv_mode = 2131298588;

  public static final int tv_module = 2131298589;

  public static final int tv_month = 2131298590;

  public static final int tv_motor_overheat = 2131298591;

  public static final int tv_msg = 2131298592;

  public static final int tv_mute = 2131298593;

  public static final int tv_name = 2131298594;

  public static final int tv_new_functions = 2131298595;

  public static final int tv_new_password = 2131298596;

  public static final int tv_new_version_name = 2131298597;

  public static final int tv_no_document = 2131298598;

  public static final int tv_no_picture = 2131298599;

  public static final int tv_no_record_tip = 2131298600;

  public static final int tv_no_video = 2131298601;

  public static final int tv_node_id = 2131298602;

  public static final int tv_normal_count = 2131298603;

  public static final int tv_not_support_p2p = 2131298604;

  public static final int tv_notes = 2131298605;

  public static final int tv_number = 2131298606;

  public static final int tv_offline_count = 2131298607;

  public static final int tv_offline_error_progress = 2131298608;

  public static final int tv_on_the_way = 2131298609;

  public static final int tv_original_name = 2131298610;

  public static final int tv_out_current = 2131298611;

  public static final int tv_out_freq = 2131298612;

  public static final int tv_out_power = 2131298613;

  public static final int tv_out_torque = 2131298614;

  public static final int tv_out_voltage = 2131298615;

  public static final int tv_part_life_header = 2131298616;

  public static final int tv_part_name = 2131298617;

  public static final int tv_part_type = 2131298618;

  public static final int tv_password_format = 2131298619;

  public static final int tv_pdm_no = 2131298620;

  public static final int tv_percent = 2131298621;

  public static final int tv_phone_number = 2131298622;

  public static final int tv_picture_name = 2131298623;

  public static final int tv_plan_name = 2131298624;

  public static final int tv_position = 2131298625;

  public static final int tv_progress = 2131298626;

  public static final int tv_progress_state = 2131298627;

  public static final int tv_prompt = 2131298628;

  public static final int tv_quantity = 2131298629;

  public static final int tv_rated_load = 2131298630;

  public static final int tv_rated_speed = 2131298631;

  public static final int tv_record_name = 2131298632;

  public static final int tv_reject = 2131298633;

  public static final int tv_related_component_count = 2131298634;

  public static final int tv_related_counter = 2131298635;

  public static final int tv_related_counter_count = 2131298636;

  public static final int tv_related_counter_name = 2131298637;

  public static final int tv_related_counter_value = 2131298638;

  public static final int tv_releveling = 2131298639;

  public static final int tv_remaining_part_life = 2131298640;

  public static final int tv_remaining_part_life_percent = 2131298641;

  public static final int tv_remaining_usage = 2131298642;

  public static final int tv_remaining_usage_percent = 2131298643;

  public static final int tv_rescue = 2131298644;

  public static final int tv_resend_verification_code = 2131298645;

  public static final int tv_resend_verification_code_count_down = 2131298646;

  public static final int tv_running_floor = 2131298647;

  public static final int tv_safety_circuit_1 = 2131298648;

  public static final int tv_safety_circuit_2 = 2131298649;

  public static final int tv_safety_circuit_3 = 2131298650;

  public static final int tv_safety_circuit_icon_1 = 2131298651;

  public static final int tv_safety_circuit_icon_2 = 2131298652;

  public static final int tv_safety_circuit_icon_3 = 2131298653;

  public static final int tv_server = 2131298654;

  public static final int tv_server_time = 2131298655;

  public static final int tv_servicer_name = 2131298656;

  public static final int tv_set_speed = 2131298657;

  public static final int tv_setting_speed = 2131298658;

  public static final int tv_size = 2131298659;

  public static final int tv_start_floor = 2131298660;

  public static final int tv_start_set_speed_ms = 2131298661;

  public static final int tv_start_target_abs_flr = 2131298662;

  public static final int tv_start_target_floor = 2131298663;

  public static final int tv_start_time = 2131298664;

  public static final int tv_state = 2131298665;

  public static final int tv_sub_part_tag = 2131298666;

  public static final int tv_summary = 2131298667;

  public static final int tv_summary_accept = 2131298668;

  public static final int tv_summary_close = 2131298669;

  public static final int tv_summary_on_the_way = 2131298670;

  public static final int tv_summary_reject = 2131298671;

  public static final int tv_summary_rescue = 2131298672;

  public static final int tv_support_p2p = 2131298673;

  public static final int tv_switch_lpls = 2131298674;

  public static final int tv_switch_lsi = 2131298675;

  public static final int tv_switch_sds = 2131298676;

  public static final int tv_switch_ssb1 = 2131298677;

  public static final int tv_switch_ssb2 = 2131298678;

  public static final int tv_switch_sst1 = 2131298679;

  public static final int tv_switch_sst2 = 2131298680;

  public static final int tv_switch_upls = 2131298681;

  public static final int tv_switch_usi = 2131298682;

  public static final int tv_switch_zone = 2131298683;

  public static final int tv_switch_zone_feedback = 2131298684;

  public static final int tv_target_floor = 2131298685;

  public static final int tv_temp_m1_m2_c = 2131298686;

  public static final int tv_ticket_status = 2131298687;

  public static final int tv_ticket_status_toolbar = 2131298688;

  public static final int tv_time = 2131298689;

  public static final int tv_time_one = 2131298690;

  public static final int tv_time_two = 2131298691;

  public static final int tv_title = 2131298692;

  public static final int tv_title_expected_usage_edit = 2131298693;

  public static final int tv_title_location = 2131298694;

  public static final int tv_title_usage = 2131298695;

  public static final int tv_title_usage_edit = 2131298696;

  public static final int tv_title_usage_edit_history = 2131298697;

  public static final int tv_title_warning_usage_edit = 2131298698;

  public static final int tv_toolbar_title = 2131298699;

  public static final int tv_total_count = 2131298700;

  public static final int tv_total_doors = 2131298701;

  public static final int tv_total_floors = 2131298702;

  public static final int tv_traffic_light = 2131298703;

  public static final int tv_update_time = 2131298704;

  public static final int tv_usage = 2131298705;

  public static final int tv_usage_status = 2131298706;

  public static final int tv_user = 2131298707;

  public static final int tv_user_agreement = 2131298708;

  public static final int tv_user_role = 2131298709;

  public static final int tv_value = 2131298710;

  public static final int tv_verification_code = 2131298711;

  public static final int tv_version_name = 2131298712;

  public static final int tv_video_name = 2131298713;

  public static final int tv_vip = 2131298714;

  public static final int tv_volume = 2131298715;

  public static final int tv_warn_message = 2131298716;

  public static final int tv_warn_type = 2131298717;

  public static final int tv_warning_life = 2131298718;

  public static final int tv_warning_usage = 2131298719;

  public static final int tv_warning_usage_default = 2131298720;

  public static final int tv_warning_usage_default_unit = 2131298721;

  public static final int tv_warning_usage_edit_tip = 2131298722;

  public static final int tv_warning_usage_edit_unit = 2131298723;

  public static final int tv_welcome = 2131298724;

  /**
   * tv_wifi closes the tv_ run. two follows at 2131298726 because after "t", 'w' (119) is above
   * 'v' (118), so "tw" comes after every "tv" name.
   */
  public static final int tv_wifi = 2131298725;

  public static final int two = 2131298726;

  public static final int tx_player = 2131298727;

  public static final int txt_dialog_tip = 2131298728;

  public static final int txt_dialog_title = 2131298729;

  public static final int txt_info = 2131298730;

  public static final int txt_input = 2131298731;

  public static final int txt_label = 2131298732;

  public static final int txt_message = 2131298733;

  public static final int txt_title = 2131298734;

  public static final int unchecked = 2131298735;

  public static final int uniform = 2131298736;

  public static final int unlabeled = 2131298737;

  public static final int up = 2131298738;

  public static final int useLogo = 2131298739;

  public static final int userGridView = 2131298740;

  public static final int user_name = 2131298741;

  public static final int user_version = 2131298742;

  public static final int vector_elevator_model = 2131298743;

  public static final int veil_count = 2131298744;

  public static final int veil_layout = 2131298745;

  public static final int veil_recycler_view = 2131298746;

  public static final int verification_code = 2131298747;

  /**
   * vertical (2131298748) and vertical_only (2131298749) mirror horizontal and horizontal_only.
   * Both pairs keep the prefix-first rule.
   */
  public static final int vertical = 2131298748;

  public static final int vertical_only = 2131298749;

  public static final int video_item_player = 2131298750;

  /**
   * video_player (2131298751) follows video_item_player (2131298750), since after "video_" the
   * letters 'i' (105) and 'p' (112) decide the order.
   */
  public static final int video_player = 2131298751;

  public static final int view_offset_helper = 2131298752;

  public static final int view_pager = 2131298753;

  public static final int view_screen_mask = 2131298754;

  public static final int view_transition = 2131298755;

  public static final int view_tree_lifecycle_owner = 2131298756;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131298757;

  public static final int view_tree_saved_state_registry_owner = 2131298758;

  public static final int view_tree_view_model_store_owner = 2131298759;

  public static final int view_wave = 2131298760;

  public static final int viewfinder_view = 2131298761;

  public static final int visible = 2131298762;

  public static final int visible_removing_fragment_view_tag = 2131298763;

  public static final int voiceWordEnd = 2131298764;

  public static final int voiceWordPre = 2131298765;

  public static final int voice_word = 2131298766;

  public static final int volume_progressbar = 2131298767;

  public static final int vp_month = 2131298768;

  public static final int vp_pages = 2131298769;

  public static final int vp_week = 2131298770;

  public static final int warn = 2131298771;

  public static final int warning_title = 2131298772;

  public static final int warning_viewPager = 2131298773;

  public static final int warning_viewPager_left = 2131298774;

  public static final int warning_viewPager_right = 2131298775;

  public static final int webview = 2131298776;

  public static final int weekGroup = 2131298777;

  public static final int weekGroup2 = 2131298778;

  /**
   * week_day_1 to week_day_8 take 2131298779 to 2131298786, eight constants. All suffixes are
   * single digits, so numeric order and text order agree, and week_day_n is 2131298778 + n for n
   * from 1 to 8.
   */
  public static final int week_day_1 = 2131298779;

  public static final int week_day_2 = 2131298780;

  public static final int week_day_3 = 2131298781;

  public static final int week_day_4 = 2131298782;

  public static final int week_day_5 = 2131298783;

  public static final int week_day_6 = 2131298784;

  public static final int week_day_7 = 2131298785;

  public static final int week_day_8 = 2131298786;

  public static final int west = 2131298787;

  public static final int wheel_date_picker_day = 2131298788;

  public static final int wheel_date_picker_day_tv = 2131298789;

  public static final int wheel_date_picker_month = 2131298790;

  public static final int wheel_date_picker_month_tv = 2131298791;

  public static final int wheel_date_picker_year = 2131298792;

  public static final int wheel_date_picker_year_tv = 2131298793;

  public static final int when_playing = 2131298794;

  public static final int wide = 2131298795;

  public static final int widget_container = 2131298796;

  public static final int window = 2131298797;

  public static final int withText = 2131298798;

  public static final int with_icon = 2131298799;

  public static final int withinBounds = 2131298800;

  /**
   * wrap (2131298801), wrap_content (2131298802), wrap_content_constrained (2131298803) and
   * wrap_reverse (2131298804). wrap_content comes before wrap_reverse because 'c' (99) is below
   * 'r' (114).
   */
  public static final int wrap = 2131298801;

  public static final int wrap_content = 2131298802;

  public static final int wrap_content_constrained = 2131298803;

  public static final int wrap_reverse = 2131298804;

  public static final int wv_start_floor = 2131298805;

  public static final int wv_target_floor = 2131298806;

  public static final int x_left = 2131298807;

  public static final int x_right = 2131298808;

  public static final int zoom = 2131298809;

  public static final int zoomCenter = 2131298810;

  public static final int zoomFade = 2131298811;

  /**
   * Last constant, at position 2556: 2131296256 + 2556 = 2131298812. That is 16184835 below the
   * largest int, 2147483647, so all values here stay positive.
   */
  public static final int zoomStack = 2131298812;
}
