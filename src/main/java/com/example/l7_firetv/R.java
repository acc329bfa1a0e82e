package com.example.l7_firetv;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {}
    }

    public static final class anim {
        public static int main_menu_scale_in = 2130837545;
        public static int main_menu_scale_out = 2130837546;
        public static int menu_event_translate_off = 2130837547;
        public static int menu_event_translate_on = 2130837548;
        public static int menu_pack_translate_off = 2130837549;
        public static int menu_pack_translate_on = 2130837550;
        public static int scale_in_tv = 2130837558;
        public static int scale_out_tv = 2130837559;
        public static int translate_from_left_off = 2130837560;
        public static int translate_from_left_on = 2130837561;
        public static int translate_from_right_off = 2130837562;
        public static int translate_from_right_on = 2130837563;

        private anim() {}
    }

    public static final class color {
        public static int btn_login_color_state = 2131099687;
        public static int focus_color = 2131099748;
        public static int ic_launcher_background = 2131099753;
        public static int main_color = 2131100189;

        private color() {}
    }

    public static final class dimen {
        public static int fab_margin = 2131165363;

        private dimen() {}
    }

    public static final class drawable {
        public static int bg_dialog_update = 2131230842;
        public static int bg_gradient_left = 2131230843;
        public static int bg_gradient_right = 2131230844;
        public static int bg_splash = 2131230845;
        public static int btn_login = 2131230850;
        public static int btn_normal = 2131230851;
        public static int btn_pack_card = 2131230852;
        public static int btn_pack_card_focus = 2131230853;
        public static int btn_underline = 2131230858;
        public static int btn_underline_focus = 2131230859;
        public static int et_login = 2131230865;
        public static int ic_expand_arrow = 2131230954;
        public static int ic_launcher_background = 2131230956;
        public static int ic_launcher_foreground = 2131230957;
        public static int ic_logo = 2131230958;
        public static int ic_logout = 2131230959;
        public static int ic_lts = 2131230960;
        public static int ic_notification = 2131230968;
        public static int ic_package = 2131230969;
        public static int ic_play = 2131230970;
        public static int ic_support = 2131230972;
        public static int ic_vertical_menu = 2131230973;
        public static int ic_video_setting = 2131230974;
        public static int progress_animation = 2131231048;
        public static int progress_image = 2131231049;

        private drawable() {}
    }

    public static final class id {
        public static int action_firstFragment_to_secondFragment2 = 2131361854;
        public static int action_secondFragment_to_firstFragment2 = 2131361861;
        public static int btFirst = 2131361894;
        public static int btSecond = 2131361895;
        public static int btn1080 = 2131361896;
        public static int btn480p = 2131361897;
        public static int btn720p = 2131361898;
        public static int btnAuto = 2131361899;
        public static int btnCancel = 2131361900;
        public static int btnDiscount = 2131361901;
        public static int btnFocusTrap = 2131361902;
        public static int btnLogin = 2131361903;
        public static int btnLogout = 2131361904;
        public static int btnNotif = 2131361905;
        public static int btnPack = 2131361906;
        public static int btnUpdate = 2131361907;
        public static int clNavbar = 2131361926;
        public static int etLogin = 2131361993;
        public static int eventFragment = 2131361994;
        public static int firstFragment = 2131362052;
        public static int flDiscountZone = 2131362062;
        public static int flEventMenu = 2131362063;
        public static int flNotification = 2131362064;
        public static int flPackMenu = 2131362065;
        public static int fragmentContainerView = 2131362069;
        public static int glHorizontal = 2131362075;
        public static int glLeft = 2131362076;
        public static int glRight = 2131362077;
        public static int ibVerticalMenu = 2131362091;
        public static int ibVideoSetting = 2131362092;
        public static int ivBG = 2131362108;
        public static int ivEventLogo = 2131362109;
        public static int ivLogo = 2131362110;
        public static int ivNotif = 2131362111;
        public static int ivPack = 2131362112;
        public static int ivParentPack = 2131362113;
        public static int ivPlay = 2131362114;
        public static int ivQRcode = 2131362115;
        public static int ivSelected = 2131362116;
        public static int linearLayout = 2131362127;
        public static int linearLayout2 = 2131362128;
        public static int llLeft = 2131362131;
        public static int llRight = 2131362132;
        public static int loginFragment = 2131362134;
        public static int main = 2131362137;
        public static int mainFragment = 2131362138;
        public static int materialTextView = 2131362143;
        public static int my_nav = 2131362201;
        public static int navigateEventToMain = 2131362204;
        public static int navigateEventToVideo = 2131362205;
        public static int navigateLoginToMain = 2131362206;
        public static int navigateMainToLogin = 2131362207;
        public static int navigateMainToParentPack = 2131362208;
        public static int navigatePackToEvent = 2131362209;
        public static int navigatePackToMain = 2131362210;
        public static int navigateParentPackToMain = 2131362211;
        public static int navigateParentPackToPack = 2131362212;
        public static int packFragment = 2131362252;
        public static int parentPackFragment = 2131362256;
        public static int pbDownload = 2131362263;
        public static int pbFetch = 2131362264;
        public static int pbLogin = 2131362265;
        public static int playerView = 2131362269;
        public static int rvEvent = 2131362288;
        public static int rvNotif = 2131362289;
        public static int rvPack = 2131362290;
        public static int rvParentPack = 2131362291;
        public static int rvVideoMenuEvent = 2131362292;
        public static int rvVideoMenuPack = 2131362293;
        public static int secondFragment = 2131362314;
        public static int tvChecking = 2131362411;
        public static int tvDescription = 2131362412;
        public static int tvDescriptionEvent = 2131362413;
        public static int tvDescriptionNotif = 2131362414;
        public static int tvNameEvent = 2131362415;
        public static int tvPackDescription = 2131362416;
        public static int tvPackTitle = 2131362417;
        public static int tvParentPackDescription = 2131362418;
        public static int tvParentPackTitle = 2131362419;
        public static int tvTitle = 2131362420;
        public static int tvTitleEvent = 2131362421;
        public static int vBackground = 2131362427;
        public static int vLoding = 2131362428;
        public static int vPointer = 2131362429;
        public static int videoFragment = 2131362431;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131558428;
        public static int activity_splash = 2131558429;
        public static int dialog_logout = 2131558446;
        public static int dialog_notification = 2131558447;
        public static int dialog_update = 2131558448;
        public static int dialog_video_resolution = 2131558449;
        public static int exo_player_control_view = 2131558454;
        public static int fragment_discount_zone = 2131558460;
        public static int fragment_event = 2131558461;
        public static int fragment_first = 2131558462;
        public static int fragment_login = 2131558463;
        public static int fragment_main = 2131558464;
        public static int fragment_notification = 2131558465;
        public static int fragment_pack = 2131558466;
        public static int fragment_parent_pack = 2131558467;
        public static int fragment_second = 2131558468;
        public static int fragment_video = 2131558469;
        public static int fragment_video_event_menu = 2131558470;
        public static int fragment_video_pack_menu = 2131558471;
        public static int item_event = 2131558474;
        public static int item_notif = 2131558475;
        public static int item_pack = 2131558476;
        public static int item_parent_pack = 2131558477;
        public static int item_video_menu_event = 2131558478;
        public static int item_video_menu_pack = 2131558479;

        private layout() {}
    }

    public static final class navigation {
        public static int my_nav = 2131755008;

        private navigation() {}
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int file_paths = 2132082690;

        private xml() {}
    }

    public static final class string {
        public static int app_name = 2131886108;
        public static int dns_url = 2131886080;
        public static int first_fragment_label = 2131886186;
        public static int hello_blank_fragment = 2131886187;
        public static int lorem_ipsum = 2131886191;
        public static int next = 2131886294;
        public static int previous = 2131886300;
        public static int second_fragment_label = 2131886305;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_L7_TV = 2131951705;
        public static int Theme_L7_TV = 2131952205;

        private style() {}
    }

    public static final class font {
        public static int calibri_regular = 2131296256;
        public static int oswald_bold = 2131296257;
        public static int oswald_light = 2131296258;
        public static int roboto_bold = 2131296259;
        public static int roboto_regular = 2131296261;

        private font() {}
    }

}
