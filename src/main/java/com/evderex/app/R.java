package com.evderex.app;

public final class R {

    private R() {}

    public static final class anim {
        private anim() {}

        public static int splash_fade_in = 2130837548;
        public static int splash_scale_up = 2130837549;
    }

    public static final class color {
        private color() {}

        public static int accent = 2131099673;
        public static int accent_gold = 2131099674;
        public static int accent_light = 2131099675;
        public static int amber_tag = 2131099678;
        public static int amber_tag_bg = 2131099679;
        public static int bg_card = 2131099686;
        public static int bg_dark = 2131099687;
        public static int bg_main = 2131099688;
        public static int bg_surface = 2131099689;
        public static int border = 2131099691;
        public static int danger = 2131099706;
        public static int emerald_tag = 2131099749;
        public static int emerald_tag_bg = 2131099750;
        public static int glass_appbar = 2131099763;
        public static int glass_badge_amber = 2131099764;
        public static int glass_badge_emerald = 2131099765;
        public static int glass_badge_purple = 2131099766;
        public static int glass_badge_rose = 2131099767;
        public static int glass_badge_sky = 2131099768;
        public static int glass_bg = 2131099769;
        public static int glass_bg_alt = 2131099770;
        public static int glass_bg_card = 2131099771;
        public static int glass_border = 2131099772;
        public static int glass_border_light = 2131099773;
        public static int glass_border_subtle = 2131099774;
        public static int glass_bottom_nav = 2131099775;
        public static int palette_ans_marked = 2131100432;
        public static int palette_answered = 2131100433;
        public static int palette_marked = 2131100434;
        public static int palette_unvisited = 2131100435;
        public static int palette_visited = 2131100436;
        public static int primary = 2131100437;
        public static int primary_dark = 2131100438;
        public static int primary_glow = 2131100441;
        public static int primary_light = 2131100442;
        public static int purple_tag = 2131100449;
        public static int purple_tag_bg = 2131100450;
        public static int rose_tag = 2131100453;
        public static int rose_tag_bg = 2131100454;
        public static int sky_tag = 2131100459;
        public static int sky_tag_bg = 2131100460;
        public static int success = 2131100461;
        public static int text_muted = 2131100468;
        public static int text_primary = 2131100469;
        public static int text_secondary = 2131100470;
        public static int text_white = 2131100471;
        public static int warning = 2131100474;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_card = 2131230841;
        public static int bg_glass_appbar = 2131230842;
        public static int bg_glass_badge_amber = 2131230843;
        public static int bg_glass_badge_emerald = 2131230844;
        public static int bg_glass_badge_purple = 2131230845;
        public static int bg_glass_badge_rose = 2131230846;
        public static int bg_glass_badge_sky = 2131230847;
        public static int bg_glass_bottom_nav = 2131230848;
        public static int bg_glass_card = 2131230849;
        public static int bg_glass_card_elevated = 2131230850;
        public static int bg_glass_input = 2131230851;
        public static int bg_glass_widget = 2131230852;
        public static int bg_glass_widget_btn = 2131230853;
        public static int bg_gradient_primary = 2131230854;
        public static int bg_mesh_glow = 2131230855;
        public static int bg_splash_badge = 2131230856;
        public static int bg_splash_gradient = 2131230857;
        public static int ic_courses = 2131230961;
        public static int ic_dhanvantari_crest = 2131230962;
        public static int ic_flashcards = 2131230963;
        public static int ic_launcher_background = 2131230965;
        public static int ic_launcher_foreground = 2131230966;
        public static int ic_profile = 2131230974;
        public static int ic_tests = 2131230976;
        public static int ic_theme_toggle = 2131230977;
        public static int ic_vault = 2131230978;
    }

    public static final class id {
        private id() {}

        public static int action_theme_toggle = 2131361861;
        public static int bannerSamhitaTests = 2131361881;
        public static int bottomNavigation = 2131361889;
        public static int btnBack = 2131361894;
        public static int btnBiometricUnlock = 2131361895;
        public static int btnClear = 2131361896;
        public static int btnDemoInstructor = 2131361897;
        public static int btnDemoStudent = 2131361898;
        public static int btnLogin = 2131361899;
        public static int btnLogout = 2131361900;
        public static int btnMarkReview = 2131361901;
        public static int btnMastered = 2131361902;
        public static int btnNeedsWork = 2131361903;
        public static int btnNightMode = 2131361904;
        public static int btnOpenAmbassador = 2131361905;
        public static int btnOpenAyurPass = 2131361906;
        public static int btnOpenCertificates = 2131361907;
        public static int btnOpenCockpit = 2131361908;
        public static int btnOpenInstitutional = 2131361909;
        public static int btnOpenInstructorStudio = 2131361910;
        public static int btnOpenLeaderboard = 2131361911;
        public static int btnOpenPdf = 2131361912;
        public static int btnOpenSamhitaTests = 2131361913;
        public static int btnPracticeCards = 2131361914;
        public static int btnSaveNext = 2131361915;
        public static int btnSaveNote = 2131361916;
        public static int btnStartTest = 2131361917;
        public static int btnSubmitExam = 2131361918;
        public static int btnToggleAudioMode = 2131361919;
        public static int btnToggleComplete = 2131361920;
        public static int btnToggleLanguage = 2131361921;
        public static int btn_back = 2131361922;
        public static int btn_delete_video = 2131361923;
        public static int btn_night_vision_toggle = 2131361924;
        public static int btn_play_offline = 2131361925;
        public static int btn_widget_audio = 2131361926;
        public static int btn_widget_next = 2131361927;
        public static int cardAyurDose = 2131361933;
        public static int cardClinicalHub = 2131361934;
        public static int cardComparative = 2131361935;
        public static int cardContainer = 2131361936;
        public static int cardCustomBuilder = 2131361937;
        public static int cardDravyaguna = 2131361938;
        public static int cardEmr = 2131361939;
        public static int cardFlashcards = 2131361940;
        public static int cardLeague = 2131361941;
        public static int cardLiveRoom = 2131361942;
        public static int cardMentorship = 2131361943;
        public static int cardOfflineVault = 2131361944;
        public static int cardOmrSheet = 2131361945;
        public static int cardPrakriti = 2131361946;
        public static int cardPredictor = 2131361947;
        public static int cardPyqArchive = 2131361948;
        public static int cardQuestionBank = 2131361949;
        public static int cardQuizBot = 2131361950;
        public static int cardQuizDuel = 2131361951;
        public static int cardRituCharya = 2131361952;
        public static int cardSamhitaPod = 2131361953;
        public static int cardShlokaOcr = 2131361954;
        public static int cardStudyCircles = 2131361955;
        public static int cardTrendAnalysis = 2131361956;
        public static int chipAll = 2131361968;
        public static int chipClinical = 2131361969;
        public static int chipExam = 2131361970;
        public static int chipGroupVault = 2131361971;
        public static int chipSamhita = 2131361972;
        public static int cockpitFooter = 2131361980;
        public static int cockpitHeader = 2131361981;
        public static int deckProgress = 2131362003;
        public static int etEmail = 2131362044;
        public static int etLessonNote = 2131362045;
        public static int etPassword = 2131362046;
        public static int etSearch = 2131362047;
        public static int etSearchTest = 2131362048;
        public static int fabCustomBuilder = 2131362101;
        public static int flIconContainer = 2131362120;
        public static int fragmentContainer = 2131362124;
        public static int glowTop = 2131362130;
        public static int ivPdfPage = 2131362159;
        public static int ivQuestionImage = 2131362160;
        public static int ivQuestionOptionsImage = 2131362161;
        public static int ivSplashLogo = 2131362162;
        public static int ivThumbnail = 2131362163;
        public static int layoutAudioOverlay = 2131362168;
        public static int layoutVaultCards = 2131362169;
        public static int layout_actions = 2131362170;
        public static int layout_content = 2131362171;
        public static int layout_empty_state = 2131362172;
        public static int layout_header = 2131362173;
        public static int llBrandBadge = 2131362182;
        public static int llCenterBranding = 2131362183;
        public static int llDemoButtons = 2131362184;
        public static int llFooterContainer = 2131362185;
        public static int llGlassCard = 2131362186;
        public static int llShlokaBox = 2131362187;
        public static int nav_courses = 2131362250;
        public static int nav_flashcards = 2131362251;
        public static int nav_profile = 2131362252;
        public static int nav_tests = 2131362253;
        public static int nav_vault = 2131362254;
        public static int pdfProgressBar = 2131362303;
        public static int pdfRoot = 2131362304;
        public static int pdfToolbar = 2131362305;
        public static int playerView = 2131362309;
        public static int progressBar = 2131362314;
        public static int progressBarWeb = 2131362315;
        public static int rbOptionA = 2131362320;
        public static int rbOptionB = 2131362321;
        public static int rbOptionC = 2131362322;
        public static int rbOptionD = 2131362323;
        public static int rgOptions = 2131362327;
        public static int rvCourses = 2131362334;
        public static int rvPdfPages = 2131362335;
        public static int rvQuickNotes = 2131362336;
        public static int rvTestSeries = 2131362337;
        public static int rv_offline_videos = 2131362338;
        public static int searchLayout = 2131362349;
        public static int splashProgressBar = 2131362381;
        public static int svQuestion = 2131362405;
        public static int swipeRefresh = 2131362406;
        public static int swipeRefreshWeb = 2131362407;
        public static int switchBiometric = 2131362408;
        public static int switchDarkMode = 2131362409;
        public static int tilEmail = 2131362441;
        public static int tilPassword = 2131362442;
        public static int toolbarWeb = 2131362448;
        public static int topAppBar = 2131362450;
        public static int tvAvatarCircle = 2131362461;
        public static int tvCardContent = 2131362462;
        public static int tvCardCount = 2131362463;
        public static int tvCardCounter = 2131362464;
        public static int tvCardSideTag = 2131362465;
        public static int tvCategory = 2131362466;
        public static int tvDeckTitle = 2131362467;
        public static int tvDemoHeader = 2131362468;
        public static int tvEditionBadge = 2131362469;
        public static int tvEmpty = 2131362470;
        public static int tvEnrollAction = 2131362471;
        public static int tvEnrolledCount = 2131362472;
        public static int tvHeader = 2131362473;
        public static int tvInstructor = 2131362474;
        public static int tvLessonTitle = 2131362475;
        public static int tvLevelBadge = 2131362476;
        public static int tvLoginSubtitle = 2131362477;
        public static int tvLoginTitle = 2131362478;
        public static int tvMainTitle = 2131362479;
        public static int tvMentorName = 2131362480;
        public static int tvMentorSubtitle = 2131362481;
        public static int tvMetaInfo = 2131362482;
        public static int tvNoteContent = 2131362483;
        public static int tvNoteTitle = 2131362484;
        public static int tvOfflineBadge = 2131362485;
        public static int tvPageIndicator = 2131362486;
        public static int tvPdfTitle = 2131362487;
        public static int tvPrice = 2131362488;
        public static int tvQuestionMarks = 2131362489;
        public static int tvQuestionNumber = 2131362490;
        public static int tvQuestionPrompt = 2131362491;
        public static int tvRating = 2131362492;
        public static int tvRegisterLink = 2131362493;
        public static int tvSanskritShloka = 2131362494;
        public static int tvSplashStatus = 2131362495;
        public static int tvStreakCount = 2131362496;
        public static int tvSubHeader = 2131362497;
        public static int tvSubTitle = 2131362498;
        public static int tvTestDescription = 2131362499;
        public static int tvTestTitle = 2131362500;
        public static int tvThemeTitle = 2131362501;
        public static int tvTimer = 2131362502;
        public static int tvTitle = 2131362503;
        public static int tvUserEmail = 2131362504;
        public static int tvUserName = 2131362505;
        public static int tvUserRoleBadge = 2131362506;
        public static int tvVersionDetails = 2131362507;
        public static int tvWatermark = 2131362508;
        public static int tvXpPoints = 2131362509;
        public static int tv_badge_sec = 2131362510;
        public static int tv_course_title = 2131362511;
        public static int tv_video_size = 2131362512;
        public static int tv_video_title = 2131362513;
        public static int tv_widget_badge = 2131362514;
        public static int tv_widget_citation = 2131362515;
        public static int tv_widget_meaning = 2131362516;
        public static int tv_widget_shloka_sanskrit = 2131362517;
        public static int videoContainer = 2131362524;
        public static int webViewTool = 2131362534;
        public static int widget_root = 2131362537;
    }

    public static final class layout {
        private layout() {}

        public static int activity_ayur_vault_web = 2131558428;
        public static int activity_classroom = 2131558429;
        public static int activity_exam = 2131558430;
        public static int activity_flashcards_deck = 2131558431;
        public static int activity_login = 2131558432;
        public static int activity_main = 2131558433;
        public static int activity_offline_downloads = 2131558434;
        public static int activity_pdf_viewer = 2131558435;
        public static int activity_splash = 2131558436;
        public static int fragment_ayur_vault = 2131558464;
        public static int fragment_courses = 2131558465;
        public static int fragment_flashcards = 2131558466;
        public static int fragment_profile = 2131558467;
        public static int fragment_test_series = 2131558468;
        public static int item_course = 2131558471;
        public static int item_offline_video = 2131558472;
        public static int item_pdf_page = 2131558473;
        public static int item_quick_note = 2131558474;
        public static int item_test_series = 2131558475;
        public static int widget_shloka_day = 2131558546;
    }

    public static final class menu {
        private menu() {}

        public static int bottom_nav_menu = 2131689472;
        public static int main_top_menu = 2131689473;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131886108;
        public static int classroom_title = 2131886127;
        public static int clear_response = 2131886128;
        public static int demo_instructor = 2131886133;
        public static int demo_student = 2131886134;
        public static int email_hint = 2131886135;
        public static int exam_cockpit = 2131886138;
        public static int flashcards_title = 2131886202;
        public static int has_account = 2131886206;
        public static int lesson_notes = 2131886210;
        public static int lesson_qa = 2131886211;
        public static int login_button = 2131886212;
        public static int login_subtitle = 2131886213;
        public static int login_title = 2131886214;
        public static int logout = 2131886215;
        public static int mark_complete = 2131886232;
        public static int mark_review = 2131886233;
        public static int mastered = 2131886234;
        public static int name_hint = 2131886325;
        public static int nav_courses = 2131886326;
        public static int nav_flashcards = 2131886327;
        public static int nav_profile = 2131886328;
        public static int nav_tests = 2131886329;
        public static int nav_vault = 2131886330;
        public static int needs_work = 2131886331;
        public static int no_account = 2131886332;
        public static int password_hint = 2131886333;
        public static int register_button = 2131886339;
        public static int save_next = 2131886340;
        public static int save_note = 2131886341;
        public static int scorecard_title = 2131886342;
        public static int submit_exam = 2131886350;
        public static int tagline = 2131886351;
        public static int tap_to_flip = 2131886352;
        public static int time_left = 2131886353;
    }

    public static final class style {
        private style() {}

        public static int Theme_EvdeRex = 2131952204;
    }

    public static final class xml {
        private xml() {}

        public static int shloka_widget_info = 2132082688;
    }
}
