/*
 * Defines 542 named int ids as static final fields of one class, with no methods and no state that
 * changes after class initialization. 518 fields get their value in their declaration. The other
 * 24 are declared blank and are set once by the static block at the end of the class. Taken
 * together, the values form one contiguous run that rises by one per declaration, from 2131230720
 * on the first field to 2131231261 on the last. Every field therefore holds a distinct number.
 * Because of that run, an id's position can be worked out from its neighbours.
 */
package app.alarm;

/**
 * The class is final and has only static fields, so callers read ids as ViewIds.NAME and never
 * need an instance. A field's value is its whole meaning here; nothing in this class maps a number
 * back to a name.
 */
public final class ViewIds {
    /**
     * This is the base of the run. Fields declared with an initializer are constant variables, so
     * javac copies their literal value into every class that reads them. If a number here changes,
     * classes compiled against the old number keep using it until they are recompiled too.
     */
    public static final int ALT = 2131230720;
    public static final int BOTTOM_END = 2131230721;
    public static final int BOTTOM_START = 2131230722;
    public static final int CTRL = 2131230723;
    public static final int FUNCTION = 2131230724;
    public static final int META = 2131230725;
    /**
     * Names sort by character code, not by case-insensitive order. That puts the uppercase and
     * mixed-case names first. MultiWave follows META because the second letters compare as 'E'
     * (69) before 'u' (117), and it precedes NO_DEBUG because 'M' comes before 'N'.
     */
    public static final int MultiWave = 2131230726;
    public static final int NO_DEBUG = 2131230727;
    public static final int PairWave = 2131230728;
    public static final int SHIFT = 2131230729;
    public static final int SHOW_ALL = 2131230730;
    public static final int SHOW_PATH = 2131230731;
    public static final int SHOW_PROGRESS = 2131230732;
    public static final int SYM = 2131230733;
    public static final int TOP_END = 2131230734;
    public static final int TOP_START = 2131230735;
    /**
     * The lowercase names start here at 2131230736, which is the base plus 16. The 16 uppercase
     * and mixed-case fields above take the base up to base plus 15.
     */
    public static final int accelerate = 2131230736;
    public static final int accessibility_action_clickable_span = 2131230737;
    /**
     * The numeric suffixes sort as text, so arithmetic on these ids does not follow the suffix
     * number. For example, _1 is 2131230739 and the next value, 2131230740, belongs to _10, not
     * _2. The field _2 comes only after _10 through _19, at 2131230750.
     */
    public static final int accessibility_custom_action_0 = 2131230738;
    public static final int accessibility_custom_action_1 = 2131230739;
    public static final int accessibility_custom_action_10 = 2131230740;
    public static final int accessibility_custom_action_11 = 2131230741;
    public static final int accessibility_custom_action_12 = 2131230742;
    public static final int accessibility_custom_action_13 = 2131230743;
    public static final int accessibility_custom_action_14 = 2131230744;
    public static final int accessibility_custom_action_15 = 2131230745;
    public static final int accessibility_custom_action_16 = 2131230746;
    public static final int accessibility_custom_action_17 = 2131230747;
    public static final int accessibility_custom_action_18 = 2131230748;
    public static final int accessibility_custom_action_19 = 2131230749;
    public static final int accessibility_custom_action_2 = 2131230750;
    public static final int accessibility_custom_action_20 = 2131230751;
    public static final int accessibility_custom_action_21 = 2131230752;
    public static final int accessibility_custom_action_22 = 2131230753;
    public static final int accessibility_custom_action_23 = 2131230754;
    public static final int accessibility_custom_action_24 = 2131230755;
    public static final int accessibility_custom_action_25 = 2131230756;
    public static final int accessibility_custom_action_26 = 2131230757;
    public static final int accessibility_custom_action_27 = 2131230758;
    public static final int accessibility_custom_action_28 = 2131230759;
    public static final int accessibility_custom_action_29 = 2131230760;
    public static final int accessibility_custom_action_3 = 2131230761;
    public static final int accessibility_custom_action_30 = 2131230762;
    public static final int accessibility_custom_action_31 = 2131230763;
    public static final int accessibility_custom_action_4 = 2131230764;
    public static final int accessibility_custom_action_5 = 2131230765;
    public static final int accessibility_custom_action_6 = 2131230766;
    public static final int accessibility_custom_action_7 = 2131230767;
    public static final int accessibility_custom_action_8 = 2131230768;
    public static final int accessibility_custom_action_9 = 2131230769;
    /**
     * action0 sorts before action_bar because '0' (48) has a lower character code than '_' (95).
     * That is why it takes 2131230770, ahead of every action_ name.
     */
    public static final int action0 = 2131230770;
    public static final int action_bar = 2131230771;
    public static final int action_bar_activity_content = 2131230772;
    public static final int action_bar_container = 2131230773;
    public static final int action_bar_root = 2131230774;
    public static final int action_bar_spinner = 2131230775;
    public static final int action_bar_subtitle = 2131230776;
    public static final int action_bar_title = 2131230777;
    public static final int action_container = 2131230778;
    public static final int action_context_bar = 2131230779;
    public static final int action_divider = 2131230780;
    public static final int action_image = 2131230781;
    public static final int action_menu_divider = 2131230782;
    public static final int action_menu_presenter = 2131230783;
    public static final int action_mode_bar = 2131230784;
    public static final int action_mode_bar_stub = 2131230785;
    public static final int action_mode_close_button = 2131230786;
    public static final int action_text = 2131230787;
    public static final int actions = 2131230788;
    public static final int activity_chooser_view_content = 2131230789;
    /**
     * This field is blank here and gets 2131230790 in the static block. That value falls exactly
     * between activity_chooser_view_content at 2131230789 and add at 2131230791, so the run has no
     * hole where a blank field sits.
     */
    public static final int adView;
    public static final int add = 2131230791;
    public static final int adjust_height = 2131230792;
    public static final int adjust_width = 2131230793;
    public static final int alertTitle = 2131230794;
    public static final int aligned = 2131230795;
    public static final int all = 2131230796;
    public static final int always = 2131230797;
    public static final int animateToEnd = 2131230798;
    public static final int animateToStart = 2131230799;
    public static final int asConfigured = 2131230800;
    public static final int async = 2131230801;
    public static final int audioRecordView = 2131230802;
    public static final int auto = 2131230803;
    public static final int autoComplete = 2131230804;
    public static final int autoCompleteToEnd = 2131230805;
    public static final int autoCompleteToStart = 2131230806;
    public static final int barrier = 2131230807;
    public static final int baseline = 2131230808;
    public static final int beginOnFirstDraw = 2131230809;
    public static final int beginning = 2131230810;
    public static final int bidirectional = 2131230811;
    public static final int blocking = 2131230812;
    public static final int bottom = 2131230813;
    public static final int bounce = 2131230814;
    public static final int box_play = 2131230815;
    public static final int browser_actions_header_text = 2131230816;
    public static final int browser_actions_menu_item_icon = 2131230817;
    public static final int browser_actions_menu_item_text = 2131230818;
    public static final int browser_actions_menu_items = 2131230819;
    public static final int browser_actions_menu_view = 2131230820;
    /**
     * btn_add and btn_back are blank and are set to 2131230821 and 2131230822 in the static block.
     * btn_cancel then continues the run at 2131230823.
     */
    public static final int btn_add;
    public static final int btn_back;
    public static final int btn_cancel = 2131230823;
    public static final int btn_delete = 2131230824;
    public static final int btn_doze_off = 2131230825;
    public static final int btn_finish = 2131230826;
    /**
     * btn_forward, btn_play and btn_pro are blank. The static block sets them to 2131230827,
     * 2131230828 and 2131230829, which fills the slots between btn_finish at 2131230826 and
     * btn_rec at 2131230830.
     */
    public static final int btn_forward;
    public static final int btn_play;
    public static final int btn_pro;
    public static final int btn_rec = 2131230830;
    public static final int btn_record_permission = 2131230831;
    /**
     * The seven weekday fields follow name order: fri, mon, sat, sun, thu, tue, wed. Their ids
     * therefore do not follow weekday order. For example, btn_repeat_mon plus one is 2131230834,
     * which is btn_repeat_sat, not tue. Code that picks one of these ids from a day number has to
     * name each field rather than add an offset to one of them.
     */
    public static final int btn_repeat_fri = 2131230832;
    public static final int btn_repeat_mon = 2131230833;
    public static final int btn_repeat_sat = 2131230834;
    public static final int btn_repeat_sun = 2131230835;
    public static final int btn_repeat_thu = 2131230836;
    public static final int btn_repeat_tue = 2131230837;
    public static final int btn_repeat_wed = 2131230838;
    /**
     * btn_rewind and btn_settings are blank and are set to 2131230839 and 2131230840. btn_share at
     * 2131230841 sits between them and btn_sort. btn_sort is blank too and is set to 2131230842.
     */
    public static final int btn_rewind;
    public static final int btn_settings;
    public static final int btn_share = 2131230841;
    public static final int btn_sort;
    public static final int btn_storage_permission = 2131230843;
    public static final int buttonPanel = 2131230844;
    public static final int cancel_action = 2131230845;
    public static final int cancel_button = 2131230846;
    public static final int center = 2131230847;
    public static final int center_horizontal = 2131230848;
    public static final int center_vertical = 2131230849;
    public static final int chain = 2131230850;
    public static final int chains = 2131230851;
    public static final int changelog_content = 2131230852;
    public static final int check_duration = 2131230853;
    public static final int check_repeat = 2131230854;
    public static final int check_shape = 2131230855;
    public static final int checkbox = 2131230856;
    public static final int checked = 2131230857;
    public static final int chip = 2131230858;
    /**
     * chip1, chip2 and chip3 are consecutive, so chip1 plus one equals chip2. The plain chip field
     * at 2131230858 sorts ahead of all three because the name is shorter, and chip_group follows
     * them because '_' has a higher character code than the digits.
     */
    public static final int chip1 = 2131230859;
    public static final int chip2 = 2131230860;
    public static final int chip3 = 2131230861;
    public static final int chip_group = 2131230862;
    public static final int chip_short_duration = 2131230863;
    public static final int chip_short_label = 2131230864;
    public static final int chip_short_repeat = 2131230865;
    public static final int chronometer = 2131230866;
    public static final int circle_center = 2131230867;
    public static final int circular = 2131230868;
    public static final int clear_text = 2131230869;
    public static final int clip_horizontal = 2131230870;
    public static final int clip_vertical = 2131230871;
    public static final int collapseActionView = 2131230872;
    public static final int color = 2131230873;
    public static final int confirm_button = 2131230874;
    public static final int container = 2131230875;
    public static final int content = 2131230876;
    public static final int contentPanel = 2131230877;
    public static final int coordinator = 2131230878;
    public static final int cos = 2131230879;
    public static final int custom = 2131230880;
    public static final int customPanel = 2131230881;
    public static final int cut = 2131230882;
    public static final int dark = 2131230883;
    public static final int date_picker_actions = 2131230884;
    public static final int days_graph = 2131230885;
    public static final int decelerate = 2131230886;
    public static final int decelerateAndComplete = 2131230887;
    public static final int decor_content_parent = 2131230888;
    public static final int default_activity_button = 2131230889;
    public static final int deltaRelative = 2131230890;
    public static final int design_bottom_sheet = 2131230891;
    public static final int design_menu_item_action_area = 2131230892;
    public static final int design_menu_item_action_area_stub = 2131230893;
    public static final int design_menu_item_text = 2131230894;
    public static final int design_navigation_view = 2131230895;
    public static final int dialog_button = 2131230896;
    public static final int dimensions = 2131230897;
    public static final int direct = 2131230898;
    public static final int disableHome = 2131230899;
    public static final int disablePostScroll = 2131230900;
    public static final int disableScroll = 2131230901;
    public static final int dragDown = 2131230902;
    public static final int dragEnd = 2131230903;
    public static final int dragLeft = 2131230904;
    public static final int dragRight = 2131230905;
    public static final int dragStart = 2131230906;
    public static final int dragUp = 2131230907;
    public static final int drop = 2131230908;
    public static final int dropdown_menu = 2131230909;
    public static final int easeIn = 2131230910;
    public static final int easeInOut = 2131230911;
    public static final int easeOut = 2131230912;
    public static final int edit_query = 2131230913;
    public static final int end = 2131230914;
    public static final int end_padder = 2131230915;
    public static final int enterAlways = 2131230916;
    public static final int enterAlwaysCollapsed = 2131230917;
    /**
     * et_fileName keeps a capital N, yet it still sorts between enterAlwaysCollapsed and
     * exitUntilCollapsed. The comparison is decided at the second character, where 't' falls
     * between 'n' and 'x'.
     */
    public static final int et_fileName = 2131230918;
    public static final int exitUntilCollapsed = 2131230919;
    public static final int exo_ad_overlay = 2131230920;
    public static final int exo_artwork = 2131230921;
    public static final int exo_buffering = 2131230922;
    public static final int exo_content_frame = 2131230923;
    public static final int exo_controller = 2131230924;
    public static final int exo_controller_placeholder = 2131230925;
    public static final int exo_duration = 2131230926;
    public static final int exo_error_message = 2131230927;
    public static final int exo_ffwd = 2131230928;
    public static final int exo_next = 2131230929;
    public static final int exo_overlay = 2131230930;
    public static final int exo_pause = 2131230931;
    public static final int exo_play = 2131230932;
    public static final int exo_position = 2131230933;
    public static final int exo_prev = 2131230934;
    public static final int exo_progress = 2131230935;
    public static final int exo_progress_placeholder = 2131230936;
    public static final int exo_repeat_toggle = 2131230937;
    public static final int exo_rew = 2131230938;
    public static final int exo_shuffle = 2131230939;
    public static final int exo_shutter = 2131230940;
    public static final int exo_subtitles = 2131230941;
    public static final int exo_track_selection_view = 2131230942;
    public static final int exo_vr = 2131230943;
    public static final int expand_activities_button = 2131230944;
    public static final int expanded_menu = 2131230945;
    public static final int fade = 2131230946;
    public static final int fill = 2131230947;
    public static final int fill_horizontal = 2131230948;
    public static final int fill_vertical = 2131230949;
    public static final int filled = 2131230950;
    public static final int fit = 2131230951;
    public static final int fitToContents = 2131230952;
    public static final int fixed = 2131230953;
    public static final int fixed_height = 2131230954;
    public static final int fixed_width = 2131230955;
    public static final int flip = 2131230956;
    public static final int floating = 2131230957;
    public static final int forever = 2131230958;
    public static final int fragment_container = 2131230959;
    public static final int fragment_container_view_tag = 2131230960;
    public static final int ghost_view = 2131230961;
    public static final int ghost_view_holder = 2131230962;
    public static final int gone = 2131230963;
    public static final int graph = 2131230964;
    public static final int graph_wrap = 2131230965;
    public static final int group_divider = 2131230966;
    public static final int group_duration = 2131230967;
    public static final int group_label = 2131230968;
    public static final int group_repeat_day = 2131230969;
    public static final int groups = 2131230970;
    public static final int guideline = 2131230971;
    public static final int header_title = 2131230972;
    public static final int hideable = 2131230973;
    public static final int home = 2131230974;
    public static final int homeAsUp = 2131230975;
    public static final int honorRequest = 2131230976;
    public static final int horizontal = 2131230977;
    public static final int icon = 2131230978;
    public static final int icon_frame = 2131230979;
    public static final int icon_group = 2131230980;
    public static final int icon_only = 2131230981;
    /**
     * This field breaks name order but not number order. It sits between icon_only at 2131230981
     * and ifRoom at 2131230983 and takes 2131230982. Values follow declaration position, not the
     * name, so moving this line would shift every later id by one.
     */
    public static final int zalnovan_logo = 2131230982;
    public static final int ifRoom = 2131230983;
    public static final int ignore = 2131230984;
    public static final int ignoreRequest = 2131230985;
    public static final int image = 2131230986;
    public static final int incoming = 2131230987;
    public static final int info = 2131230988;
    /**
     * The three intro_btn_ fields are blank. The static block sets fine, next and prev to
     * 2131230989, 2131230990 and 2131230991, between info at 2131230988 and invisible at
     * 2131230992.
     */
    public static final int intro_btn_fine;
    public static final int intro_btn_next;
    public static final int intro_btn_prev;
    public static final int invisible = 2131230992;
    public static final int italic = 2131230993;
    public static final int item_touch_helper_previous_elevation = 2131230994;
    public static final int iv_duration = 2131230995;
    public static final int iv_label = 2131230996;
    public static final int jumpToEnd = 2131230997;
    public static final int jumpToStart = 2131230998;
    public static final int labeled = 2131230999;
    public static final int largeLabel = 2131231000;
    public static final int layout = 2131231001;
    public static final int left = 2131231002;
    public static final int light = 2131231003;
    public static final int line = 2131231004;
    /**
     * line1 and line3 are consecutive (2131231005 and 2131231006) even though no line2 field
     * exists. A missing name therefore leaves no gap in the numbers.
     */
    public static final int line1 = 2131231005;
    public static final int line3 = 2131231006;
    public static final int linear = 2131231007;
    public static final int listMode = 2131231008;
    public static final int list_item = 2131231009;
    public static final int logo = 2131231010;
    public static final int masked = 2131231011;
    public static final int material_clock_display = 2131231012;
    public static final int material_clock_face = 2131231013;
    public static final int material_clock_hand = 2131231014;
    public static final int material_clock_period_am_button = 2131231015;
    public static final int material_clock_period_pm_button = 2131231016;
    public static final int material_clock_period_toggle = 2131231017;
    public static final int material_hour_text_input = 2131231018;
    public static final int material_hour_tv = 2131231019;
    public static final int material_label = 2131231020;
    public static final int material_minute_text_input = 2131231021;
    public static final int material_minute_tv = 2131231022;
    public static final int material_textinput_timepicker = 2131231023;
    public static final int material_timepicker_cancel_button = 2131231024;
    public static final int material_timepicker_container = 2131231025;
    public static final int material_timepicker_edit_text = 2131231026;
    public static final int material_timepicker_mode_button = 2131231027;
    public static final int material_timepicker_ok_button = 2131231028;
    public static final int material_timepicker_view = 2131231029;
    public static final int material_value_index = 2131231030;
    public static final int media_actions = 2131231031;
    public static final int message = 2131231032;
    public static final int middle = 2131231033;
    public static final int mini = 2131231034;
    public static final int month_grid = 2131231035;
    public static final int month_navigation_bar = 2131231036;
    public static final int month_navigation_fragment_toggle = 2131231037;
    public static final int month_navigation_next = 2131231038;
    public static final int month_navigation_previous = 2131231039;
    public static final int month_title = 2131231040;
    public static final int motion_base = 2131231041;
    public static final int mtrl_calendar_day_selector_frame = 2131231042;
    public static final int mtrl_calendar_days_of_week = 2131231043;
    public static final int mtrl_calendar_frame = 2131231044;
    public static final int mtrl_calendar_main_pane = 2131231045;
    public static final int mtrl_calendar_months = 2131231046;
    public static final int mtrl_calendar_selection_frame = 2131231047;
    public static final int mtrl_calendar_text_input_frame = 2131231048;
    public static final int mtrl_calendar_year_selector_frame = 2131231049;
    public static final int mtrl_card_checked_layer_id = 2131231050;
    public static final int mtrl_child_content_container = 2131231051;
    public static final int mtrl_internal_children_alpha_tag = 2131231052;
    public static final int mtrl_motion_snapshot_view = 2131231053;
    public static final int mtrl_picker_fullscreen = 2131231054;
    public static final int mtrl_picker_header = 2131231055;
    public static final int mtrl_picker_header_selection_text = 2131231056;
    public static final int mtrl_picker_header_title_and_selection = 2131231057;
    public static final int mtrl_picker_header_toggle = 2131231058;
    public static final int mtrl_picker_text_input_date = 2131231059;
    public static final int mtrl_picker_text_input_range_end = 2131231060;
    public static final int mtrl_picker_text_input_range_start = 2131231061;
    public static final int mtrl_picker_title_text = 2131231062;
    public static final int multiply = 2131231063;
    /**
     * This field is blank. It gets 2131231064 in the static block, between multiply at 2131231063
     * and navigation_alarm at 2131231065.
     */
    public static final int nav_view;
    public static final int navigation_alarm = 2131231065;
    public static final int navigation_header_container = 2131231066;
    public static final int navigation_play = 2131231067;
    public static final int never = 2131231068;
    public static final int noScroll = 2131231069;
    /**
     * no_alarm_add_msg and no_records are blank and are set to 2131231070 and 2131231071 in the
     * static block. The value 2131231071 leads straight into none at 2131231072.
     */
    public static final int no_alarm_add_msg;
    public static final int no_records;
    public static final int none = 2131231072;
    public static final int normal = 2131231073;
    public static final int notification_background = 2131231074;
    public static final int notification_main_column = 2131231075;
    public static final int notification_main_column_container = 2131231076;
    public static final int now_playing = 2131231077;
    public static final int off = 2131231078;
    public static final int on = 2131231079;
    public static final int one = 2131231080;
    public static final int outgoing = 2131231081;
    public static final int outline = 2131231082;
    public static final int packed = 2131231083;
    public static final int pageIndicator;
    public static final int parallax = 2131231085;
    public static final int parent = 2131231086;
    public static final int parentPanel = 2131231087;
    public static final int parentRelative = 2131231088;
    public static final int parent_matrix = 2131231089;
    public static final int password_toggle = 2131231090;
    public static final int path = 2131231091;
    public static final int pathRelative = 2131231092;
    public static final int peekHeight = 2131231093;
    public static final int percent = 2131231094;
    public static final int pin = 2131231095;
    public static final int position = 2131231096;
    public static final int postLayout = 2131231097;
    public static final int progress_circular = 2131231098;
    public static final int progress_horizontal = 2131231099;
    public static final int radio = 2131231100;
    public static final int ratio = 2131231101;
    public static final int rectangles = 2131231102;
    /**
     * recyclerView (2131231103, set in the static block) and recycler_view (2131231104) are two
     * separate ids. A lookup made with one of them does not match something tagged with the other.
     */
    public static final int recyclerView;
    public static final int recycler_view = 2131231104;
    public static final int reverseSawtooth = 2131231105;
    public static final int right = 2131231106;
    public static final int right_icon = 2131231107;
    public static final int right_side = 2131231108;
    public static final int rounded = 2131231109;
    public static final int row_index_key = 2131231110;
    public static final int save_non_transition_alpha = 2131231111;
    public static final int save_overlay_view = 2131231112;
    public static final int sawtooth = 2131231113;
    public static final int scale = 2131231114;
    public static final int scale_down = 2131231115;
    public static final int screen = 2131231116;
    public static final int scroll = 2131231117;
    public static final int scrollIndicatorDown = 2131231118;
    public static final int scrollIndicatorUp = 2131231119;
    public static final int scrollView = 2131231120;
    public static final int scrollable = 2131231121;
    public static final int search_badge = 2131231122;
    public static final int search_bar = 2131231123;
    public static final int search_button = 2131231124;
    public static final int search_close_btn = 2131231125;
    public static final int search_edit_frame = 2131231126;
    public static final int search_go_btn = 2131231127;
    public static final int search_mag_icon = 2131231128;
    public static final int search_plate = 2131231129;
    public static final int search_src_text = 2131231130;
    public static final int search_voice_btn = 2131231131;
    public static final int section_content = 2131231132;
    public static final int section_label = 2131231133;
    /**
     * This field is blank and is set to 2131231134, between section_label at 2131231133 and
     * seekbar at 2131231135. seek_duration sorts before seekbar because '_' (95) is lower than 'b'
     * (98).
     */
    public static final int seek_duration;
    public static final int seekbar = 2131231135;
    public static final int seekbar_value = 2131231136;
    public static final int select_dialog_listview = 2131231137;
    public static final int selected = 2131231138;
    public static final int selection_type = 2131231139;
    public static final int shortcut = 2131231140;
    public static final int showCustom = 2131231141;
    public static final int showHome = 2131231142;
    public static final int showTitle = 2131231143;
    public static final int sin = 2131231144;
    public static final int skipCollapsed = 2131231145;
    public static final int slide = 2131231146;
    public static final int smallLabel = 2131231147;
    public static final int snackbar_action = 2131231148;
    public static final int snackbar_text = 2131231149;
    public static final int snap = 2131231150;
    public static final int snapMargins = 2131231151;
    public static final int spacer = 2131231152;
    public static final int spherical_gl_surface_view = 2131231153;
    public static final int spinner = 2131231154;
    public static final int splashscreen = 2131231155;
    public static final int spline = 2131231156;
    public static final int split_action_bar = 2131231157;
    public static final int spread = 2131231158;
    public static final int spread_inside = 2131231159;
    public static final int square = 2131231160;
    public static final int src_atop = 2131231161;
    public static final int src_in = 2131231162;
    public static final int src_over = 2131231163;
    public static final int standard = 2131231164;
    public static final int start = 2131231165;
    public static final int startHorizontal = 2131231166;
    public static final int startVertical = 2131231167;
    public static final int staticLayout = 2131231168;
    public static final int staticPostLayout = 2131231169;
    public static final int status_bar_latest_event_content = 2131231170;
    public static final int stop = 2131231171;
    public static final int stretch = 2131231172;
    public static final int submenuarrow = 2131231173;
    public static final int submit_area = 2131231174;
    public static final int surface_view = 2131231175;
    public static final int swap = 2131231176;
    public static final int switchWidget = 2131231177;
    public static final int tabMode = 2131231178;
    public static final int tag_accessibility_actions = 2131231179;
    public static final int tag_accessibility_clickable_spans = 2131231180;
    public static final int tag_accessibility_heading = 2131231181;
    public static final int tag_accessibility_pane_title = 2131231182;
    public static final int tag_screen_reader_focusable = 2131231183;
    public static final int tag_transition_group = 2131231184;
    public static final int tag_unhandled_key_event_manager = 2131231185;
    public static final int tag_unhandled_key_listeners = 2131231186;
    public static final int test_checkbox_android_button_tint = 2131231187;
    public static final int test_checkbox_app_button_tint = 2131231188;
    public static final int test_radiobutton_android_button_tint = 2131231189;
    public static final int test_radiobutton_app_button_tint = 2131231190;
    /**
     * text and text2 are consecutive, with no text1 between them. textEnd follows text2 because
     * the digit '2' sorts before the uppercase 'E'.
     */
    public static final int text = 2131231191;
    public static final int text2 = 2131231192;
    public static final int textEnd = 2131231193;
    /**
     * This field is blank and is set to 2131231194 in the static block, between textEnd at
     * 2131231193 and textSpacerNoButtons at 2131231195.
     */
    public static final int textLogo;
    public static final int textSpacerNoButtons = 2131231195;
    public static final int textSpacerNoTitle = 2131231196;
    public static final int textStart = 2131231197;
    public static final int textTop = 2131231198;
    public static final int text_input_end_icon = 2131231199;
    public static final int text_input_start_icon = 2131231200;
    public static final int textinput_counter = 2131231201;
    public static final int textinput_error = 2131231202;
    public static final int textinput_helper_text = 2131231203;
    public static final int textinput_placeholder = 2131231204;
    public static final int textinput_prefix_text = 2131231205;
    public static final int textinput_suffix_text = 2131231206;
    public static final int texture_view = 2131231207;
    public static final int thinWorm = 2131231208;
    public static final int time = 2131231209;
    public static final int timer = 2131231210;
    public static final int title = 2131231211;
    public static final int titleDividerNoCustom = 2131231212;
    public static final int title_template = 2131231213;
    /**
     * titles is blank and is set to 2131231214. It is a different id from title at 2131231211.
     * titleDividerNoCustom and title_template come between the two names in sort order.
     */
    public static final int titles;
    public static final int toggle = 2131231215;
    public static final int toggle_on = 2131231216;
    public static final int top = 2131231217;
    public static final int topPanel = 2131231218;
    public static final int touch_outside = 2131231219;
    public static final int transitionToEnd = 2131231220;
    public static final int transitionToStart = 2131231221;
    public static final int transition_current_scene = 2131231222;
    public static final int transition_layout_save = 2131231223;
    public static final int transition_position = 2131231224;
    public static final int transition_scene_layoutid_cache = 2131231225;
    public static final int transition_transform = 2131231226;
    public static final int triangle = 2131231227;
    public static final int tv_cnt = 2131231228;
    /**
     * This field is blank and is set to 2131231229. tv_cnt (2131231228) comes before it, and
     * tv_duration (2131231230) follows it.
     */
    public static final int tv_currentPosition;
    public static final int tv_duration = 2131231230;
    /**
     * tv_durations is blank and is set to 2131231231, one above tv_duration at 2131231230. The two
     * names differ by one letter but are separate ids.
     */
    public static final int tv_durations;
    public static final int tv_fileName = 2131231232;
    public static final int tv_fileSize = 2131231233;
    public static final int tv_label = 2131231234;
    public static final int tv_prep_rec = 2131231235;
    public static final int tv_repeat = 2131231236;
    public static final int tv_time = 2131231237;
    /**
     * This field is blank and is set to 2131231238, between tv_time at 2131231237 and unchecked at
     * 2131231239. It sorts after every tv_ name because 'y' follows 'v'.
     */
    public static final int typo;
    public static final int unchecked = 2131231239;
    public static final int uniform = 2131231240;
    public static final int unlabeled = 2131231241;
    public static final int up = 2131231242;
    public static final int useLogo = 2131231243;
    public static final int version = 2131231244;
    public static final int vertical = 2131231245;
    public static final int video_decoder_gl_surface_view = 2131231246;
    /**
     * This field is blank and is set to 2131231247, between video_decoder_gl_surface_view at
     * 2131231246 and viewSnack at 2131231248. viewPager sorts before viewSnack because 'P' comes
     * before 'S'.
     */
    public static final int viewPager;
    public static final int viewSnack = 2131231248;
    public static final int view_offset_helper = 2131231249;
    public static final int visible = 2131231250;
    public static final int visible_removing_fragment_view_tag = 2131231251;
    public static final int wave_bg = 2131231252;
    public static final int when_playing = 2131231253;
    public static final int wide = 2131231254;
    public static final int withText = 2131231255;
    public static final int withinBounds = 2131231256;
    public static final int worm = 2131231257;
    public static final int wrap = 2131231258;
    public static final int wrap_content = 2131231259;
    public static final int zero_corner_chip = 2131231260;
    /**
     * This is the last value: 2131231261 equals the base 2131230720 plus 541, which accounts for
     * all 542 fields. A new field added at this end without shifting others would take 2131231262.
     */
    public static final int zoom = 2131231261;

    // Assigned at class initialization, so these ids are not compile-time constants.
    static {
        // Java runs these assignments once, in the order written, when the class is first
        // initialized. Each blank final must be assigned exactly once in this block, or the class
        // fails to compile. Because these fields are not constant variables, they cannot serve as
        // switch case labels or annotation values. Other classes read their current value at run
        // time rather than a copied literal.
        adView = 2131230790;
        // No assignment in this block reads another field of the class. Reordering these lines
        // therefore changes no value, as long as each field is still assigned once.
        btn_add = 2131230821;
        btn_back = 2131230822;
        btn_forward = 2131230827;
        btn_play = 2131230828;
        btn_pro = 2131230829;
        btn_rewind = 2131230839;
        btn_settings = 2131230840;
        btn_sort = 2131230842;
        intro_btn_fine = 2131230989;
        intro_btn_next = 2131230990;
        intro_btn_prev = 2131230991;
        // The assigned values rise in the same order as the declarations above, so each one can be
        // checked against the fields declared just before and after it.
        nav_view = 2131231064;
        no_alarm_add_msg = 2131231070;
        no_records = 2131231071;
        pageIndicator = 2131231084;
        recyclerView = 2131231103;
        seek_duration = 2131231134;
        textLogo = 2131231194;
        titles = 2131231214;
        tv_currentPosition = 2131231229;
        tv_durations = 2131231231;
        typo = 2131231238;
        // This is the last blank field to be set. Once the block ends, every one of the 24 blank
        // fields holds its value from the contiguous run.
        viewPager = 2131231247;
    }
}
