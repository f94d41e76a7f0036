package com.tool.h5client;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static final int black = 2131034145;
        public static final int purple_200 = 2131034302;
        public static final int purple_500 = 2131034303;
        public static final int purple_700 = 2131034304;
        public static final int teal_200 = 2131034318;
        public static final int teal_700 = 2131034319;
        public static final int white = 2131034324;
    }
    public static final class id {
        private id() {}
        public static final int content = 2131230831;
        public static final int gameWebView = 2131230888;
    }
    public static final class layout {
        private layout() {}
        public static final int activity_main = 2131427356;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher = 2131492864;
    }
    public static final class string {
        private string() {}
        public static final int app_name = 2131623963;
    }
    public static final class style {
        private style() {}
        public static final int Theme_H5Client = 2131689889;
    }
    public static final class xml {
        private xml() {}
        public static final int backup_rules = 2131820544;
        public static final int data_extraction_rules = 2131820545;
    }
}
