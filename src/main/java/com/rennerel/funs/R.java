package com.rennerel.funs;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int appColor = 2131034158;

        public static int appColorAccent = 2131034159;

        public static int appColorDark = 2131034160;

        public static int appColorLight = 2131034161;

        public static int appColorSoft = 2131034162;

        public static int black = 2131034177;

        public static int black3 = 2131034178;

        public static int black6 = 2131034179;

        public static int black9 = 2131034180;

        public static int blue = 2131034181;

        public static int cardBg = 2131034190;

        public static int cardShadowEnd = 2131034191;

        public static int cardShadowStart = 2131034192;

        public static int divider = 2131034240;

        public static int gray = 2131034246;

        public static int grayLight = 2131034247;

        public static int green = 2131034248;

        public static int main = 2131034605;

        public static int orange = 2131034770;

        public static int pink = 2131034771;

        public static int purple = 2131034780;

        public static int red = 2131034785;

        public static int selector_bottom_nav = 2131034813;

        public static int starOff = 2131034814;

        public static int starOn = 2131034815;

        public static int tm = 2131034827;

        public static int white = 2131034905;

    }

    public static final class drawable {
        private drawable() {}

        public static int avatar = 2131165303;

        public static int bg_gradient_button = 2131165454;

        public static int bg_gradient_primary = 2131165455;

        public static int bg_img = 2131165456;

        public static int blue_radius_100 = 2131165459;

        public static int blue_radius_5 = 2131165460;

        public static int card_gradient_bg = 2131165469;

        public static int danchaofan = 2131165472;

        public static int ee_radius_5 = 2131165478;

        public static int fanqiechaodan = 2131165479;

        public static int gongbaojiding = 2131165482;

        public static int gray_jianbian = 2131165483;

        public static int gray_radius_100 = 2131165484;

        public static int home_bg = 2131165486;

        public static int hongshaorou = 2131165487;

        public static int ic_about_calendar = 2131165488;

        public static int ic_about_heart = 2131165489;

        public static int ic_about_logo = 2131165490;

        public static int ic_about_logo_bg = 2131165491;

        public static int ic_about_shield = 2131165492;

        public static int ic_about_star = 2131165493;

        public static int ic_arrow_right = 2131165494;

        public static int ic_back_black = 2131165495;

        public static int ic_cat_chuancai = 2131165496;

        public static int ic_cat_jiachang = 2131165497;

        public static int ic_cat_kuaishou = 2131165498;

        public static int ic_cat_sucai = 2131165499;

        public static int ic_cat_yingcai = 2131165500;

        public static int ic_cat_yuecai = 2131165501;

        public static int ic_profile_about = 2131165511;

        public static int ic_profile_ad = 2131165512;

        public static int ic_profile_add = 2131165513;

        public static int ic_profile_chef = 2131165514;

        public static int ic_profile_feedback = 2131165515;

        public static int ic_profile_recipes = 2131165516;

        public static int ic_profile_tips = 2131165517;

        public static int ic_sanjiao = 2131165518;

        public static int kelejichi = 2131165521;

        public static int loading = 2131165769;

        public static int main_radius_5 = 2131165778;

        public static int mapodoufu = 2131165779;

        public static int orange_radius_100 = 2131165899;

        public static int orange_radius_4_light = 2131165900;

        public static int qingzhengluyu = 2131165901;

        public static int recipe_card_bg = 2131165902;

        public static int suanrongxilanhua = 2131166033;

        public static int tangcupaigu = 2131166034;

        public static int white_radius_20 = 2131166230;

        public static int white_radius_5 = 2131166231;

        public static int yuxiangrousi = 2131166232;

    }

    public static final class id {
        private id() {}

        public static int about = 2131230739;

        public static int adsView = 2131230806;

        public static int adsViewCat = 2131230807;

        public static int adsViewDetail = 2131230808;

        public static int adsViewTips = 2131230809;

        public static int agreement = 2131230810;

        public static int back = 2131230921;

        public static int bottomNav = 2131231070;

        public static int btn_login = 2131231074;

        public static int buildTime = 2131231077;

        public static int button = 2131231078;

        public static int cancelButton = 2131231088;

        public static int cat_chuancai = 2131231091;

        public static int cat_chuancai_count = 2131231092;

        public static int cat_jiachang = 2131231093;

        public static int cat_jiachang_count = 2131231094;

        public static int cat_kuaishou = 2131231095;

        public static int cat_kuaishou_count = 2131231096;

        public static int cat_sucai = 2131231097;

        public static int cat_sucai_count = 2131231098;

        public static int cat_yingcai = 2131231099;

        public static int cat_yingcai_count = 2131231100;

        public static int cat_yuecai = 2131231101;

        public static int cat_yuecai_count = 2131231102;

        public static int clean = 2131231123;

        public static int close = 2131231128;

        public static int color1 = 2131231131;

        public static int color2 = 2131231132;

        public static int color3 = 2131231133;

        public static int color4 = 2131231134;

        public static int color5 = 2131231135;

        public static int confirmButton = 2131231147;

        public static int content = 2131231151;

        public static int datePicker = 2131231164;

        public static int et_category = 2131231218;

        public static int et_cook_time = 2131231219;

        public static int et_difficulty = 2131231220;

        public static int et_ingredients = 2131231221;

        public static int et_name = 2131231222;

        public static int et_password = 2131231223;

        public static int et_search = 2131231224;

        public static int et_servings = 2131231225;

        public static int et_steps = 2131231226;

        public static int et_tips = 2131231227;

        public static int et_username = 2131231228;

        public static int filter_container = 2131231237;

        public static int fl_ad_container = 2131231244;

        public static int img = 2131231276;

        public static int itemPrivacy = 2131231281;

        public static int iv_recipe_image = 2131231291;

        public static int ll_empty = 2131231989;

        public static int ll_stars = 2131231990;

        public static int ll_steps = 2131231991;

        public static int menu_about = 2131232013;

        public static int menu_add_recipe = 2131232014;

        public static int menu_cooking_tips = 2131232015;

        public static int menu_feedback = 2131232016;

        public static int menu_my_recipes = 2131232017;

        public static int menu_reward = 2131232018;

        public static int nav_category = 2131232299;

        public static int nav_favorite = 2131232300;

        public static int nav_home = 2131232301;

        public static int nav_profile = 2131232302;

        public static int rv_category_recipes = 2131232389;

        public static int rv_favorites = 2131232390;

        public static int rv_recipes = 2131232391;

        public static int set = 2131232687;

        public static int star1 = 2131232721;

        public static int star2 = 2131232722;

        public static int star3 = 2131232723;

        public static int star4 = 2131232724;

        public static int star5 = 2131232725;

        public static int sure = 2131232737;

        public static int timePicker = 2131232773;

        public static int title = 2131232775;

        public static int titleTextView = 2131232777;

        public static int tvCopyright = 2131232818;

        public static int tvVersionDetail = 2131232819;

        public static int tv_add_recipe = 2131232823;

        public static int tv_category = 2131232833;

        public static int tv_cook_time = 2131232836;

        public static int tv_difficulty = 2131232838;

        public static int tv_favorite = 2131232840;

        public static int tv_filter_all = 2131232841;

        public static int tv_filter_chuancai = 2131232842;

        public static int tv_filter_jiachang = 2131232843;

        public static int tv_filter_sucai = 2131232844;

        public static int tv_filter_yuecai = 2131232845;

        public static int tv_ingredients = 2131232847;

        public static int tv_rating = 2131232851;

        public static int tv_rating_num = 2131232852;

        public static int tv_recipe_count = 2131232853;

        public static int tv_recipe_name = 2131232854;

        public static int tv_register = 2131232855;

        public static int tv_save = 2131232856;

        public static int tv_servings = 2131232857;

        public static int tv_step_num = 2131232859;

        public static int tv_step_text = 2131232860;

        public static int tv_tips = 2131232866;

        public static int version = 2131232955;

        public static int viewPager = 2131232958;

        public static int view_ll1 = 2131232959;

        public static int view_ll2 = 2131232960;

        public static int view_ll3 = 2131232961;

        public static int view_ll4 = 2131232962;

        public static int view_ll5 = 2131232963;

        public static int webView = 2131232974;

    }

    public static final class layout {
        private layout() {}

        public static int activity_about = 2131427356;

        public static int activity_add_recipe = 2131427357;

        public static int activity_agreement = 2131427358;

        public static int activity_category_detail = 2131427361;

        public static int activity_cooking_tips = 2131427362;

        public static int activity_feedback = 2131427363;

        public static int activity_launch = 2131427365;

        public static int activity_login = 2131427366;

        public static int activity_main = 2131427367;

        public static int activity_poetry = 2131427368;

        public static int activity_recipe_detail = 2131427369;

        public static int activity_splash = 2131427370;

        public static int activity_user = 2131427371;

        public static int dialog_agreement = 2131427457;

        public static int dialog_birthday_picker = 2131427458;

        public static int dialog_loading = 2131427459;

        public static int fragment_category = 2131427460;

        public static int fragment_favorite = 2131427461;

        public static int fragment_home = 2131427462;

        public static int fragment_profile = 2131427463;

        public static int item_recipe = 2131427464;

        public static int item_step = 2131427465;

        public static int view_title = 2131427920;

    }

    public static final class menu {
        private menu() {}

        public static int bottom_nav_menu = 2131492864;

    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558416;

    }

    public static final class string {
        private string() {}

        public static int app_name = 2131755074;

        public static int um_appkey = 2131755726;

    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131820553;

        public static int CalenderViewHead = 2131820831;

        public static int CalenderViewTxt = 2131820832;

        public static int CalenderViewTxt2 = 2131820833;

        public static int CalenderViewWeek = 2131820834;

        public static int FullScreenDialog = 2131820852;

        public static int MyDatePicker = 2131820876;

        public static int MyTimePicker = 2131820877;

        public static int UpdataDialog = 2131821310;

    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131951619;

        public static int data_extraction_rules = 2131951622;

        public static int file_paths = 2131951623;

        public static int gdt_file_path = 2131951624;

        public static int network_security_config = 2131951627;

    }
}
