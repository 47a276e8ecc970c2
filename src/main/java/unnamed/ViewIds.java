/*
 * Maps names to fixed int ids and has no methods and no mutable state: every field is static and
 * final, and every value has 0x7f08 in its upper 16 bits. The fields fall into three runs. The
 * first and last runs give each id a constant initializer, so javac copies those numbers into any
 * class that reads them. The middle run assigns each id once inside its own static block, so those
 * values are read from this class at run time, after it is initialized. Across the first run and
 * the values the middle run fills in, ids rise in code-point order of their names.
 */
package unnamed;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry nothing, because every field is static.
 */
public final class ViewIds {

    /**
     * Because this field has a constant initializer, javac copies 0x7f080240 into every class that
     * reads it. Changing the number here without recompiling those classes leaves them holding the
     * old value. That is the main hazard when renumbering anything in the first or last run.
     */
    public static final int scanQRFragment = 0x7f080240;

    /**
     * Though written at the top of the file, both scan*Fragment values sit where code-point order
     * puts them. They come after scale (0x23f) because 'l' sorts before 'n', and before
     * scan_from_camera_card (0x242) because 'Q' (0x51) and 'R' (0x52) sort before '_' (0x5f).
     * Moving these lines changes nothing, since only the literals decide the values.
     */
    public static final int scanResultFragment = 0x7f080241;

    /**
     * Starts the sorted run at low half 0x000. Upper-case letters sort before '_' and before every
     * lower-case letter, so ALT through TOP_START take 0x000 to 0x00d. The top byte 0x7f leaves
     * the sign bit clear, so each value is a positive int.
     */
    public static final int ALT = 0x7f080000;

    public static final int BOTTOM_END = 0x7f080001;

    /**
     * BOTTOM_END (0x001) precedes this name because 'E' sorts before 'S'. For the same reason,
     * TOP_END (0x00c) precedes TOP_START (0x00d).
     */
    public static final int BOTTOM_START = 0x7f080002;

    public static final int CTRL = 0x7f080003;

    public static final int FUNCTION = 0x7f080004;

    public static final int META = 0x7f080005;

    public static final int NO_DEBUG = 0x7f080006;

    public static final int SHIFT = 0x7f080007;

    public static final int SHOW_ALL = 0x7f080008;

    public static final int SHOW_PATH = 0x7f080009;

    public static final int SHOW_PROGRESS = 0x7f08000a;

    public static final int SYM = 0x7f08000b;

    public static final int TOP_END = 0x7f08000c;

    public static final int TOP_START = 0x7f08000d;

    /**
     * The leading '_' (0x5f) sorts after every upper-case letter and before every lower-case one.
     * That places this name at 0x00e, between TOP_START (0x00d) and accelerate (0x00f). It is a
     * separate field from to_scanQRFragment (0x2b9) further down.
     */
    public static final int _to_scanQRFragment = 0x7f08000e;

    public static final int accelerate = 0x7f08000f;

    public static final int accessibility_action_clickable_span = 0x7f080010;

    /**
     * The numbered suffixes sort as text, not as numbers. _0 is 0x011 and _1 is 0x012, then _10
     * through _19 take 0x013 to 0x01c, and only then does _2 get 0x01d. Adding an index to the _0
     * value therefore reaches the right name only for indexes 0 and 1; index 2 lands on _10.
     */
    public static final int accessibility_custom_action_0 = 0x7f080011;

    public static final int accessibility_custom_action_1 = 0x7f080012;

    public static final int accessibility_custom_action_10 = 0x7f080013;

    public static final int accessibility_custom_action_11 = 0x7f080014;

    public static final int accessibility_custom_action_12 = 0x7f080015;

    public static final int accessibility_custom_action_13 = 0x7f080016;

    public static final int accessibility_custom_action_14 = 0x7f080017;

    public static final int accessibility_custom_action_15 = 0x7f080018;

    public static final int accessibility_custom_action_16 = 0x7f080019;

    public static final int accessibility_custom_action_17 = 0x7f08001a;

    public static final int accessibility_custom_action_18 = 0x7f08001b;

    public static final int accessibility_custom_action_19 = 0x7f08001c;

    /**
     * Follows _19 (0x01c) because the character '2' comes after '1'. The names _20 to _29 then run
     * from 0x01e to 0x027, _3 takes 0x028, and _30 and _31 follow before _4 at 0x02b.
     */
    public static final int accessibility_custom_action_2 = 0x7f08001d;

    public static final int accessibility_custom_action_20 = 0x7f08001e;

    public static final int accessibility_custom_action_21 = 0x7f08001f;

    public static final int accessibility_custom_action_22 = 0x7f080020;

    public static final int accessibility_custom_action_23 = 0x7f080021;

    public static final int accessibility_custom_action_24 = 0x7f080022;

    public static final int accessibility_custom_action_25 = 0x7f080023;

    public static final int accessibility_custom_action_26 = 0x7f080024;

    public static final int accessibility_custom_action_27 = 0x7f080025;

    public static final int accessibility_custom_action_28 = 0x7f080026;

    public static final int accessibility_custom_action_29 = 0x7f080027;

    public static final int accessibility_custom_action_3 = 0x7f080028;

    public static final int accessibility_custom_action_30 = 0x7f080029;

    public static final int accessibility_custom_action_31 = 0x7f08002a;

    public static final int accessibility_custom_action_4 = 0x7f08002b;

    public static final int accessibility_custom_action_5 = 0x7f08002c;

    public static final int accessibility_custom_action_6 = 0x7f08002d;

    public static final int accessibility_custom_action_7 = 0x7f08002e;

    public static final int accessibility_custom_action_8 = 0x7f08002f;

    public static final int accessibility_custom_action_9 = 0x7f080030;

    /**
     * 'D' (0x44) sorts before '_' (0x5f). So the camel-case names actionDown, actionDownUp and
     * actionUp take 0x031 to 0x033, ahead of action_bar at 0x034.
     */
    public static final int actionDown = 0x7f080031;

    public static final int actionDownUp = 0x7f080032;

    public static final int actionUp = 0x7f080033;

    public static final int action_bar = 0x7f080034;

    public static final int action_bar_activity_content = 0x7f080035;

    public static final int action_bar_container = 0x7f080036;

    public static final int action_bar_root = 0x7f080037;

    public static final int action_bar_spinner = 0x7f080038;

    public static final int action_bar_subtitle = 0x7f080039;

    public static final int action_bar_title = 0x7f08003a;

    public static final int action_container = 0x7f08003b;

    public static final int action_context_bar = 0x7f08003c;

    public static final int action_divider = 0x7f08003d;

    public static final int action_image = 0x7f08003e;

    public static final int action_menu_divider = 0x7f08003f;

    public static final int action_menu_presenter = 0x7f080040;

    public static final int action_mode_bar = 0x7f080041;

    public static final int action_mode_bar_stub = 0x7f080042;

    public static final int action_mode_close_button = 0x7f080043;

    public static final int action_text = 0x7f080044;

    public static final int actions = 0x7f080045;

    /**
     * The next low value, 0x047, is not in this run. It belongs to ad_view_container, which is
     * assigned in a static block further down. Both runs share one number space, so a new id in
     * either run must avoid every value the other already holds.
     */
    public static final int activity_chooser_view_content = 0x7f080046;

    /**
     * '_' (0x5f) sorts before 'd' (0x64). That is why ad_view_container (0x047) precedes add
     * (0x048) in value, even though it is declared far below.
     */
    public static final int add = 0x7f080048;

    /**
     * Each address part takes five consecutive values split across the two runs. For the city,
     * _group (0x049) and _value_text (0x04d) are assigned in static blocks, while _row (0x04a),
     * _row_divider (0x04b) and _text (0x04c) are constants here. The suffix order group, row,
     * row_divider, text, value_text is plain code-point order.
     */
    public static final int address_city_row = 0x7f08004a;

    public static final int address_city_row_divider = 0x7f08004b;

    public static final int address_city_text = 0x7f08004c;

    /**
     * The state part repeats the five-value shape from 0x04e to 0x052, street from 0x053 to 0x057,
     * and zip from 0x058 to 0x05c. They are ordered city, state, street, zip because 'c' < 's' and
     * then 'a' < 't' at the second letter, with 'i' < 'r' separating state from street, and 'z'
     * last.
     */
    public static final int address_state_row = 0x7f08004f;

    public static final int address_state_row_divider = 0x7f080050;

    public static final int address_state_text = 0x7f080051;

    public static final int address_street_row = 0x7f080054;

    public static final int address_street_row_divider = 0x7f080055;

    public static final int address_street_text = 0x7f080056;

    public static final int address_zip_row = 0x7f080059;

    public static final int address_zip_row_divider = 0x7f08005a;

    public static final int address_zip_text = 0x7f08005b;

    public static final int adjust_height = 0x7f08005d;

    public static final int adjust_width = 0x7f08005e;

    /**
     * Follows ads_settings_button (0x05f, static-block run) because 'b' sorts before 'i'.
     * adjust_width (0x05e) precedes both because 'j' sorts before 's' at the third letter.
     */
    public static final int ads_settings_icon = 0x7f080060;

    public static final int alertTitle = 0x7f080061;

    public static final int aligned = 0x7f080062;

    /**
     * A name that is a prefix of another sorts first. So all (0x063) precedes allStates (0x064),
     * which precedes always (0x065) because 'l' sorts before 'w'.
     */
    public static final int all = 0x7f080063;

    public static final int allStates = 0x7f080064;

    public static final int always = 0x7f080065;

    public static final int androidx_window_activity_scope = 0x7f080066;

    public static final int animateToEnd = 0x7f080067;

    public static final int animateToStart = 0x7f080068;

    public static final int antiClockwise = 0x7f080069;

    public static final int anticipate = 0x7f08006a;

    public static final int app_container = 0x7f08006b;

    public static final int arc = 0x7f08006c;

    public static final int asConfigured = 0x7f08006d;

    public static final int async = 0x7f08006e;

    public static final int auto = 0x7f08006f;

    public static final int autoComplete = 0x7f080070;

    public static final int autoCompleteToEnd = 0x7f080071;

    /**
     * The next three values, 0x073 to 0x075, go to back_button, barcode_type_image and
     * barcode_type_text in the static-block run. barrier resumes this run at 0x076.
     */
    public static final int autoCompleteToStart = 0x7f080072;

    public static final int barrier = 0x7f080076;

    public static final int baseline = 0x7f080077;

    public static final int beginOnFirstDraw = 0x7f080078;

    public static final int beginning = 0x7f080079;

    public static final int bestChoice = 0x7f08007a;

    /**
     * birth_date_group (0x07b) and birth_date_value_text (0x07f) frame this row. blocking resumes
     * this run at 0x080.
     */
    public static final int birth_date_row = 0x7f08007c;

    public static final int birth_date_row_divider = 0x7f08007d;

    public static final int birth_date_text = 0x7f08007e;

    public static final int blocking = 0x7f080080;

    public static final int bottom = 0x7f080081;

    public static final int bounce = 0x7f080082;

    public static final int bounceBoth = 0x7f080083;

    public static final int bounceEnd = 0x7f080084;

    public static final int bounceStart = 0x7f080085;

    public static final int browser_actions_header_text = 0x7f080086;

    public static final int browser_actions_menu_item_icon = 0x7f080087;

    public static final int browser_actions_menu_item_text = 0x7f080088;

    public static final int browser_actions_menu_items = 0x7f080089;

    public static final int browser_actions_menu_view = 0x7f08008a;

    public static final int buttonPanel = 0x7f08008b;

    public static final int cache_measures = 0x7f08008c;

    /**
     * call_phone_number_button (0x08e) sits between this name and camera_icon (0x08f), because 'M'
     * (0x4d) sorts before '_'.
     */
    public static final int callMeasure = 0x7f08008d;

    public static final int camera_icon = 0x7f08008f;

    public static final int cancel_button = 0x7f080090;

    public static final int carryVelocity = 0x7f080091;

    public static final int center = 0x7f080092;

    public static final int center_horizontal = 0x7f080093;

    public static final int center_vertical = 0x7f080094;

    public static final int chain = 0x7f080095;

    /**
     * '2' (0x32) sorts before 's', so chain2 takes 0x096, between chain (0x095) and chains
     * (0x097).
     */
    public static final int chain2 = 0x7f080096;

    public static final int chains = 0x7f080097;

    public static final int checkbox = 0x7f080098;

    public static final int checked = 0x7f080099;

    public static final int chip = 0x7f08009a;

    public static final int chip1 = 0x7f08009b;

    public static final int chip2 = 0x7f08009c;

    public static final int chip3 = 0x7f08009d;

    public static final int chip_group = 0x7f08009e;

    /**
     * choose_theme_button (0x09f) precedes this icon because 'b' sorts before 'i'. chip_group
     * (0x09e) comes before both because 'i' sorts before 'o' at the third letter.
     */
    public static final int choose_theme_icon = 0x7f0800a0;

    public static final int chronometer = 0x7f0800a1;

    public static final int circle_center = 0x7f0800a2;

    public static final int clear_text = 0x7f0800a3;

    public static final int clip_horizontal = 0x7f0800a4;

    public static final int clip_vertical = 0x7f0800a5;

    public static final int clockwise = 0x7f0800a6;

    public static final int closest = 0x7f0800a7;

    public static final int collapseActionView = 0x7f0800a8;

    public static final int compatible = 0x7f0800a9;

    public static final int confirm_button = 0x7f0800aa;

    public static final int constraint = 0x7f0800ab;

    /**
     * The list-valued contact parts use four ids, not five. Addresses take _group 0x0ac and _list
     * 0x0ad from the static-block run, then _row_divider 0x0ae and _text 0x0af here, with no _row
     * or _value_text name. Emails (0x0b0–0x0b3), phones (0x0be–0x0c1) and urls (0x0c7–0x0ca) have
     * the same shape.
     */
    public static final int contact_info_addresses_row_divider = 0x7f0800ae;

    public static final int contact_info_addresses_text = 0x7f0800af;

    public static final int contact_info_emails_row_divider = 0x7f0800b2;

    public static final int contact_info_emails_text = 0x7f0800b3;

    /**
     * The single-valued contact parts keep the five-id shape. Name uses 0x0b4 to 0x0b8,
     * organization 0x0b9 to 0x0bd, and title 0x0c2 to 0x0c6, with _group and _value_text coming
     * from the static-block run.
     */
    public static final int contact_info_name_row = 0x7f0800b5;

    public static final int contact_info_name_row_divider = 0x7f0800b6;

    public static final int contact_info_name_text = 0x7f0800b7;

    public static final int contact_info_organization_row = 0x7f0800ba;

    public static final int contact_info_organization_row_divider = 0x7f0800bb;

    public static final int contact_info_organization_text = 0x7f0800bc;

    public static final int contact_info_phones_row_divider = 0x7f0800c0;

    public static final int contact_info_phones_text = 0x7f0800c1;

    public static final int contact_info_title_row = 0x7f0800c3;

    public static final int contact_info_title_row_divider = 0x7f0800c4;

    public static final int contact_info_title_text = 0x7f0800c5;

    public static final int contact_info_urls_row_divider = 0x7f0800c9;

    /**
     * contact_info_value_text (0x0cb) follows because 'u' sorts before 'v'. container resumes this
     * run at 0x0cc, since "contac" sorts before "contai".
     */
    public static final int contact_info_urls_text = 0x7f0800ca;

    public static final int container = 0x7f0800cc;

    public static final int content = 0x7f0800cd;

    public static final int contentPanel = 0x7f0800ce;

    public static final int contiguous = 0x7f0800cf;

    public static final int continuousVelocity = 0x7f0800d0;

    /**
     * copy_button (0x0d2) and copy_wifi_password_button (0x0d3) fall between coordinator and cos
     * (0x0d4). They follow coordinator because 'o' sorts before 'p', and precede cos because 'p'
     * sorts before 's'.
     */
    public static final int coordinator = 0x7f0800d1;

    public static final int cos = 0x7f0800d4;

    public static final int counterclockwise = 0x7f0800d5;

    public static final int currentState = 0x7f0800d6;

    public static final int custom = 0x7f0800d7;

    public static final int customPanel = 0x7f0800d8;

    public static final int cut = 0x7f0800d9;

    public static final int dark = 0x7f0800da;

    public static final int date_picker_actions = 0x7f0800db;

    public static final int decelerate = 0x7f0800dc;

    public static final int decelerateAndComplete = 0x7f0800dd;

    public static final int decor_content_parent = 0x7f0800de;

    public static final int default_activity_button = 0x7f0800df;

    public static final int deltaRelative = 0x7f0800e0;

    public static final int dependency_ordering = 0x7f0800e1;

    public static final int design_bottom_sheet = 0x7f0800e2;

    public static final int design_menu_item_action_area = 0x7f0800e3;

    public static final int design_menu_item_action_area_stub = 0x7f0800e4;

    public static final int design_menu_item_text = 0x7f0800e5;

    public static final int design_navigation_view = 0x7f0800e6;

    public static final int dialog_button = 0x7f0800e7;

    public static final int dimensions = 0x7f0800e8;

    public static final int direct = 0x7f0800e9;

    public static final int disableHome = 0x7f0800ea;

    public static final int disableIntraAutoTransition = 0x7f0800eb;

    public static final int disablePostScroll = 0x7f0800ec;

    public static final int disableScroll = 0x7f0800ed;

    public static final int disjoint = 0x7f0800ee;

    public static final int dragAnticlockwise = 0x7f0800ef;

    public static final int dragClockwise = 0x7f0800f0;

    public static final int dragDown = 0x7f0800f1;

    public static final int dragEnd = 0x7f0800f2;

    public static final int dragLeft = 0x7f0800f3;

    public static final int dragRight = 0x7f0800f4;

    public static final int dragStart = 0x7f0800f5;

    public static final int dragUp = 0x7f0800f6;

    public static final int dropdown_menu = 0x7f0800f7;

    public static final int easeIn = 0x7f0800f8;

    public static final int easeInOut = 0x7f0800f9;

    public static final int easeOut = 0x7f0800fa;

    public static final int east = 0x7f0800fb;

    public static final int edit_query = 0x7f0800fc;

    public static final int elastic = 0x7f0800fd;

    /**
     * email_address_group (0x0fe) and email_address_value_text (0x102) frame this row. The low
     * half moves from 0x0ff to 0x100 inside the block; that is only a hex carry and does not
     * affect ordering.
     */
    public static final int email_address_row = 0x7f0800ff;

    public static final int email_address_row_divider = 0x7f080100;

    public static final int email_address_text = 0x7f080101;

    /**
     * The email parts run address, message, subject, type, five ids each, from 0x0fe to 0x111. end
     * resumes this run at 0x112.
     */
    public static final int email_message_row = 0x7f080104;

    public static final int email_message_row_divider = 0x7f080105;

    public static final int email_message_text = 0x7f080106;

    public static final int email_subject_row = 0x7f080109;

    public static final int email_subject_row_divider = 0x7f08010a;

    public static final int email_subject_text = 0x7f08010b;

    public static final int email_type_row = 0x7f08010e;

    public static final int email_type_row_divider = 0x7f08010f;

    public static final int email_type_text = 0x7f080110;

    public static final int end = 0x7f080112;

    public static final int endToStart = 0x7f080113;

    public static final int enterAlways = 0x7f080114;

    public static final int enterAlwaysCollapsed = 0x7f080115;

    /**
     * The seven event parts fill 0x116 to 0x138 with no gap, five ids each. 7 × 5 = 35 = 0x23, and
     * 0x116 + 0x23 = 0x139, which is exitUntilCollapsed. Each part's _group and _value_text come
     * from the static-block run.
     */
    public static final int event_description_row = 0x7f080117;

    public static final int event_description_row_divider = 0x7f080118;

    public static final int event_description_text = 0x7f080119;

    public static final int event_end_time_row = 0x7f08011c;

    public static final int event_end_time_row_divider = 0x7f08011d;

    public static final int event_end_time_text = 0x7f08011e;

    public static final int event_location_row = 0x7f080121;

    public static final int event_location_row_divider = 0x7f080122;

    public static final int event_location_text = 0x7f080123;

    public static final int event_organizer_row = 0x7f080126;

    public static final int event_organizer_row_divider = 0x7f080127;

    public static final int event_organizer_text = 0x7f080128;

    public static final int event_start_time_row = 0x7f08012b;

    public static final int event_start_time_row_divider = 0x7f08012c;

    public static final int event_start_time_text = 0x7f08012d;

    public static final int event_status_row = 0x7f080130;

    public static final int event_status_row_divider = 0x7f080131;

    public static final int event_status_text = 0x7f080132;

    public static final int event_summary_row = 0x7f080135;

    public static final int event_summary_row_divider = 0x7f080136;

    public static final int event_summary_text = 0x7f080137;

    public static final int exitUntilCollapsed = 0x7f080139;

    public static final int expand_activities_button = 0x7f08013a;

    public static final int expanded_menu = 0x7f08013b;

    /**
     * expiry_date_group (0x13c) and expiry_date_value_text (0x140) frame this row, and fade
     * resumes at 0x141.
     */
    public static final int expiry_date_row = 0x7f08013d;

    public static final int expiry_date_row_divider = 0x7f08013e;

    public static final int expiry_date_text = 0x7f08013f;

    public static final int fade = 0x7f080141;

    public static final int fill = 0x7f080142;

    public static final int fillCenter = 0x7f080143;

    public static final int fillEnd = 0x7f080144;

    public static final int fillStart = 0x7f080145;

    public static final int fill_horizontal = 0x7f080146;

    public static final int fill_vertical = 0x7f080147;

    public static final int filled = 0x7f080148;

    /**
     * first_name_group (0x149) fills the value after filled (0x148), because "fil" sorts before
     * "fir". first_name_value_text takes 0x14d, just before fitCenter at 0x14e.
     */
    public static final int first_name_row = 0x7f08014a;

    public static final int first_name_row_divider = 0x7f08014b;

    public static final int first_name_text = 0x7f08014c;

    public static final int fitCenter = 0x7f08014e;

    public static final int fitEnd = 0x7f08014f;

    public static final int fitStart = 0x7f080150;

    public static final int fitToContents = 0x7f080151;

    public static final int fixed = 0x7f080152;

    public static final int flip = 0x7f080153;

    public static final int floating = 0x7f080154;

    public static final int forever = 0x7f080155;

    public static final int fragment_container_view_tag = 0x7f080156;

    public static final int frost = 0x7f080157;

    public static final int gender_row = 0x7f080159;

    public static final int gender_row_divider = 0x7f08015a;

    public static final int gender_text = 0x7f08015b;

    /**
     * The two geo parts each take five ids: lat from 0x15d to 0x161 and lng from 0x162 to 0x166,
     * because 'a' sorts before 'n'. ghost_view resumes this run at 0x167.
     */
    public static final int geo_point_lat_row = 0x7f08015e;

    public static final int geo_point_lat_row_divider = 0x7f08015f;

    public static final int geo_point_lat_text = 0x7f080160;

    public static final int geo_point_lng_row = 0x7f080163;

    public static final int geo_point_lng_row_divider = 0x7f080164;

    public static final int geo_point_lng_text = 0x7f080165;

    public static final int ghost_view = 0x7f080167;

    public static final int ghost_view_holder = 0x7f080168;

    public static final int gone = 0x7f080169;

    public static final int graph = 0x7f08016a;

    public static final int graph_wrap = 0x7f08016b;

    public static final int group_divider = 0x7f08016c;

    public static final int grouping = 0x7f08016d;

    public static final int groups = 0x7f08016e;

    public static final int guideline = 0x7f08016f;

    public static final int guideline_end_card_padding = 0x7f080170;

    public static final int guideline_end_screen_padding = 0x7f080171;

    public static final int guideline_end_scroll_padding = 0x7f080172;

    public static final int guideline_start_card_padding = 0x7f080173;

    public static final int guideline_start_screen_padding = 0x7f080174;

    public static final int guideline_start_scroll_padding = 0x7f080175;

    public static final int guideline_top = 0x7f080176;

    public static final int header_title = 0x7f080177;

    public static final int hideable = 0x7f080178;

    public static final int home = 0x7f080179;

    public static final int homeAsUp = 0x7f08017a;

    public static final int honorRequest = 0x7f08017b;

    public static final int horizontal_only = 0x7f08017c;

    public static final int icon = 0x7f08017d;

    public static final int icon_group = 0x7f08017e;

    public static final int icon_only = 0x7f08017f;

    public static final int ifRoom = 0x7f080180;

    public static final int ignore = 0x7f080181;

    public static final int ignoreRequest = 0x7f080182;

    public static final int image = 0x7f080183;

    public static final int immediateStop = 0x7f080184;

    public static final int included = 0x7f080185;

    public static final int info = 0x7f080186;

    public static final int info_section = 0x7f080187;

    public static final int invisible = 0x7f080188;

    public static final int inward = 0x7f080189;

    /**
     * This part has only a row here and a value_text (0x18b) in the static-block run, with no
     * group, divider or text name. issue_date_group therefore follows directly at 0x18c.
     */
    public static final int isbn_row = 0x7f08018a;

    public static final int issue_date_row = 0x7f08018d;

    public static final int issue_date_row_divider = 0x7f08018e;

    public static final int issue_date_text = 0x7f08018f;

    public static final int issuing_country_row = 0x7f080192;

    public static final int issuing_country_row_divider = 0x7f080193;

    public static final int issuing_country_text = 0x7f080194;

    public static final int italic = 0x7f080196;

    public static final int item1 = 0x7f080197;

    public static final int item2 = 0x7f080198;

    public static final int item3 = 0x7f080199;

    public static final int item4 = 0x7f08019a;

    public static final int item_touch_helper_previous_elevation = 0x7f08019b;

    public static final int jumpToEnd = 0x7f08019c;

    public static final int jumpToStart = 0x7f08019d;

    /**
     * laser (0x19f, static-block run) follows labeled because 'b' sorts before 's'. It precedes
     * last_name_group (0x1a0) because 'e' sorts before 't'.
     */
    public static final int labeled = 0x7f08019e;

    public static final int last_name_row = 0x7f0801a1;

    public static final int last_name_row_divider = 0x7f0801a2;

    public static final int last_name_text = 0x7f0801a3;

    public static final int layout = 0x7f0801a5;

    /**
     * layout_barcode_type takes 0x1a7 from the static-block run, because 'b' sorts before 't'.
     * left resumes this run at 0x1a8.
     */
    public static final int layout_barcode_body = 0x7f0801a6;

    public static final int left = 0x7f0801a8;

    public static final int leftToRight = 0x7f0801a9;

    public static final int legacy = 0x7f0801aa;

    public static final int license_number_row = 0x7f0801ac;

    public static final int license_number_row_divider = 0x7f0801ad;

    public static final int license_number_text = 0x7f0801ae;

    /**
     * light_button (0x1b1) follows the bare name light (0x1b0) because a prefix sorts first. line1
     * (0x1b2) comes next because 'g' sorts before 'n'.
     */
    public static final int light = 0x7f0801b0;

    public static final int line1 = 0x7f0801b2;

    /**
     * No name with suffix 2 sits between line1 (0x1b2) and this one, so the values are adjacent
     * rather than leaving a hole.
     */
    public static final int line3 = 0x7f0801b3;

    public static final int linear = 0x7f0801b4;

    public static final int listMode = 0x7f0801b5;

    public static final int list_item = 0x7f0801b6;

    public static final int locale = 0x7f0801b7;

    public static final int ltr = 0x7f0801b8;

    public static final int masked = 0x7f0801b9;

    public static final int match_constraint = 0x7f0801ba;

    public static final int match_parent = 0x7f0801bb;

    public static final int material_clock_display = 0x7f0801bc;

    public static final int material_clock_face = 0x7f0801bd;

    public static final int material_clock_hand = 0x7f0801be;

    public static final int material_clock_period_am_button = 0x7f0801bf;

    public static final int material_clock_period_pm_button = 0x7f0801c0;

    public static final int material_clock_period_toggle = 0x7f0801c1;

    public static final int material_hour_text_input = 0x7f0801c2;

    public static final int material_hour_tv = 0x7f0801c3;

    public static final int material_label = 0x7f0801c4;

    public static final int material_minute_text_input = 0x7f0801c5;

    public static final int material_minute_tv = 0x7f0801c6;

    public static final int material_textinput_timepicker = 0x7f0801c7;

    public static final int material_timepicker_cancel_button = 0x7f0801c8;

    public static final int material_timepicker_container = 0x7f0801c9;

    public static final int material_timepicker_edit_text = 0x7f0801ca;

    public static final int material_timepicker_mode_button = 0x7f0801cb;

    public static final int material_timepicker_ok_button = 0x7f0801cc;

    public static final int material_timepicker_view = 0x7f0801cd;

    public static final int material_value_index = 0x7f0801ce;

    public static final int message = 0x7f0801cf;

    public static final int middle = 0x7f0801d0;

    /**
     * middle_name_group (0x1d1) follows middle (0x1d0) because a prefix sorts first.
     * middle_name_value_text takes 0x1d5, just before mini (0x1d6).
     */
    public static final int middle_name_row = 0x7f0801d2;

    public static final int middle_name_row_divider = 0x7f0801d3;

    public static final int middle_name_text = 0x7f0801d4;

    public static final int mini = 0x7f0801d6;

    public static final int month_grid = 0x7f0801d7;

    public static final int month_navigation_bar = 0x7f0801d8;

    public static final int month_navigation_fragment_toggle = 0x7f0801d9;

    public static final int month_navigation_next = 0x7f0801da;

    public static final int month_navigation_previous = 0x7f0801db;

    public static final int month_title = 0x7f0801dc;

    public static final int motion_base = 0x7f0801dd;

    public static final int mtrl_anchor_parent = 0x7f0801de;

    public static final int mtrl_calendar_day_selector_frame = 0x7f0801df;

    public static final int mtrl_calendar_days_of_week = 0x7f0801e0;

    public static final int mtrl_calendar_frame = 0x7f0801e1;

    public static final int mtrl_calendar_main_pane = 0x7f0801e2;

    public static final int mtrl_calendar_months = 0x7f0801e3;

    public static final int mtrl_calendar_selection_frame = 0x7f0801e4;

    public static final int mtrl_calendar_text_input_frame = 0x7f0801e5;

    public static final int mtrl_calendar_year_selector_frame = 0x7f0801e6;

    public static final int mtrl_card_checked_layer_id = 0x7f0801e7;

    public static final int mtrl_child_content_container = 0x7f0801e8;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0801e9;

    public static final int mtrl_motion_snapshot_view = 0x7f0801ea;

    public static final int mtrl_picker_fullscreen = 0x7f0801eb;

    public static final int mtrl_picker_header = 0x7f0801ec;

    public static final int mtrl_picker_header_selection_text = 0x7f0801ed;

    public static final int mtrl_picker_header_title_and_selection = 0x7f0801ee;

    public static final int mtrl_picker_header_toggle = 0x7f0801ef;

    public static final int mtrl_picker_text_input_date = 0x7f0801f0;

    public static final int mtrl_picker_text_input_range_end = 0x7f0801f1;

    public static final int mtrl_picker_text_input_range_start = 0x7f0801f2;

    public static final int mtrl_picker_title_text = 0x7f0801f3;

    public static final int mtrl_view_tag_bottom_padding = 0x7f0801f4;

    public static final int multiply = 0x7f0801f5;

    public static final int nav_controller_view_tag = 0x7f0801f6;

    public static final int nav_graph_xml = 0x7f0801f7;

    public static final int nav_host_fragment = 0x7f0801f8;

    public static final int nav_host_fragment_container = 0x7f0801f9;

    public static final int navigation_bar_item_icon_view = 0x7f0801fa;

    public static final int navigation_bar_item_labels_group = 0x7f0801fb;

    public static final int navigation_bar_item_large_label_view = 0x7f0801fc;

    public static final int navigation_bar_item_small_label_view = 0x7f0801fd;

    public static final int navigation_header_container = 0x7f0801fe;

    public static final int never = 0x7f0801ff;

    public static final int neverCompleteToEnd = 0x7f080200;

    public static final int neverCompleteToStart = 0x7f080201;

    public static final int noScroll = 0x7f080202;

    public static final int noState = 0x7f080203;

    public static final int none = 0x7f080204;

    public static final int normal = 0x7f080205;

    public static final int north = 0x7f080206;

    public static final int notification_background = 0x7f080207;

    public static final int notification_main_column = 0x7f080208;

    public static final int notification_main_column_container = 0x7f080209;

    public static final int off = 0x7f08020a;

    public static final int on = 0x7f08020b;

    /**
     * open_link_button (0x20d) and open_map_button (0x20e) follow this name because 'n' sorts
     * before 'p'. outline (0x20f) comes after them because 'p' sorts before 'u'.
     */
    public static final int onInterceptTouchReturnSwipe = 0x7f08020c;

    public static final int outline = 0x7f08020f;

    public static final int outward = 0x7f080210;

    public static final int overshoot = 0x7f080211;

    public static final int packed = 0x7f080212;

    public static final int parallax = 0x7f080213;

    public static final int parent = 0x7f080214;

    public static final int parentPanel = 0x7f080215;

    public static final int parentRelative = 0x7f080216;

    public static final int parent_matrix = 0x7f080217;

    public static final int password_toggle = 0x7f080218;

    public static final int path = 0x7f080219;

    public static final int pathRelative = 0x7f08021a;

    public static final int peekHeight = 0x7f08021b;

    public static final int percent = 0x7f08021c;

    public static final int performance = 0x7f08021d;

    /**
     * The bare name precedes its suffixed forms. phone_number (0x21e) comes before
     * phone_number_group (0x21f) and phone_number_row (0x220). The phone_type block starts at
     * 0x224 because 'n' sorts before 't'.
     */
    public static final int phone_number = 0x7f08021e;

    public static final int phone_number_row = 0x7f080220;

    public static final int phone_number_row_divider = 0x7f080221;

    public static final int phone_number_text = 0x7f080222;

    public static final int phone_type_row = 0x7f080225;

    public static final int phone_type_row_divider = 0x7f080226;

    public static final int phone_type_text = 0x7f080227;

    public static final int pin = 0x7f080229;

    public static final int position = 0x7f08022a;

    /**
     * preview_view (0x22c) and product_number_value_text (0x22e) come from the static-block run
     * and interleave with product_number_row (0x22d). progress_circular resumes at 0x22f.
     */
    public static final int postLayout = 0x7f08022b;

    public static final int product_number_row = 0x7f08022d;

    public static final int progress_circular = 0x7f08022f;

    public static final int progress_horizontal = 0x7f080230;

    public static final int radio = 0x7f080231;

    public static final int ratio = 0x7f080232;

    public static final int rectangles = 0x7f080233;

    public static final int reverseSawtooth = 0x7f080234;

    public static final int right = 0x7f080235;

    public static final int rightToLeft = 0x7f080236;

    public static final int right_icon = 0x7f080237;

    public static final int right_side = 0x7f080238;

    public static final int rounded = 0x7f080239;

    public static final int row_index_key = 0x7f08023a;

    public static final int rtl = 0x7f08023b;

    public static final int save_non_transition_alpha = 0x7f08023c;

    public static final int save_overlay_view = 0x7f08023d;

    public static final int sawtooth = 0x7f08023e;

    /**
     * Values 0x240 to 0x247 go to the scan names. Two of them are written at the top of the file,
     * three are assigned in static blocks, and three are here.
     */
    public static final int scale = 0x7f08023f;

    /**
     * scan_from_camera_card (0x242) and scan_from_image_card (0x243) precede this name because 'f'
     * sorts before 'i'. Within the scan_from_ names, 'c' sorts before 'i'.
     */
    public static final int scan_image_icon = 0x7f080244;

    public static final int scan_image_label_text = 0x7f080245;

    /**
     * scan_result_container (0x246, static-block run) precedes this name because 'r' sorts before
     * 'u'.
     */
    public static final int scan_using_camera_label_text = 0x7f080247;

    public static final int screen = 0x7f080248;

    public static final int scroll = 0x7f080249;

    public static final int scrollIndicatorDown = 0x7f08024a;

    public static final int scrollIndicatorUp = 0x7f08024b;

    public static final int scrollView = 0x7f08024c;

    public static final int scrollable = 0x7f08024d;

    public static final int search_badge = 0x7f08024e;

    public static final int search_bar = 0x7f08024f;

    public static final int search_button = 0x7f080250;

    public static final int search_close_btn = 0x7f080251;

    public static final int search_edit_frame = 0x7f080252;

    public static final int search_go_btn = 0x7f080253;

    public static final int search_mag_icon = 0x7f080254;

    public static final int search_plate = 0x7f080255;

    public static final int search_src_text = 0x7f080256;

    public static final int search_voice_btn = 0x7f080257;

    public static final int select_dialog_listview = 0x7f080258;

    public static final int selected = 0x7f080259;

    public static final int selection_type = 0x7f08025a;

    /**
     * 'F' (0x46) sorts before '_', so settingsFragment precedes settings_button (0x25c) and
     * settings_scroll (0x25d). share_button (0x25e) then precedes sharedValueSet (0x25f) because
     * '_' sorts before 'd'.
     */
    public static final int settingsFragment = 0x7f08025b;

    public static final int settings_scroll = 0x7f08025d;

    public static final int sharedValueSet = 0x7f08025f;

    public static final int sharedValueUnset = 0x7f080260;

    public static final int shortcut = 0x7f080261;

    public static final int showCustom = 0x7f080262;

    public static final int showHome = 0x7f080263;

    public static final int showTitle = 0x7f080264;

    public static final int sin = 0x7f080265;

    public static final int skipCollapsed = 0x7f080266;

    public static final int skipped = 0x7f080267;

    public static final int slide = 0x7f080268;

    /**
     * sms_message takes 0x269 to 0x26d and sms_phone_number takes 0x26e to 0x272, because 'm'
     * sorts before 'p'. snackbar_action resumes this run at 0x273.
     */
    public static final int sms_message_row = 0x7f08026a;

    public static final int sms_message_row_divider = 0x7f08026b;

    public static final int sms_message_text = 0x7f08026c;

    public static final int sms_phone_number_row = 0x7f08026f;

    public static final int sms_phone_number_row_divider = 0x7f080270;

    public static final int sms_phone_number_text = 0x7f080271;

    public static final int snackbar_action = 0x7f080273;

    public static final int snackbar_text = 0x7f080274;

    public static final int snap = 0x7f080275;

    public static final int snapMargins = 0x7f080276;

    public static final int south = 0x7f080277;

    public static final int spacer = 0x7f080278;

    public static final int special_effects_controller_view_tag = 0x7f080279;

    public static final int spline = 0x7f08027a;

    public static final int split_action_bar = 0x7f08027b;

    public static final int spread = 0x7f08027c;

    public static final int spread_inside = 0x7f08027d;

    public static final int spring = 0x7f08027e;

    public static final int square = 0x7f08027f;

    public static final int src_atop = 0x7f080280;

    public static final int src_in = 0x7f080281;

    public static final int src_over = 0x7f080282;

    public static final int standard = 0x7f080283;

    public static final int start = 0x7f080284;

    /**
     * The camel-case start names take 0x285 to 0x288 because upper-case letters sort before '_'.
     * start_container (0x289) follows them, and staticLayout (0x28a) comes next because 'r' sorts
     * before 't'.
     */
    public static final int startFragment = 0x7f080285;

    public static final int startHorizontal = 0x7f080286;

    public static final int startToEnd = 0x7f080287;

    public static final int startVertical = 0x7f080288;

    public static final int staticLayout = 0x7f08028a;

    public static final int staticPostLayout = 0x7f08028b;

    public static final int stop = 0x7f08028c;

    public static final int stretch = 0x7f08028d;

    public static final int submenuarrow = 0x7f08028e;

    public static final int submit_area = 0x7f08028f;

    public static final int supportScrollUp = 0x7f080290;

    public static final int tabMode = 0x7f080291;

    public static final int tag_accessibility_actions = 0x7f080292;

    public static final int tag_accessibility_clickable_spans = 0x7f080293;

    public static final int tag_accessibility_heading = 0x7f080294;

    public static final int tag_accessibility_pane_title = 0x7f080295;

    public static final int tag_on_apply_window_listener = 0x7f080296;

    public static final int tag_on_receive_content_listener = 0x7f080297;

    public static final int tag_on_receive_content_mime_types = 0x7f080298;

    public static final int tag_screen_reader_focusable = 0x7f080299;

    public static final int tag_state_description = 0x7f08029a;

    public static final int tag_transition_group = 0x7f08029b;

    public static final int tag_unhandled_key_event_manager = 0x7f08029c;

    public static final int tag_unhandled_key_listeners = 0x7f08029d;

    public static final int tag_window_insets_animation_callback = 0x7f08029e;

    public static final int test_checkbox_android_button_tint = 0x7f08029f;

    public static final int test_checkbox_app_button_tint = 0x7f0802a0;

    public static final int test_radiobutton_android_button_tint = 0x7f0802a1;

    public static final int test_radiobutton_app_button_tint = 0x7f0802a2;

    public static final int text = 0x7f0802a3;

    public static final int text2 = 0x7f0802a4;

    public static final int textEnd = 0x7f0802a5;

    public static final int textSpacerNoButtons = 0x7f0802a6;

    public static final int textSpacerNoTitle = 0x7f0802a7;

    public static final int textStart = 0x7f0802a8;

    public static final int textTop = 0x7f0802a9;

    public static final int text_input_end_icon = 0x7f0802aa;

    public static final int text_input_error_icon = 0x7f0802ab;

    public static final int text_input_start_icon = 0x7f0802ac;

    /**
     * text_value_text (0x2ae) follows this name, and textinput_counter (0x2af) comes after both
     * because '_' sorts before 'i'.
     */
    public static final int text_row = 0x7f0802ad;

    public static final int textinput_counter = 0x7f0802af;

    public static final int textinput_error = 0x7f0802b0;

    public static final int textinput_helper_text = 0x7f0802b1;

    public static final int textinput_placeholder = 0x7f0802b2;

    public static final int textinput_prefix_text = 0x7f0802b3;

    public static final int textinput_suffix_text = 0x7f0802b4;

    public static final int time = 0x7f0802b5;

    public static final int title = 0x7f0802b6;

    public static final int titleDividerNoCustom = 0x7f0802b7;

    public static final int title_template = 0x7f0802b8;

    /**
     * The to_ names take 0x2b9 to 0x2bc, ahead of toggle (0x2bd), because '_' sorts before 'g'.
     * This value differs from _to_scanQRFragment (0x00e) by 0x2ab.
     */
    public static final int to_scanQRFragment = 0x7f0802b9;

    public static final int to_scanResultFragment = 0x7f0802ba;

    public static final int to_settings = 0x7f0802bb;

    public static final int to_startFragment = 0x7f0802bc;

    public static final int toggle = 0x7f0802bd;

    public static final int top = 0x7f0802be;

    public static final int topPanel = 0x7f0802bf;

    public static final int touch_outside = 0x7f0802c0;

    public static final int transitionToEnd = 0x7f0802c1;

    public static final int transitionToStart = 0x7f0802c2;

    public static final int transition_current_scene = 0x7f0802c3;

    public static final int transition_layout_save = 0x7f0802c4;

    public static final int transition_position = 0x7f0802c5;

    public static final int transition_scene_layoutid_cache = 0x7f0802c6;

    public static final int transition_transform = 0x7f0802c7;

    public static final int triangle = 0x7f0802c8;

    public static final int unchecked = 0x7f0802c9;

    public static final int uniform = 0x7f0802ca;

    public static final int unlabeled = 0x7f0802cb;

    public static final int up = 0x7f0802cc;

    /**
     * url_title takes 0x2cd to 0x2d1 and url_url takes 0x2d2 to 0x2d6, because 't' sorts before
     * 'u'. useLogo resumes at 0x2d7 because 'r' sorts before 's'.
     */
    public static final int url_title_row = 0x7f0802ce;

    public static final int url_title_row_divider = 0x7f0802cf;

    public static final int url_title_text = 0x7f0802d0;

    public static final int url_url_row = 0x7f0802d3;

    public static final int url_url_row_divider = 0x7f0802d4;

    public static final int url_url_text = 0x7f0802d5;

    public static final int useLogo = 0x7f0802d7;

    public static final int vertical_only = 0x7f0802d8;

    public static final int view_offset_helper = 0x7f0802d9;

    public static final int view_transition = 0x7f0802da;

    public static final int view_tree_lifecycle_owner = 0x7f0802db;

    public static final int view_tree_saved_state_registry_owner = 0x7f0802dc;

    public static final int view_tree_view_model_store_owner = 0x7f0802dd;

    public static final int visible = 0x7f0802de;

    public static final int visible_removing_fragment_view_tag = 0x7f0802df;

    public static final int west = 0x7f0802e0;

    public static final int wide = 0x7f0802e1;

    /**
     * The three wifi parts each take five ids: encryption_type 0x2e2–0x2e6, password 0x2e7–0x2eb
     * and ssid 0x2ec–0x2f0, ordered because 'e' < 'p' < 's'.
     */
    public static final int wifi_encryption_type_row = 0x7f0802e3;

    public static final int wifi_encryption_type_row_divider = 0x7f0802e4;

    public static final int wifi_encryption_type_text = 0x7f0802e5;

    public static final int wifi_password_row = 0x7f0802e8;

    public static final int wifi_password_row_divider = 0x7f0802e9;

    public static final int wifi_password_text = 0x7f0802ea;

    public static final int wifi_ssid_row = 0x7f0802ed;

    public static final int wifi_ssid_row_divider = 0x7f0802ee;

    public static final int wifi_ssid_text = 0x7f0802ef;

    public static final int withText = 0x7f0802f1;

    public static final int withinBounds = 0x7f0802f2;

    public static final int wrap = 0x7f0802f3;

    public static final int wrap_content = 0x7f0802f4;

    public static final int wrap_content_constrained = 0x7f0802f5;

    public static final int x_left = 0x7f0802f6;

    public static final int x_right = 0x7f0802f7;

    /**
     * Highest value in the sorted run. The last run begins at 0x2f9, one above it.
     */
    public static final int zero_corner_chip = 0x7f0802f8;

    /**
     * First of the blank finals, declared without an initializer and assigned once in the static
     * block that follows. Because the initializer is not on the declaration, the field is not a
     * constant variable. javac does not copy 0x047 into readers, and the field cannot be used as a
     * switch case label.
     */
    public static final int ad_view_container;

    static {
        // Java requires each blank static final to be definitely assigned exactly once during
        // class initialization. Dropping this line, or assigning the field a second time, is a
        // compile error. The block runs once, in textual order with the other static blocks, when
        // the class is first initialized.
        ad_view_container = 0x7f080047;
    }

    public static final int address_city_group;

    static {
        address_city_group = 0x7f080049;
    }

    public static final int address_city_value_text;

    static {
        address_city_value_text = 0x7f08004d;
    }

    public static final int address_state_group;

    static {
        address_state_group = 0x7f08004e;
    }

    public static final int address_state_value_text;

    static {
        address_state_value_text = 0x7f080052;
    }

    public static final int address_street_group;

    static {
        address_street_group = 0x7f080053;
    }

    public static final int address_street_value_text;

    static {
        address_street_value_text = 0x7f080057;
    }

    public static final int address_zip_group;

    static {
        address_zip_group = 0x7f080058;
    }

    public static final int address_zip_value_text;

    static {
        address_zip_value_text = 0x7f08005c;
    }

    public static final int ads_settings_button;

    static {
        ads_settings_button = 0x7f08005f;
    }

    /**
     * Unlike reading a first-run constant, reading this field initializes ViewIds if that has not
     * happened yet, because only constant variables are resolved at compile time. Changing its
     * value reaches readers without recompiling them.
     */
    public static final int back_button;

    static {
        back_button = 0x7f080073;
    }

    /**
     * 'i' sorts before 't', so _image gets 0x074 and _text gets 0x075. Both follow back_button
     * (0x073) because 'c' sorts before 'r' at the third letter.
     */
    public static final int barcode_type_image;

    static {
        barcode_type_image = 0x7f080074;
    }

    public static final int barcode_type_text;

    static {
        barcode_type_text = 0x7f080075;
    }

    public static final int birth_date_group;

    static {
        birth_date_group = 0x7f08007b;
    }

    public static final int birth_date_value_text;

    static {
        birth_date_value_text = 0x7f08007f;
    }

    public static final int call_phone_number_button;

    static {
        call_phone_number_button = 0x7f08008e;
    }

    public static final int choose_theme_button;

    static {
        choose_theme_button = 0x7f08009f;
    }

    public static final int contact_info_addresses_group;

    static {
        contact_info_addresses_group = 0x7f0800ac;
    }

    /**
     * 'l' sorts before 'r', so _list (0x0ad) lands between _group (0x0ac) and the first-run
     * _row_divider (0x0ae).
     */
    public static final int contact_info_addresses_list;

    static {
        contact_info_addresses_list = 0x7f0800ad;
    }

    public static final int contact_info_emails_group;

    static {
        contact_info_emails_group = 0x7f0800b0;
    }

    public static final int contact_info_emails_list;

    static {
        contact_info_emails_list = 0x7f0800b1;
    }

    public static final int contact_info_name_group;

    static {
        contact_info_name_group = 0x7f0800b4;
    }

    public static final int contact_info_name_value_text;

    static {
        contact_info_name_value_text = 0x7f0800b8;
    }

    public static final int contact_info_organization_group;

    static {
        contact_info_organization_group = 0x7f0800b9;
    }

    public static final int contact_info_organization_value_text;

    static {
        contact_info_organization_value_text = 0x7f0800bd;
    }

    public static final int contact_info_phones_group;

    static {
        contact_info_phones_group = 0x7f0800be;
    }

    public static final int contact_info_phones_list;

    static {
        contact_info_phones_list = 0x7f0800bf;
    }

    public static final int contact_info_title_group;

    static {
        contact_info_title_group = 0x7f0800c2;
    }

    public static final int contact_info_title_value_text;

    static {
        contact_info_title_value_text = 0x7f0800c6;
    }

    public static final int contact_info_urls_group;

    static {
        contact_info_urls_group = 0x7f0800c7;
    }

    public static final int contact_info_urls_list;

    static {
        contact_info_urls_list = 0x7f0800c8;
    }

    public static final int contact_info_value_text;

    static {
        contact_info_value_text = 0x7f0800cb;
    }

    public static final int copy_button;

    static {
        copy_button = 0x7f0800d2;
    }

    public static final int copy_wifi_password_button;

    static {
        copy_wifi_password_button = 0x7f0800d3;
    }

    public static final int email_address_group;

    static {
        email_address_group = 0x7f0800fe;
    }

    public static final int email_address_value_text;

    static {
        email_address_value_text = 0x7f080102;
    }

    public static final int email_message_group;

    static {
        email_message_group = 0x7f080103;
    }

    public static final int email_message_value_text;

    static {
        email_message_value_text = 0x7f080107;
    }

    public static final int email_subject_group;

    static {
        email_subject_group = 0x7f080108;
    }

    public static final int email_subject_value_text;

    static {
        email_subject_value_text = 0x7f08010c;
    }

    public static final int email_type_group;

    static {
        email_type_group = 0x7f08010d;
    }

    public static final int email_type_value_text;

    static {
        email_type_value_text = 0x7f080111;
    }

    /**
     * Every event _group here sits one below its first-run _row. For example,
     * event_description_group is 0x116 and event_description_row is 0x117.
     */
    public static final int event_description_group;

    static {
        event_description_group = 0x7f080116;
    }

    public static final int event_description_value_text;

    static {
        event_description_value_text = 0x7f08011a;
    }

    public static final int event_end_time_group;

    static {
        event_end_time_group = 0x7f08011b;
    }

    public static final int event_end_time_value_text;

    static {
        event_end_time_value_text = 0x7f08011f;
    }

    public static final int event_location_group;

    static {
        event_location_group = 0x7f080120;
    }

    public static final int event_location_value_text;

    static {
        event_location_value_text = 0x7f080124;
    }

    public static final int event_organizer_group;

    static {
        event_organizer_group = 0x7f080125;
    }

    public static final int event_organizer_value_text;

    static {
        event_organizer_value_text = 0x7f080129;
    }

    public static final int event_start_time_group;

    static {
        event_start_time_group = 0x7f08012a;
    }

    public static final int event_start_time_value_text;

    static {
        event_start_time_value_text = 0x7f08012e;
    }

    public static final int event_status_group;

    static {
        event_status_group = 0x7f08012f;
    }

    public static final int event_status_value_text;

    static {
        event_status_value_text = 0x7f080133;
    }

    public static final int event_summary_group;

    static {
        event_summary_group = 0x7f080134;
    }

    public static final int event_summary_value_text;

    static {
        event_summary_value_text = 0x7f080138;
    }

    public static final int expiry_date_group;

    static {
        expiry_date_group = 0x7f08013c;
    }

    public static final int expiry_date_value_text;

    static {
        expiry_date_value_text = 0x7f080140;
    }

    public static final int first_name_group;

    static {
        first_name_group = 0x7f080149;
    }

    public static final int first_name_value_text;

    static {
        first_name_value_text = 0x7f08014d;
    }

    public static final int gender_group;

    static {
        gender_group = 0x7f080158;
    }

    public static final int gender_value_text;

    static {
        gender_value_text = 0x7f08015c;
    }

    public static final int geo_point_lat_group;

    static {
        geo_point_lat_group = 0x7f08015d;
    }

    public static final int geo_point_lat_value_text;

    static {
        geo_point_lat_value_text = 0x7f080161;
    }

    public static final int geo_point_lng_group;

    static {
        geo_point_lng_group = 0x7f080162;
    }

    public static final int geo_point_lng_value_text;

    static {
        geo_point_lng_value_text = 0x7f080166;
    }

    /**
     * This has no companion _group, so its value, 0x18b, follows isbn_row (0x18a) directly.
     */
    public static final int isbn_value_text;

    static {
        isbn_value_text = 0x7f08018b;
    }

    public static final int issue_date_group;

    static {
        issue_date_group = 0x7f08018c;
    }

    public static final int issue_date_value_text;

    static {
        issue_date_value_text = 0x7f080190;
    }

    public static final int issuing_country_group;

    static {
        issuing_country_group = 0x7f080191;
    }

    public static final int issuing_country_value_text;

    static {
        issuing_country_value_text = 0x7f080195;
    }

    public static final int laser;

    static {
        laser = 0x7f08019f;
    }

    public static final int last_name_group;

    static {
        last_name_group = 0x7f0801a0;
    }

    public static final int last_name_value_text;

    static {
        last_name_value_text = 0x7f0801a4;
    }

    public static final int layout_barcode_type;

    static {
        layout_barcode_type = 0x7f0801a7;
    }

    public static final int license_number_group;

    static {
        license_number_group = 0x7f0801ab;
    }

    public static final int license_number_value_text;

    static {
        license_number_value_text = 0x7f0801af;
    }

    public static final int light_button;

    static {
        light_button = 0x7f0801b1;
    }

    public static final int middle_name_group;

    static {
        middle_name_group = 0x7f0801d1;
    }

    public static final int middle_name_value_text;

    static {
        middle_name_value_text = 0x7f0801d5;
    }

    public static final int open_link_button;

    static {
        open_link_button = 0x7f08020d;
    }

    public static final int open_map_button;

    static {
        open_map_button = 0x7f08020e;
    }

    public static final int phone_number_group;

    static {
        phone_number_group = 0x7f08021f;
    }

    public static final int phone_number_value_text;

    static {
        phone_number_value_text = 0x7f080223;
    }

    public static final int phone_type_group;

    static {
        phone_type_group = 0x7f080224;
    }

    public static final int phone_type_value_text;

    static {
        phone_type_value_text = 0x7f080228;
    }

    /**
     * Sits at 0x22c in the sorted space, while the bare name preview in the last run holds 0x2fb.
     * The two names differ only by the _view suffix, but their values are unrelated.
     */
    public static final int preview_view;

    static {
        preview_view = 0x7f08022c;
    }

    public static final int product_number_value_text;

    static {
        product_number_value_text = 0x7f08022e;
    }

    public static final int scan_from_camera_card;

    static {
        scan_from_camera_card = 0x7f080242;
    }

    public static final int scan_from_image_card;

    static {
        scan_from_image_card = 0x7f080243;
    }

    public static final int scan_result_container;

    static {
        scan_result_container = 0x7f080246;
    }

    public static final int settings_button;

    static {
        settings_button = 0x7f08025c;
    }

    public static final int share_button;

    static {
        share_button = 0x7f08025e;
    }

    public static final int sms_message_group;

    static {
        sms_message_group = 0x7f080269;
    }

    public static final int sms_message_value_text;

    static {
        sms_message_value_text = 0x7f08026d;
    }

    public static final int sms_phone_number_group;

    static {
        sms_phone_number_group = 0x7f08026e;
    }

    public static final int sms_phone_number_value_text;

    static {
        sms_phone_number_value_text = 0x7f080272;
    }

    /**
     * The camel-case start names before it, 0x285 to 0x288, are first-run constants. This field
     * sits one above them at 0x289 but is not a constant, so it cannot join them as a case label.
     */
    public static final int start_container;

    static {
        start_container = 0x7f080289;
    }

    public static final int text_value_text;

    static {
        text_value_text = 0x7f0802ae;
    }

    public static final int url_title_group;

    static {
        url_title_group = 0x7f0802cd;
    }

    public static final int url_title_value_text;

    static {
        url_title_value_text = 0x7f0802d1;
    }

    public static final int url_url_group;

    static {
        url_url_group = 0x7f0802d2;
    }

    public static final int url_url_value_text;

    static {
        url_url_value_text = 0x7f0802d6;
    }

    /**
     * withText resumes the first run at 0x2f1, one above wifi_ssid_value_text (0x2f0).
     */
    public static final int wifi_encryption_type_group;

    static {
        wifi_encryption_type_group = 0x7f0802e2;
    }

    public static final int wifi_encryption_type_value_text;

    static {
        wifi_encryption_type_value_text = 0x7f0802e6;
    }

    public static final int wifi_password_group;

    static {
        wifi_password_group = 0x7f0802e7;
    }

    public static final int wifi_password_value_text;

    static {
        wifi_password_value_text = 0x7f0802eb;
    }

    public static final int wifi_ssid_group;

    static {
        wifi_ssid_group = 0x7f0802ec;
    }

    /**
     * The block assigning this is the last static initializer in the class. The constant fields
     * below it are initialized before any static block runs, so their values are already set while
     * these blocks execute.
     */
    public static final int wifi_ssid_value_text;

    static {
        wifi_ssid_value_text = 0x7f0802f0;
    }

    /**
     * The classic screens' ids. The 0x000-0x2f8 run is full, so they follow it, in name order.
     */
    public static final int mainAdView = 0x7f0802f9;

    /**
     * The last run keeps code-point order among its own names. mainAdView (0x2f9) precedes
     * mainMenu (0x2fa) because 'A' (0x41) sorts before 'M' (0x4d).
     */
    public static final int mainMenu = 0x7f0802fa;

    /**
     * In one merged order this name would come before preview_view (0x22c), yet its value is
     * higher. Renumbering both runs into one order would change ids that classes compiled against
     * these constants still hold inline.
     */
    public static final int preview = 0x7f0802fb;

    /**
     * Differs from scanQRFragment (0x240) only in the case of one letter. Java names are
     * case-sensitive, so these are separate fields with unrelated values.
     */
    public static final int scanQrAdView = 0x7f0802fc;

    /**
     * 'A' sorts before 'F', which gives scanQrAdView 0x2fc and this name 0x2fd.
     */
    public static final int scanQrFromPhotoFrame = 0x7f0802fd;

    public static final int settingsAdView = 0x7f0802fe;

    public static final int settingsFrame = 0x7f0802ff;

    /**
     * Highest value in the class. 0x301 is the first value above every id declared here.
     */
    public static final int settingsItemsList = 0x7f080300;
}
