package com.evrovik.brilerio;

public final class R {
    private R() {}

    public static final class attr {
        public static int fullscreenBackgroundColor = 0x7f0400a4;

        public static int fullscreenTextColor = 0x7f0400a5;

        private attr() {}
    }

    public static final class color {
        public static int black = 0x7f060021;

        public static int black_overlay = 0x7f060022;

        public static int light_blue_600 = 0x7f06003e;

        public static int light_blue_900 = 0x7f06003f;

        public static int light_blue_A200 = 0x7f060040;

        public static int light_blue_A400 = 0x7f060041;

        public static int purple_200 = 0x7f060059;

        public static int purple_500 = 0x7f06005a;

        public static int purple_700 = 0x7f06005b;

        public static int teal_200 = 0x7f060068;

        public static int teal_700 = 0x7f060069;

        public static int white = 0x7f06006e;

        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f0800b1;

        public static int ic_launcher_foreground = 0x7f0800b2;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;

        public static int ic_launcher_background = 0x7f0e0001;

        public static int ic_launcher_foreground = 0x7f0e0002;

        public static int ic_launcher_round = 0x7f0e0003;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f10001c;

        public static int color_dark = 0x7f100026;

        public static int color_light = 0x7f100027;

        public static int color_system = 0x7f100028;

        public static int connecting_to_server = 0x7f100029;

        public static int font_large = 0x7f100061;

        public static int font_small = 0x7f100062;

        public static int font_standard = 0x7f100063;

        public static int label_color = 0x7f100066;

        public static int label_font_size = 0x7f100067;

        public static int label_lang = 0x7f100068;

        public static int label_load_new_articles = 0x7f100069;

        public static int lang_russian = 0x7f10006a;

        public static int lang_spanish = 0x7f10006b;

        public static int no_internet_connection = 0x7f1000a6;

        public static int toast_added_articles = 0x7f1000b3;

        public static int toast_no_new_articles = 0x7f1000b4;

        private string() {}
    }

    public static final class style {
        public static int ThemeOverlay_BrileRio_FullscreenContainer = 0x7f110148;

        public static int Theme_BrileRio = 0x7f11013b;

        private style() {}
    }

    public static final class styleable {
        public static int[] FullscreenAttrs = { 0x7f0400a4, 0x7f0400a5 };

        public static int FullscreenAttrs_fullscreenBackgroundColor = 0x00000000;

        public static int FullscreenAttrs_fullscreenTextColor = 0x00000001;

        private styleable() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f130000;

        public static int data_extraction_rules = 0x7f130001;

        private xml() {}
    }
}
